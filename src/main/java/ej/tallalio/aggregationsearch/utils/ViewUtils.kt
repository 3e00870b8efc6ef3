/*
 * Converts dp to pixels and reads the screen height, both from the context's display metrics.
 */
package ej.tallalio.aggregationsearch.utils

import android.content.Context

object ViewUtils {
    fun dpToPx(context: Context, dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 5 dp at density 1.5 is 7.5,
        // plus 0.5 gives 8.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /** The screen's height in pixels. */
    fun getMaxHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }
}
