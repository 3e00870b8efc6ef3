/*
 * Drives the search screens through their views under Robolectric. Text typed on MainActivity is
 * expected to start WebActivity with the engine's URL prefix plus the encoded words, and
 * WebActivity is judged by the URL its CustomWebView last loaded. Small helpers build each
 * activity through its full setup, read the next started intent, and open the engine popup to pick
 * a row. The chosen engine and the search history live in the application, not in one activity, so
 * a fresh home() sees what an earlier one stored. Dialogs and the popup are fragments, and they
 * appear only after the main looper is idled.
 */
package ej.tallalio.aggregationsearch

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ej.tallalio.aggregationsearch.dialog.HintDialog
import ej.tallalio.aggregationsearch.dialog.SelectModePopup
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.aggregationsearch.view.CustomWebView
import ej.tallalio.aggregationsearch.view.HistorySearchLayout
import ej.tallalio.easysearch.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app = RuntimeEnvironment.getApplication()
    private val baidu = "https://m.baidu.com/s?word="
    private val bing = "https://cn.bing.com/search?q="

    /**
     * Runs every task queued on the main looper. Fragment dialogs and popups are added by posted
     * transactions, so without this the fragment lookups that follow would find nothing.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Each call builds a new MainActivity through create, start and resume. It shares the
     * application's stored engine and history, which is how the restart and history-row checks see
     * earlier searches.
     */
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * Starts the web screen the way a search from home does, with the baidu prefix plus the words
     * as the URL and the bare words as the content, matching the extras checked in the first test.
     */
    private fun web(words: String) = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent(app, WebActivity::class.java).putExtra("search_text_tag", baidu + words).putExtra("search_content_tag", words)
    ).setup().get()

    private fun box(activity: FragmentActivity) = activity.findViewById<EditText>(R.id.search_text)
    /**
     * Pops the next recorded start, so each read consumes it. A later read with no new start gives
     * null, which the empty-box checks rely on.
     */
    private fun started(activity: FragmentActivity) = shadowOf(activity).nextStartedActivity
    /**
     * Sends only an ACTION_DOWN at (1, 1) with no matching up event. The history tests expect that
     * down alone to open the history panel.
     */
    private fun touch(view: View) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    private fun history(activity: FragmentActivity) = activity.findViewById<HistorySearchLayout>(R.id.history_search_layout)
    /**
     * createdFromResId gives the resource a drawable was loaded from, so icon states compare as
     * plain resource ids.
     */
    private fun iconRes(view: ImageView) = shadowOf(view.drawable).createdFromResId

    /**
     * Returns the intent the search button started, or null when it started nothing, as with an
     * empty box.
     */
    private fun search(home: MainActivity, words: String): Intent? {
        box(home).setText(words)
        home.findViewById<View>(R.id.select_search).performClick()
        return started(home)
    }

    private fun chooseEngine(activity: FragmentActivity, row: Int) {
        activity.findViewById<View>(R.id.select_search_mode).performClick()
        idle()
        // single() fails if there is no SelectModePopup or more than one, so an earlier popup must
        // be gone before this runs.
        val popup = activity.supportFragmentManager.fragments.filterIsInstance<SelectModePopup>().single()
        val rows = popup.dialog!!.findViewById<LinearLayout>(R.id.select_root_layout)
        // Checks for eight rows so that a row index always means the same engine. By the tests
        // below, row 1 gives the sogou page and row 2 the bing prefix.
        assertEquals(8, rows.childCount)
        rows.getChildAt(row).performClick()
        idle()
    }

    @Test
    fun wordsGoToTheWebScreenWithTheEnginePrefixAndNextRepeatsThem() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        // Before any search the next icon is the dimmed next_icon_l. It should switch to next_icon
        // only after a search and a pause and resume.
        assertEquals(R.mipmap.next_icon_l, iconRes(home.findViewById(R.id.next_icon)))
        val intent = search(home, "kotlin")!!
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals(baidu + "kotlin", intent.getStringExtra("search_text_tag"))
        assertEquals("kotlin", intent.getStringExtra("search_content_tag"))

        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals(baidu + "kotlin", shadowOf(web.findViewById<CustomWebView>(R.id.search_web)).lastLoadedUrl)
        assertEquals("kotlin", box(web).text.toString())
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.search_text_area).visibility)

        // Words are percent-encoded with a space as %20, not "+". So "c++ & c#" becomes
        // c%2B%2B%20%26%20c%23: each "+" turns into %2B, the spaces into %20, "&" into %26 and "#"
        // into %23.
        assertEquals(baidu + "c%2B%2B%20%26%20c%23", search(home, "c++ & c#")!!.getStringExtra("search_text_tag"))
        box(home).setText("java")
        // The keyboard's search action is expected to search just as the button does.
        box(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(baidu + "java", started(home).getStringExtra("search_text_tag"))

        // The icon is refreshed on resume, so the cycle is needed before checking it. next_view
        // then repeats the last search, "java", not the first one.
        controller.pause().resume()
        assertEquals(R.mipmap.next_icon, iconRes(home.findViewById(R.id.next_icon)))
        home.findViewById<View>(R.id.next_view).performClick()
        assertEquals(baidu + "java", started(home).getStringExtra("search_text_tag"))
    }

    @Test
    fun linksOpenAsTypedUnsavedAndAnEmptyBoxOpensNothing() {
        val home = home()
        val link = search(home, "https://example.com/page")!!
        assertEquals("https://example.com/page", link.getStringExtra("search_text_tag"))
        assertEquals("http://example.com", search(home, "http://example.com")!!.getStringExtra("search_text_tag"))
        // Neither link was saved, so history is still empty after two opened pages.
        assertEquals(emptyList<Any>(), history(home).getAllItem(home))
        // An empty box starts nothing from either the button or the keyboard action.
        assertNull(search(home, ""))
        box(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNull(started(home))
    }

    @Test
    fun chosenEngineIsStoredShownUsedAndKeptOverARestart() {
        val home = home()
        chooseEngine(home, 2)
        // The stored engine is its URL prefix, and that is what the next search prepends.
        assertEquals(bing, Utils.getSearchType(app))
        assertEquals(app.getString(R.string.search_biying_text), home.findViewById<TextView>(R.id.select_search_mode_text).text)
        assertEquals(R.mipmap.search_icon_bing, shadowOf(home.findViewById<ImageView>(R.id.select_search_mode_image).background).createdFromResId)
        assertEquals(bing + "kotlin", search(home, "kotlin")!!.getStringExtra("search_text_tag"))

        // A brand-new MainActivity must show the engine picked on the previous one.
        val again = home()
        assertEquals(app.getString(R.string.search_biying_text), again.findViewById<TextView>(R.id.select_search_mode_text).text)
    }

    @Test
    fun webScreenSearchesTheWordsAgainWithTheChosenEngine() {
        val web = web("kotlin")
        // Choosing an engine on the web screen reloads the current words with it at once. Here row
        // 1 gives the sogou URL with keyword=kotlin.
        chooseEngine(web, 1)
        assertEquals("http://m.sogou.com/web/searchList.jsp?keyword=kotlin", shadowOf(web.findViewById<CustomWebView>(R.id.search_web)).lastLoadedUrl)
        assertEquals(app.getString(R.string.search_sougou_text), web.findViewById<TextView>(R.id.select_search_mode_text).text)
    }

    @Test
    fun webScreenSearchesTheBoxWithTheEngineChosenAtHome() {
        // The engine is picked on a throwaway home screen. The web screen built afterwards must
        // use it for its own searches.
        chooseEngine(home(), 2)
        val web = web("kotlin")
        box(web).setText("c++ & c#")
        // On the web screen, the search button loads the new words into the same page instead of
        // starting an activity, encoded as on home.
        web.findViewById<View>(R.id.select_search_view).performClick()
        assertEquals(bing + "c%2B%2B%20%26%20c%23", shadowOf(web.findViewById<CustomWebView>(R.id.search_web)).lastLoadedUrl)
    }

    @Test
    fun historyIsSavedNewestFirstShownOnTouchAndSearchedAgain() {
        val home = home()
        search(home, "one")
        search(home, "two")
        // Repeating "one" moves it to the front without a duplicate: searches one, two, one leave
        // the list as one, two.
        search(home, "one")
        assertEquals(listOf("one", "two"), history(home).getAllItem(home)!!.map { it.content })

        // Touching the box swaps the title bar for the history panel, which lists the same entries
        // in the same order.
        touch(box(home))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.web_history).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.search_title_layout).visibility)
        val rows = home.findViewById<LinearLayout>(R.id.history_layout)
        assertEquals(listOf("one", "two"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        // Clicking the second row fills the box with "two" and searches it. That search also moves
        // "two" to the front of the history.
        rows.getChildAt(1).performClick()
        assertEquals("two", box(home).text.toString())
        assertEquals(baidu + "two", started(home).getStringExtra("search_text_tag"))

        // the home row
        val row = home()
        val chips = row.findViewById<RecyclerView>(R.id.home_history_view)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.home_history_group).visibility)
        // RecyclerView creates view holders only during layout. Without measure and layout,
        // findViewHolderForAdapterPosition would return null.
        chips.measure(0, 0); chips.layout(0, 0, 1000, 100)
        assertEquals(2, chips.adapter!!.itemCount)
        // Position 0 is "two", because the search from the history panel made it the newest entry.
        chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.history_item_view).performClick()
        assertEquals(baidu + "two", started(row).getStringExtra("search_text_tag"))
    }

    @Test
    fun deletingAllHistoryAsksFirst() {
        val home = home()
        search(home, "one")
        home.findViewById<View>(R.id.delete_history_btn).performClick()
        idle()
        // The confirmation is a HintDialog with the history title and a warning text. The left
        // button keeps the history, as the unchanged count of one shows.
        var dialog = home.supportFragmentManager.fragments.filterIsInstance<HintDialog>().single()
        assertEquals(app.getString(R.string.history_list), dialog.dialog!!.findViewById<TextView>(R.id.hint_popup_title).text)
        assertEquals(app.getString(R.string.delete_search_history_hint), dialog.dialog!!.findViewById<TextView>(R.id.delete_text).text)
        dialog.dialog!!.findViewById<View>(R.id.left_button).performClick()
        idle()
        assertEquals(1, history(home).getAllItem(home)!!.size)

        home.findViewById<View>(R.id.delete_history_btn).performClick()
        idle()
        dialog = home.supportFragmentManager.fragments.filterIsInstance<HintDialog>().single()
        // The right button confirms and empties the history, and the home history row is then
        // hidden.
        dialog.dialog!!.findViewById<View>(R.id.right_button).performClick()
        idle()
        assertEquals(0, history(home).getAllItem(home)!!.size)
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_history_group).visibility)

        val web = web("two")
        touch(box(web))
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.web_history).visibility)
        web.findViewById<View>(R.id.delete_history_btn).performClick()
        idle()
        // The web screen's delete empties both the stored list and the rows already drawn in its
        // history panel.
        web.supportFragmentManager.fragments.filterIsInstance<HintDialog>().single().dialog!!.findViewById<View>(R.id.right_button).performClick()
        assertEquals(0, history(web).getAllItem(web)!!.size)
        assertEquals(0, web.findViewById<LinearLayout>(R.id.history_layout).childCount)
    }
}
