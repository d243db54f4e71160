/*
 * Fills the whole screen with a single TextView that shows the "quote" string extra.
 */
package com.ixtalio.cantadas.view.edit

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

// Shows the quote that QuotesFragment sends on. No image editing is written.
class EditImageActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val quote = TextView(this)
        quote.text = intent.getStringExtra("quote")
        setContentView(quote)
    }
}
