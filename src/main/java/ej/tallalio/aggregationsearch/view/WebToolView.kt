/*
 * Inflates the tool-bar layout into itself when it is built. Its setters look a button up by id on
 * every call and then attach a click listener, an image or a visibility. The hosting screen wires
 * the listeners and switches the stop and refresh buttons, which are separate views.
 */
package ej.tallalio.aggregationsearch.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ej.tallalio.easysearch.cn.R

/**
 * The web screen's tool bar: back, forward, stop or refresh, a new search and the desktop-mode
 * switch.
 */
class WebToolView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        // This must run in init, before any setter; otherwise findViewById finds nothing and the
        // setters throw.
        LayoutInflater.from(context).inflate(R.layout.web_tool_view, this, true)
    }

    fun setGoBackListener(listener: OnClickListener) {
        findViewById<View>(R.id.web_go_back).setOnClickListener(listener)
    }

    fun setGoForwardListener(listener: OnClickListener) {
        findViewById<View>(R.id.web_go_forward).setOnClickListener(listener)
    }

    /**
     * res is a drawable resource id for the forward button's image.
     */
    fun setGoForwardIcon(res: Int) {
        findViewById<ImageView>(R.id.web_go_forward).setImageResource(res)
    }

    fun setStopLoadingListener(listener: OnClickListener) {
        findViewById<View>(R.id.web_stop_loading).setOnClickListener(listener)
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE. Stop and refresh are separate views, so showing one
     * does not hide the other.
     */
    fun setStopLoadingVisible(visibility: Int) {
        findViewById<View>(R.id.web_stop_loading).visibility = visibility
    }

    fun setRefreshListener(listener: OnClickListener) {
        findViewById<View>(R.id.web_refresh).setOnClickListener(listener)
    }

    fun setRefreshVisible(visibility: Int) {
        findViewById<View>(R.id.web_refresh).visibility = visibility
    }

    fun setReSearchListener(listener: OnClickListener) {
        findViewById<View>(R.id.web_re_search).setOnClickListener(listener)
    }

    fun setWebDisplayModeListener(listener: OnClickListener) {
        findViewById<View>(R.id.web_display_mode).setOnClickListener(listener)
    }

    /** The icon shows the mode that is on: desktop or phone. */
    fun setWebDisplayModeIcon(isPCDisplayMode: Boolean) {
        findViewById<ImageView>(R.id.web_display_mode)
            .setImageResource(if (isPCDisplayMode) R.mipmap.pc_mode_icon else R.mipmap.phone_mode_icon)
    }
}
