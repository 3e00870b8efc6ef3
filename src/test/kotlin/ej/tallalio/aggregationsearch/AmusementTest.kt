/*
 * Robolectric tests of the amusement screen's three pages, each opened through an intent that may
 * carry pager_index. Each test builds the activity through resume and drains the main looper. It
 * then clicks title tabs and the left or right buttons and checks the title text, the tab colours
 * and dividers, the toasts and the URL the page's web view loaded last. pageWeb ties a page index
 * to its fragment's web view and checks that the pager is on that page, so a wrong page fails
 * there and not in a later URL check.
 */
package ej.tallalio.aggregationsearch

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ej.tallalio.aggregationsearch.amusement.AmusementActivity
import ej.tallalio.aggregationsearch.amusement.BaiduAdFragment
import ej.tallalio.aggregationsearch.amusement.GameFragment
import ej.tallalio.easysearch.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AmusementTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Work posted to the main looper stays queued until idle runs. Each step idles so that
     * fragment transactions, toasts and posted tasks finish before the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun open(index: Int? = null): AmusementActivity {
        val intent = Intent(app, AmusementActivity::class.java)
        // Without the extra, the activity opens on its default page, which the first test shows to
        // be the ad page.
        if (index != null) intent.putExtra("pager_index", index)
        return Robolectric.buildActivity(AmusementActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun title(activity: AmusementActivity) = activity.findViewById<TextView>(R.id.title_view).text.toString()
    private fun click(activity: AmusementActivity, id: Int) = activity.findViewById<View>(id).performClick().also { idle() }
    private fun pageWeb(activity: AmusementActivity, index: Int): WebView {
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        // Fragments are matched by type, not by position: index 1 picks the news fragment and any
        // other index the game fragment.
        val fragment = activity.supportFragmentManager.fragments.first {
            if (index == 1) it is BaiduAdFragment else it is GameFragment
        }
        assertEquals(index, pager.currentItem)
        return fragment.requireView().findViewById(R.id.web_view)
    }

    @Test
    fun adTabAsksForTheInterstitialAndLeftCloses() {
        val activity = open()
        assertEquals("广告推荐", title(activity))
        // The active tab shows its divider and the main colour, while the other tabs use the dark
        // text colour.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.title_divider_1).visibility)
        assertEquals(app.getColor(R.color.main_color), activity.findViewById<TextView>(R.id.title_view_1).currentTextColor)
        assertEquals(app.getColor(R.color.main_text_dark_color), activity.findViewById<TextView>(R.id.title_view_2).currentTextColor)
        click(activity, R.id.right_button)
        // With no interstitial available, the right button on the ad page ends in this toast.
        assertEquals("无广告显示", ShadowToast.getTextOfLatestToast())
        click(activity, R.id.left_button)
        // On the ad page the left button closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun newsTabGoesBackToTheNewsHome() {
        val activity = open()
        click(activity, R.id.title_group_2)
        assertEquals("资讯内容", title(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.title_divider_2).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.title_divider_1).visibility)
        val web = pageWeb(activity, 1)
        // This takes the web view away from the news home, so the reload started by the right
        // button shows in lastLoadedUrl.
        web.loadUrl("https://cpu.baidu.com/some/article")
        click(activity, R.id.right_button)
        assertEquals(BaiduAdFragment.NEWS_URL, shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun gamesTabGoesHomeAndBackInsideTheGame() {
        val activity = open(2)
        assertEquals("休闲中心", title(activity))
        assertEquals(app.getColor(R.color.main_color), activity.findViewById<TextView>(R.id.title_view_3).currentTextColor)
        val web = pageWeb(activity, 2)
        // Opening at index 2 loads the game home straight away.
        assertEquals(GameFragment.GAME_URL, shadowOf(web).lastLoadedUrl)
        // Two history entries give the web view a page to go back to.
        shadowOf(web).pushEntryToHistory(GameFragment.GAME_URL)
        shadowOf(web).pushEntryToHistory("https://games.example/puzzle")
        web.loadUrl("https://games.example/puzzle")
        // The right button returns to the game home, even from inside a game.
        click(activity, R.id.right_button)
        assertEquals(GameFragment.GAME_URL, shadowOf(web).lastLoadedUrl)

        click(activity, R.id.left_button)
        // On the games page the left button steps back once inside the web view instead of closing
        // the screen.
        assertEquals(1, shadowOf(web).goBackInvocations)
        // With history left, the back key is consumed and the activity keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(activity.isFinishing)
    }
}
