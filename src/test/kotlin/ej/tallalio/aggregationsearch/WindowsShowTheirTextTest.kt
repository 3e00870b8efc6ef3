/*
 * Opens each dialog and the engine popup with native text measurement and checks every visible
 * TextView's laid-out text against the room its view gives it. MainActivity is started three times
 * because the test expects the comment_on dialog only on the third. Each check dismisses its
 * dialog before the next is opened. The web screen adds the engine popup and, after a download
 * starts, the permission_tips dialog.
 */
package ej.tallalio.aggregationsearch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ej.tallalio.aggregationsearch.dialog.SelectModePopup
import ej.tallalio.aggregationsearch.view.CustomWebView
import ej.tallalio.easysearch.cn.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Drawn with real text measurement, each window's texts fit in their views instead of being cut. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WindowsShowTheirTextTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun assertShowsAllText(activity: FragmentActivity, tag: String?) {
        idle()
        // A null tag accepts any dialog fragment, but single() still demands exactly one. That is
        // why each check dismisses its dialog before the next opens.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single { tag == null || it.tag == tag }
        texts(fragment.dialog!!.window!!.decorView).forEach {
            // Compares the text layout's height with the view's inner height. For example, three
            // lines of 20 px need 60 px, so a 70 px view with 10 px of compound padding on each
            // side fails.
            assertTrue("${it.text} is cut", it.layout.height <= it.height - it.compoundPaddingTop - it.compoundPaddingBottom)
        }
        fragment.dismiss()
        idle()
    }

    private fun texts(view: View): List<TextView> = when {
        // A hidden view is skipped with all its children, so only text the user can see is
        // checked.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun dialogsAndTheEnginePopupShowAllTheirText() {
        home()
        home()
        val home = home()
        assertShowsAllText(home, "comment_on")
        // Back on home is expected to open the exit dialog rather than close the screen.
        home.onBackPressed()
        assertShowsAllText(home, "exit")
        home.findViewById<View>(R.id.select_search_mode).performClick()
        assertShowsAllText(home, null)

        val web = Robolectric.buildActivity(
            WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("search_text_tag", "https://files.example/").putExtra("search_content_tag", "files")
        ).setup().get()
        web.findViewById<View>(R.id.select_search_mode).performClick()
        assertShowsAllText(web, null)
        shadowOf(web.findViewById<CustomWebView>(R.id.search_web)).downloadListener
            .onDownloadStart("https://files.example/report.pdf", "agent", "", "application/pdf", 10)
        assertShowsAllText(web, "permission_tips")
    }
}
