/*
 * Inflates the main layout and adds one button to the apps row for each name in the view model's
 * buttonsMap. Clicking a button asks the view model to open that app.
 */
package com.ixtalio.cantadas.view.main

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixtalio.cantadas.R

class MainActivity : FragmentActivity(R.layout.activity_main) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this, MainViewModelFactory(application)).get(MainViewModel::class.java)
        val apps = findViewById<LinearLayout>(R.id.apps)!!
        for (name in viewModel.buttonsMap) {
            val button = Button(this)
            button.text = name
            button.setOnClickListener { viewModel.openApp(name) }
            // A width of 0 with weight 1 shares the row equally among all the buttons.
            apps.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
