/*
 * Shows one quote at a time from the list in its arguments, driven by a QuotesViewModel that also
 * holds the repository. The starting index is applied only on first creation. The views then
 * observe the current quote, the favorite state and the added and removed events. The previous,
 * next and favorite clicks call back into the view model, and edit navigates to the image screen
 * with the shown text.
 */
package com.ixtalio.cantadas.view.quotes

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.ixtalio.cantadas.R
import com.ixtalio.cantadas.database.PhraseRepository

class QuotesFragment : Fragment(R.layout.fragment_quotes) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = QuotesFragmentArgs.fromBundle(requireArguments())
        val application = requireActivity().application
        val factory = QuotesViewModelFactory(application, args.quotes.quotes, PhraseRepository(application))
        val viewModel = ViewModelProvider(this, factory).get(QuotesViewModel::class.java)
        // On recreation savedInstanceState is not null and the retained view model already holds
        // the position, so applying args.index again would jump back to the start.
        if (savedInstanceState == null) {
            viewModel.setIndex(args.index)
            viewModel.showQuote(args.index)
        }
        view.findViewById<TextView>(R.id.categoria)!!.text = args.categoria
        val quote = view.findViewById<TextView>(R.id.quote)!!
        val favorite = view.findViewById<Button>(R.id.favorite)!!
        viewModel.getCurrentQuote().observe(viewLifecycleOwner) { quote.text = it.text }
        viewModel.getFavoriteState().observe(viewLifecycleOwner) {
            favorite.setText(if (it) R.string.unmark_favorite else R.string.mark_favorite)
        }
        viewModel.getFavoriteAdded().observe(viewLifecycleOwner) { toast(R.string.favorite_added) }
        viewModel.getFavoriteRemoved().observe(viewLifecycleOwner) { toast(R.string.favorite_removed) }
        view.findViewById<View>(R.id.previous)!!.setOnClickListener { viewModel.previous() }
        view.findViewById<View>(R.id.next)!!.setOnClickListener { viewModel.next() }
        favorite.setOnClickListener {
            // Reads the LiveData's current value, so a click made before any value is set counts
            // as not favorite and adds the quote.
            if (viewModel.getFavoriteState().value == true) viewModel.removeFavorite() else viewModel.addFavorite()
        }
        view.findViewById<View>(R.id.edit)!!.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(
                QuotesFragmentDirections.actionQuotesFragmentToEditImageActivity(viewModel.getCurrentQuote().value!!.text))
        }
    }

    private fun toast(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
