/*
 * Robolectric tests that drive the real MainActivity through its screens: the app buttons, the
 * category buttons, the quote controls and the edit screen, plus checks on arguments and
 * factories. The click helpers idle the main looper after each click, so posted navigation and
 * LiveData updates run before anything is asserted. Expected texts are read through
 * PhraseRepository, so the tests follow whatever the phrase resource holds.
 */
package com.ixtalio.cantadas

import android.content.Intent
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixtalio.cantadas.database.PhraseRepository
import com.ixtalio.cantadas.dto.QuotesListDTO
import com.ixtalio.cantadas.util.AppLauncher
import com.ixtalio.cantadas.view.edit.EditImageActivity
import com.ixtalio.cantadas.view.main.*
import com.ixtalio.cantadas.view.quotes.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = getApplication()
    /**
     * Built with setup(), so the activity is resumed with its layout inflated before any test body
     * runs.
     */
    private val activity = buildActivity(MainActivity::class.java).setup().get()

    /**
     * Opens the same database that the app uses, so a favorite flag written through the UI is
     * visible here.
     */
    private fun phrases(categoria: String) = PhraseRepository(app).getPhrases().filter { it.category == categoria }
    private fun text(id: Int) = activity.findViewById<TextView>(id)!!.text.toString()
    private fun click(view: View) {
        view.performClick()
        shadowOf(getMainLooper()).idle()
    }
    private fun click(id: Int) = click(activity.findViewById<View>(id)!!)
    private fun open(categoria: String) {
        // Idles first so any pending fragment work has run before the search for the category
        // button.
        shadowOf(getMainLooper()).idle()
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, categoria, View.FIND_VIEWS_WITH_TEXT)
        // findViewsWithText also matches text that merely contains the category, hence the exact
        // filter. single fails if the filter leaves no view or more than one.
        click(found.single { (it as TextView).text == categoria })
    }

    @Test
    fun appButtonsOpenTheAppOrItsStorePage() {
        val apps = activity.findViewById<ViewGroup>(R.id.apps)!!
        // The regex requires the market link, so every button here must fall back to its store
        // page. The package id is captured from that link.
        val packages = (0 until apps.childCount).map {
            apps.getChildAt(it).performClick()
            val intent = shadowOf(app).nextStartedActivity
            assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
            Regex("market://details\\?id=(com\\.ixtalio\\.\\w+)").matchEntire(intent.data.toString())!!.groupValues[1]
        }
        // The buttons must name exactly five distinct packages.
        assertEquals(5, packages.toSet().size)
        // An installed app opens itself: this one is.
        AppLauncher.launch(app, app.packageName)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun categoryOpensItsFirstQuote() {
        open("Engraçadas")
        assertEquals("Engraçadas", text(R.id.categoria))
        assertEquals(phrases("Engraçadas")[0].text, text(R.id.quote))
    }

    @Test
    fun nextAndPreviousWrapAtBothEnds() {
        val quotes = phrases("Românticas").map { it.text }
        open("Românticas")
        // Starting at index 0, previous wraps to the last quote and next then wraps back to the
        // first.
        click(R.id.previous)
        assertEquals(quotes.last(), text(R.id.quote))
        click(R.id.next)
        assertEquals(quotes[0], text(R.id.quote))
        click(R.id.next)
        assertEquals(quotes[1], text(R.id.quote))
    }

    @Test
    fun favoriteIsWrittenToTheDatabaseAndCleared() {
        open("Engraçadas")
        click(R.id.favorite)
        assertEquals(app.getString(R.string.favorite_added), getTextOfLatestToast())
        assertTrue(phrases("Engraçadas")[0].favorite)
        // Going back and reopening the category builds a new quotes screen. The unmark label then
        // shows that the flag outlived the first screen.
        activity.onBackPressed()
        open("Engraçadas")
        assertEquals(app.getString(R.string.unmark_favorite), text(R.id.favorite))
        click(R.id.favorite)
        assertEquals(app.getString(R.string.favorite_removed), getTextOfLatestToast())
        assertEquals(app.getString(R.string.mark_favorite), text(R.id.favorite))
        assertFalse(phrases("Engraçadas")[0].favorite)
    }

    @Test
    fun editSendsTheShownQuoteToTheImageScreen() {
        open("Românticas")
        click(R.id.next)
        click(R.id.edit)
        // The intent is read from the host activity's shadow and then replayed to build a real
        // EditImageActivity.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(EditImageActivity::class.java.name, intent.component!!.className)
        val screen = buildActivity(EditImageActivity::class.java, intent).setup().get()
        // setContentView made the TextView the only child of the content frame.
        val shown = screen.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
        assertEquals(phrases("Românticas")[1].text, shown.text.toString())
    }

    @Test
    fun argumentsAndFactoriesRefuseWhatIsNotTheirs() {
        val full = Bundle()
        full.putSerializable("quotes", QuotesListDTO(emptyList()))
        full.putInt("index", 0)
        full.putString("categoria", "Românticas")
        // Five broken bundles: each key removed in turn, plus the two object keys set to null.
        // Index is an Int, so only its removal is tested.
        val broken = listOf("quotes", "index", "categoria").map { Bundle(full).apply { remove(it) } } +
            listOf("quotes", "categoria").map { Bundle(full).apply { putString(it, null) } }
        for (bundle in broken) assertThrows(IllegalArgumentException::class.java) { QuotesFragmentArgs.fromBundle(bundle) }
        // Each factory must refuse a view model class other than its own.
        assertThrows(IllegalArgumentException::class.java) { MainViewModelFactory(app).create(QuotesViewModel::class.java) }
        assertThrows(IllegalArgumentException::class.java) {
            QuotesViewModelFactory(app, emptyList(), PhraseRepository(app)).create(MainViewModel::class.java)
        }
    }
}
