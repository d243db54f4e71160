/*
 * Opens an installed app by its package name. If the app has no launch intent, it falls back to
 * the app's store page through a market link. The new-task flag lets a context that is not an
 * Activity start it.
 */
package com.ixtalio.cantadas.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object AppLauncher {
    fun launch(context: Context, packageName: String) {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // The context is the Application, which has no task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
