/*
 * Checks the web screen's toolbar and page handling. Each test starts WebActivity with a search
 * URL and either search words or the custom flag, then clicks toolbar views. It then reads the
 * shadow CustomWebView (loaded URL, history, reload count, client) or the result and intents the
 * activity produced. twoPages fakes a history of the search page followed by a link, since back
 * and forward need pages a fresh view does not have. The screen returns to home with result code
 * 1001 and the box text, and one test feeds that result back to MainActivity.
 */
package ej.tallalio.aggregationsearch

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import ej.tallalio.aggregationsearch.view.CustomWebView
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
class WebToolsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val first = "https://m.baidu.com/s?word=kotlin"
    private val second = "https://kotlinlang.org/"

    /**
     * With custom set, the intent carries search_is_custom_ad and no search words. Otherwise the
     * words are "kotlin".
     */
    private fun web(custom: Boolean = false): WebActivity {
        val intent = Intent(app, WebActivity::class.java).putExtra("search_text_tag", first)
        if (custom) intent.putExtra("search_is_custom_ad", true) else intent.putExtra("search_content_tag", "kotlin")
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    private fun page(web: WebActivity) = web.findViewById<CustomWebView>(R.id.search_web)

    /** The search page, then a link followed from it. */
    private fun twoPages(web: WebActivity) {
        // The order makes first the page behind and second the current page, so one back step
        // lands on first.
        shadowOf(page(web)).pushEntryToHistory(first)
        shadowOf(page(web)).pushEntryToHistory(second)
    }
    private fun click(web: WebActivity, id: Int) = web.findViewById<View>(id).performClick()
    private fun iconRes(web: WebActivity, id: Int) = shadowOf(web.findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun backWalksThePagesThenTakesTheBoxTextHome() {
        val web = web()
        twoPages(web)
        // The first back only steps the page history. The second, with no page left, finishes with
        // code 1001 and the box text under search_return_content_tag.
        click(web, R.id.web_go_back)
        assertEquals(first, page(web).url)
        assertFalse(web.isFinishing)
        click(web, R.id.web_go_back)
        assertTrue(web.isFinishing)
        val result = shadowOf(web).resultIntent
        assertEquals(1001, shadowOf(web).resultCode)
        assertEquals("kotlin", result.getStringExtra("search_return_content_tag"))

        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(R.id.next_view).performClick()
        home.findViewById<EditText>(R.id.search_text).setText("java")
        home.findViewById<View>(R.id.select_search).performClick()
        // Delivers the web screen's result to the search that home just started. The box then
        // shows the returned "kotlin" instead of the typed "java".
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivity, 1001, result)
        assertEquals("kotlin", home.findViewById<EditText>(R.id.search_text).text.toString())
    }

    @Test
    fun forwardGoesForwardAndItsIconDimsWhenItCannot() {
        val controller = Robolectric.buildActivity(
            WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("search_text_tag", first).putExtra("search_content_tag", "kotlin")
        ).setup()
        val web = controller.get()
        // With no page ahead, the forward icon starts dimmed.
        assertEquals(R.mipmap.next_icon_l, iconRes(web, R.id.web_go_forward))
        twoPages(web)
        click(web, R.id.web_go_back)
        // the icon follows the history as it was before the step, and again on coming back
        controller.pause().resume()
        // After one back step a forward page exists, so the resumed screen shows the bright icon
        // and forward reaches second.
        assertEquals(R.mipmap.next_icon, iconRes(web, R.id.web_go_forward))
        click(web, R.id.web_go_forward)
        assertEquals(second, page(web).url)
        controller.pause().resume()
        // On second again nothing lies ahead, so the icon is dimmed once more.
        assertEquals(R.mipmap.next_icon_l, iconRes(web, R.id.web_go_forward))
    }

    @Test
    fun linksOnThePageOpenInItAndOtherSchemesDoNot() {
        val web = web()
        val client = shadowOf(page(web)).webViewClient
        assertTrue(client.shouldOverrideUrlLoading(page(web), second + "docs/home.html"))
        assertEquals(second + "docs/home.html", shadowOf(page(web)).lastLoadedUrl)
        assertTrue(client.shouldOverrideUrlLoading(page(web), second))
        assertEquals(second, shadowOf(page(web)).lastLoadedUrl)
        assertTrue(client.shouldOverrideUrlLoading(page(web), "intent://open"))
        assertEquals(second, shadowOf(page(web)).lastLoadedUrl)
    }

    @Test
    fun stopAndRefreshSwapWhileLoading() {
        val web = web()
        // While the first page loads, stop is shown and refresh hidden. Stop swaps them, refresh
        // reloads once and shows stop again, and onPageFinished brings refresh back.
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.web_stop_loading).visibility)
        assertEquals(View.GONE, web.findViewById<View>(R.id.web_refresh).visibility)
        click(web, R.id.web_stop_loading)
        assertEquals(View.GONE, web.findViewById<View>(R.id.web_stop_loading).visibility)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.web_refresh).visibility)
        click(web, R.id.web_refresh)
        assertEquals(1, shadowOf(page(web)).reloadInvocations)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.web_stop_loading).visibility)
        shadowOf(page(web)).webViewClient.onPageFinished(page(web), first)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.web_refresh).visibility)
    }

    @Test
    fun desktopModeSwitchesTheUserAgentAndReloads() {
        val web = web()
        val agent = page(web).settings.userAgentString
        click(web, R.id.web_display_mode)
        val switched = page(web).settings.userAgentString
        // Comparing as a set holds whichever mode comes first: one agent must be exactly "Windows
        // NT 10.0" and the other "Android". Each switch also reloads the page once.
        assertEquals(setOf("Windows NT 10.0", "Android"), setOf(agent, switched))
        // An "Android" agent pairs with phone_mode_icon, and the desktop agent with pc_mode_icon.
        assertEquals(if (switched == "Android") R.mipmap.phone_mode_icon else R.mipmap.pc_mode_icon, iconRes(web, R.id.web_display_mode))
        assertEquals(1, shadowOf(page(web)).reloadInvocations)
        // the mode is kept for the next web screen
        assertEquals(switched, page(web()).settings.userAgentString)
        click(web, R.id.web_display_mode)
        // A second click returns to the starting agent.
        assertEquals(agent, page(web).settings.userAgentString)
    }

    @Test
    fun copyOpenShareAndNewSearch() {
        val web = web()
        click(web, R.id.copy_url_button)
        // Copy puts the page URL on the clipboard and shows a toast.
        assertEquals(first, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString())
        assertEquals("链接已复制到剪贴板。", ShadowToast.getTextOfLatestToast())

        click(web, R.id.system_web_load_url_button)
        val view = shadowOf(web).nextStartedActivity
        // Opening elsewhere starts an ACTION_VIEW intent whose data is the current URL.
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(first, view.dataString)

        click(web, R.id.share_url_button)
        val chooser = shadowOf(web).nextStartedActivity
        // Share wraps an ACTION_SEND with the URL as text in a chooser titled with the app name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(app.getString(R.string.app_name), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(first, share.getStringExtra(Intent.EXTRA_TEXT))

        click(web, R.id.web_re_search)
        // A new search finishes the screen and hands the words back, as back does from the first
        // page.
        assertTrue(web.isFinishing)
        assertEquals("kotlin", shadowOf(web).resultIntent.getStringExtra("search_return_content_tag"))
    }

    @Test
    fun customPagesHaveNoSearchBoxAndFinishWithoutText() {
        val web = web(custom = true)
        // A custom page hides the search box but still loads its URL, and finishing from it
        // returns RESULT_CANCELED with no text.
        assertEquals(View.GONE, web.findViewById<View>(R.id.search_text_area).visibility)
        assertEquals(first, shadowOf(page(web)).lastLoadedUrl)
        click(web, R.id.web_re_search)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).resultCode)
    }
}
