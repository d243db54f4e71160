/*
 * Builds the navigation action from the quotes screen to the image editor, carrying the quote text
 * under the key "quote" in the argument Bundle. The private constructor leaves the companion
 * factory as the only way to get one.
 */
package com.ixtalio.cantadas.view.quotes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixtalio.cantadas.R

class QuotesFragmentDirections private constructor() {
    private data class ActionQuotesFragmentToEditImageActivity(
        val quote: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_quotesFragment_to_editImageActivity

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("quote", this.quote)
            return result
        }
    }

    companion object {
        fun actionQuotesFragmentToEditImageActivity(quote: String): NavDirections =
                ActionQuotesFragmentToEditImageActivity(quote)
    }
}
