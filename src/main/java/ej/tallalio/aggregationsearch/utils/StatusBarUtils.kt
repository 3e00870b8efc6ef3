/*
 * Sets the status bar colour and toggles the light-status-bar flag. The first method clears the
 * flag for light icons, and the second sets it for dark icons.
 */
package ej.tallalio.aggregationsearch.utils

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat

object StatusBarUtils {
    /**
     * Paints the status bar with the colour resource and keeps light icons, for dark bars.
     */
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        val decorView = activity.window.decorView
        // Clearing with and-not removes only this flag and leaves every other system UI flag as it
        // was.
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /**
     * Paints the status bar with the colour resource and switches to dark icons, for light bars.
     */
    fun setStatusBarDarkColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        val decorView = activity.window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
