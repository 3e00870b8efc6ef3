/*
 * Reports only vertical scroll changes to a single listener, as a direction flag. Setting a new
 * listener replaces the old one.
 */
package ej.tallalio.aggregationsearch.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that tells which way the page is scrolled. */
class CustomWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {
    private var scrollChangeListener: ScrollChangeListener? = null

    fun setScrollChangeListener(listener: ScrollChangeListener) {
        scrollChangeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // A horizontal-only scroll leaves t equal to oldt, so it is not reported.
        if (t != oldt) {
            // With no listener set, the change is dropped.
            scrollChangeListener?.onChange(t > oldt)
        }
    }

    interface ScrollChangeListener {
        /** down is true when the page moves towards its end. */
        fun onChange(down: Boolean)
    }
}
