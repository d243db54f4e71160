/*
 * Keeps the phrases in a SQLite database and reads them back as Quote objects. The database is
 * filled only once, when it is first created, from a raw text resource. getPhrases returns every
 * row in id order, and the favorite column written by setFavorite comes back as a Boolean.
 */
package com.ixtalio.cantadas.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.ixtalio.cantadas.R
import com.ixtalio.cantadas.model.Quote

class PhraseRepository(private val application: Application) :
    SQLiteOpenHelper(application, "phrases.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE phrases (id INTEGER PRIMARY KEY, category TEXT, text TEXT, " +
                "favorite INTEGER DEFAULT 0)")
        // Each line of res/raw/phrases.txt is "category|text".
        application.resources.openRawResource(R.raw.phrases).bufferedReader().forEachLine { line ->
            val (category, text) = line.split("|", limit = 2)
            db.execSQL("INSERT INTO phrases (category, text) VALUES (?, ?)", arrayOf(category, text))
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getPhrases(): List<Quote> {
        readableDatabase.rawQuery("SELECT id, text, category, favorite FROM phrases ORDER BY id", null).use {
            // Sizes the list by the row count and moves the cursor once for each element, so row i
            // becomes element i.
            return List(it.count) { _ ->
                it.moveToNext()
                Quote(it.getInt(0), it.getString(1), it.getString(2), it.getInt(3) != 0)
            }
        }
    }

    fun setFavorite(id: Int, favorite: Boolean) {
        writableDatabase.execSQL("UPDATE phrases SET favorite = ? WHERE id = ?", arrayOf(if (favorite) 1 else 0, id))
    }
}
