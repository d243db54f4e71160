/*
 * Reads the quotes list, the start index and the category out of a navigation Bundle and packs
 * them into a value object. fromBundle checks each key in turn: quotes, then index, then
 * categoria. It throws on the first key that is missing, or that is null for one of the two object
 * arguments. A returned instance therefore always holds a non-null quotes and categoria.
 */
package com.ixtalio.cantadas.view.quotes

import android.os.Bundle
import android.os.Parcelable
import com.ixtalio.cantadas.dto.QuotesListDTO
import java.io.Serializable

data class QuotesFragmentArgs(
    val quotes: QuotesListDTO,
    val index: Int,
    val categoria: String
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuotesFragmentArgs {
            // The class loader is set before any read so that the stored QuotesListDTO can be
            // rebuilt from the Bundle.
            bundle.classLoader = QuotesFragmentArgs::class.java.classLoader
            val __quotes : QuotesListDTO?
            if (bundle.containsKey("quotes")) {
                // Checks at run time that QuotesListDTO is Parcelable or Serializable. If it is
                // neither, this throws UnsupportedOperationException even though the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(QuotesListDTO::class.java) ||
                        Serializable::class.java.isAssignableFrom(QuotesListDTO::class.java)) {
                    __quotes = bundle.get("quotes") as QuotesListDTO?
                    if (__quotes == null) {
                        throw IllegalArgumentException("Argument \"quotes\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(QuotesListDTO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"quotes\" is missing and does not have an android:defaultValue")
            }
            val __index : Int
            if (bundle.containsKey("index")) {
                // Any stored int is taken as it is, including zero or negative values. Nothing
                // here compares it with the size of the quotes list.
                __index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            val __categoria : String?
            if (bundle.containsKey("categoria")) {
                __categoria = bundle.getString("categoria")
                if (__categoria == null) {
                    throw IllegalArgumentException("Argument \"categoria\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoria\" is missing and does not have an android:defaultValue")
            }
            return QuotesFragmentArgs(__quotes, __index, __categoria)
        }
    }
}
