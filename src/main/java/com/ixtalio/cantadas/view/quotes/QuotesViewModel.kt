/*
 * Holds a fixed list of quotes and a cursor into it, publishing the current quote and its favorite
 * flag through LiveData. next and previous wrap around at both ends, and each move calls showQuote
 * so that currentQuote and favoriteState stay in step. addFavorite and removeFavorite write the
 * flag through the repository inside viewModelScope. They then update the same Quote object and
 * signal favoriteAdded or favoriteRemoved.
 */
package com.ixtalio.cantadas.view.quotes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixtalio.cantadas.database.PhraseRepository
import com.ixtalio.cantadas.model.Quote
import kotlinx.coroutines.launch

class QuotesViewModel(
    application: Application,
    private val phrases: List<Quote>,
    private val phraseRepository: PhraseRepository
) :
    AndroidViewModel(application) {
    private var index: Int = 0
    private val currentQuote : MutableLiveData<Quote> = MutableLiveData<Quote>()
    private val favoriteState : MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    private val favoriteAdded : MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    private val favoriteRemoved : MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    init {
        // Shows the first quote at construction, so phrases must not be empty or phrases[0]
        // throws.
        showQuote(index)
    }

    fun addFavorite(){
        viewModelScope.launch {
            // currentQuote is set in init, so the non-null assertion holds once construction
            // succeeds. The LiveData values change only after setFavorite returns.
            phraseRepository.setFavorite(currentQuote.value!!.id, true)
            currentQuote.value!!.favorite = true
            favoriteState.value = true
            favoriteAdded.value = true
        }
    }

    fun getFavoriteAdded(): MutableLiveData<Boolean> {
        return favoriteAdded
    }

    fun getFavoriteState(): MutableLiveData<Boolean> {
        return favoriteState
    }

    fun getIndex(): Int {
        return index
    }

    fun getCurrentQuote(): MutableLiveData<Quote> {
        return currentQuote
    }

    fun getPhraseRepository(): PhraseRepository {
        return phraseRepository
    }

    fun getPhrases(): List<Quote> {
        return phrases
    }

    fun getFavoriteRemoved(): MutableLiveData<Boolean>{
        return favoriteRemoved
    }

    fun next(){
        // With three quotes, index 2 wraps to 0. previous mirrors this and takes index 0 to 2.
        if (index >= phrases.size - 1) {
            index = 0
        } else {
            index = index + 1
        }

        showQuote(index)
    }

    fun previous(){
        if (index <= 0) index = phrases.size - 1
        else{
            index = index - 1
        }

        showQuote(index)
    }

    fun removeFavorite(){
        viewModelScope.launch {
            phraseRepository.setFavorite(currentQuote.value!!.id, false)
            currentQuote.value!!.favorite = false
            favoriteState.value = false
            favoriteRemoved.value = true
        }
    }
    fun setIndex(index: Int) {
        // Only moves the cursor; nothing is published until showQuote is called.
        this.index = index
    }

    fun showQuote(index: Int){
        currentQuote.value = phrases[index]
        favoriteState.value = currentQuote.value!!.favorite
    }

}
