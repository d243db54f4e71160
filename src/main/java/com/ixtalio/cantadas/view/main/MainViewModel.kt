/*
 * Builds a fixed table from display labels to package names and draws five distinct labels at
 * random when the view model is created. It hands a chosen label's package name to AppLauncher.
 * loadApps runs from init, so buttonsMap is filled before any caller can read it. openApp looks
 * labels up in that same table.
 */
package com.ixtalio.cantadas.view.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ixtalio.cantadas.util.AppLauncher
import java.util.Random

class MainViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var buttonsMap: MutableList<String>
    private lateinit var appsMap: MutableMap<String, String>

    init {
        loadApps()
    }

    private fun loadApps() {
        appsMap = HashMap()
        appsMap["Mensagens e Frases de Status"] = "com.ixtalio.frasesstatus"
        appsMap["Legendas e Frases para Fotos"] = "com.ixtalio.frasesfotos"
        appsMap["Mensagens e Frases de Amor"] = "com.ixtalio.frasesAmor"
        appsMap["Frases de Fé e Evangélicas"] = "com.ixtalio.evangelicas"
        appsMap["Frases de Motivação"] = "com.ixtalio.motivacao"
        appsMap["Charadas e Advinhas"] = "com.ixtalio.charadas"
        appsMap["Piadas Engraçadas"] = "com.ixtalio.piadas"
        appsMap["Frases de Indiretas"] = "com.ixtalio.indiretas"
        appsMap["Imagens engraçadas e memes"] = "com.ixtalio.imagensEngracadas"

        // Copying the keys leaves appsMap intact. With nine labels, five draws without replacement
        // never empty the list, so nextInt never gets a zero bound.
        val appsList = appsMap.keys.toMutableList()
        buttonsMap = ArrayList()

        repeat(5){
            val randomApp = pickRandomApp(appsList)
            buttonsMap.add(randomApp)
        }
    }

    // Removes the picked entry so the same app is not chosen twice
    private fun pickRandomApp(appsList: MutableList<String>): String {
        val random = Random()
        val randomIndex: Int = random.nextInt(appsList.size)
        return appsList.removeAt(randomIndex)
    }

    fun openApp(appName: String) {
        // A label that is not in the table is passed on as an empty package name rather than null.
        AppLauncher.launch(getApplication(), appsMap[appName] ?: "")
    }
}
