/*
 * Builds a vertical column of buttons, one for each distinct category of phrase, when the view is
 * created. Each button navigates to the quotes screen with that category's quotes, a start index
 * of 0 and the category name.
 */
package com.ixtalio.cantadas.view.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixtalio.cantadas.R
import com.ixtalio.cantadas.database.PhraseRepository
import com.ixtalio.cantadas.dto.QuotesListDTO

// Lists the categories of the phrases database; each opens QuotesFragment on its quotes.
class CategoriesFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext())
        list.orientation = LinearLayout.VERTICAL
        // The database is queried again every time the view is created. groupBy keeps categories
        // in the order they first appear among the id-sorted rows, so the buttons follow the order
        // in which lines were inserted.
        for ((categoria, quotes) in PhraseRepository(requireActivity().application).getPhrases().groupBy { it.category }) {
            val button = Button(requireContext())
            button.text = categoria
            button.setOnClickListener {
                val args = Bundle()
                args.putSerializable("quotes", QuotesListDTO(quotes))
                args.putInt("index", 0)
                args.putString("categoria", categoria)
                NavHostFragment.findNavController(this).navigate(R.id.quotesFragment, args)
            }
            list.addView(button)
        }
        return list
    }
}
