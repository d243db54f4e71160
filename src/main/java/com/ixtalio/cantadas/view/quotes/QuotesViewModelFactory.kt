/*
 * Supplies ViewModelProvider with a QuotesViewModel built from the stored application, quote list
 * and repository. This is how the view model receives its constructor arguments. Any other class
 * is rejected.
 */
package com.ixtalio.cantadas.view.quotes

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixtalio.cantadas.database.PhraseRepository
import com.ixtalio.cantadas.model.Quote

class QuotesViewModelFactory(
    private val application: Application,
    private val phrases: List<Quote>,
    private val phraseRepository: PhraseRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(QuotesViewModel::class.java)) {
            // The cast to T is unchecked; it holds because of the isAssignableFrom check just
            // above.
            return QuotesViewModel(application, phrases, phraseRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
