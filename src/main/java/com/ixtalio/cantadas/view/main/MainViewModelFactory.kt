/*
 * Creates MainViewModel instances for ViewModelProvider, passing in the stored Application. Any
 * other requested class is rejected with IllegalArgumentException.
 */
package com.ixtalio.cantadas.view.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of MainViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            // Use unchecked cast since we've verified the class type is assignable
            @Suppress("UNCHECKED_CAST")
            return MainViewModel(application) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
