/*
 * Infers the soft keyboard's state from layout passes. On each global layout it compares the
 * window's visible bottom with the root height and reports only changes of state.
 * closeInputKeyboard hides the keyboard from the focused view and does nothing when no view has
 * focus.
 */
package ej.tallalio.aggregationsearch.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.inputmethod.InputMethodManager

/**
 * Tells when the soft keyboard opens or closes, from how much of the window it covers.
 */
class KeyboardUtils {
    private var isShowing = false

    fun setListener(activity: Activity, listener: OnKeyboardListener) {
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            // Example: a root height of 2000 and a visible bottom of 1200 give 800, which is more
            // than 2000 / 4 = 500, so the keyboard counts as shown.
            val keyboardHeight = decorView.rootView.height - rect.bottom
            // Less than a quarter of the screen is taken as the navigation bar, not a keyboard.
            val showing = keyboardHeight > decorView.rootView.height / 4
            // Only a change is reported, so repeated layouts while the keyboard stays open do not
            // repeat the call.
            if (showing != isShowing) {
                isShowing = showing
                if (showing) listener.onKeyboardShow(keyboardHeight) else listener.onKeyboardHide(keyboardHeight)
            }
        }
    }

    interface OnKeyboardListener {
        fun onKeyboardShow(keyboardHeight: Int)
        fun onKeyboardHide(keyboardHeight: Int)
    }

    companion object {
        fun closeInputKeyboard(activity: Activity) {
            val view = activity.currentFocus ?: return
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
}
