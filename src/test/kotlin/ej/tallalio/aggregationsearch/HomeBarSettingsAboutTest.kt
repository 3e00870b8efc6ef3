/*
 * Robolectric tests for the home screen's bottom bar, the product list, the settings rows and the
 * about screen. Each test builds a fresh activity and taps its views. It then reads the intents
 * the activity tried to start from its shadow. `nextStartedActivity` pops them in order, so
 * consecutive calls see consecutive starts. Stored values such as DEVICE_ID are seeded through
 * `Utils` before an activity is built. The about screen fills its fields from background work, so
 * checks on it poll the main looper with `waitFor` instead of idling once.
 */
package ej.tallalio.aggregationsearch

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.common.base.RecommendActivity
import ej.tallalio.easysearch.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeBarSettingsAboutTest {
    /**
     * The Robolectric application that owns the preferences `Utils` writes to and the clipboard
     * service these tests read.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task already due on the paused main looper without moving the fake clock, so
     * delayed posts stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun about() = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
    /**
     * Yields null when nothing has ever been copied; otherwise it gives the text of the first item
     * of the current clip.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    /** Waits for the about screen's IO work to post back. */
    private fun waitFor(condition: () -> Boolean) {
        // The ten-second cap only ends the loop and asserts nothing, so a timeout surfaces as the
        // caller's next assertion failing.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // The real sleep gives background threads time to post results, and the following idle
            // delivers them.
            idle(); Thread.sleep(20)
        }
    }

    @Test
    fun homeBarRefreshesAdSlotsAndOpensProductsAndSettings() {
        val home = home()
        val dividers = listOf(R.id.native_ad_divider_view, R.id.native_ad_divider_view_1, R.id.native_ad_divider_view_2)
        // Forcing the dividers visible first means the GONE check below can only pass if the
        // refresh tap hid them.
        dividers.forEach { home.findViewById<View>(it).visibility = View.VISIBLE }
        home.findViewById<View>(R.id.refresh_view).performClick()
        idle()
        dividers.forEach { assertEquals(View.GONE, home.findViewById<View>(it).visibility) }

        home.findViewById<View>(R.id.more_product_view).performClick()
        // The two clicks are checked one after the other because each `nextStartedActivity` call
        // consumes one queued intent.
        assertEquals(RecommendActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        home.findViewById<View>(R.id.settings_view).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun moreProductsListsTheOtherProductsWithStoreButtons() {
        val products = Robolectric.buildActivity(RecommendActivity::class.java).setup().get()
        val list = products.findViewById<RecyclerView>(R.id.recycler_view)
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // `findViewHolderForAdapterPosition` would return null. A 1000×2000 box leaves room for
        // every row to bind.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val names = (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.app_name_view).text.toString()
        }
        // The list must hold exactly these three names in adapter order; an extra or reordered
        // product fails here.
        assertEquals(listOf("天气预报", "手电筒", "计算器"), names)
        // Position 1 is the second product, so its install button must open a store page for that
        // product's package.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.install_button).performClick()
        assertEquals("market://details?id=ej.tallalio.flashlight.cn", shadowOf(products).nextStartedActivity.dataString)
        products.findViewById<View>(R.id.close_button).performClick()
        assertTrue(products.isFinishing)
    }

    @Test
    fun learningLinksReplacePreviousAndHomeAndOpenCustomPages() {
        val home = home()
        assertEquals(View.GONE, home.findViewById<View>(R.id.previous_view).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_view).visibility)
        // `mapOf` keeps insertion order, so the links are clicked in this order and the last one
        // decides which intent leaves the loop.
        val links = mapOf(
            R.id.ad_9696_view to "https://learning.example",
            R.id.english_speech_view to "https://learning.example/category/english-learning/english-speeches/",
            R.id.english_original_view to "https://learning.example/category/english-learning/original-books/"
        )
        // Kept outside the loop so that, afterwards, it holds the intent from the last link
        // clicked.
        var intent: Intent? = null
        for ((id, url) in links) {
            assertEquals(View.VISIBLE, home.findViewById<View>(id).visibility)
            home.findViewById<View>(id).performClick()
            intent = shadowOf(home).nextStartedActivity
            // Each link passes its target through the "search_text_tag" extra and marks the page
            // as custom with "search_is_custom_ad".
            assertEquals(url, intent.getStringExtra("search_text_tag"))
            assertTrue(intent.getBooleanExtra("search_is_custom_ad", false))
        }
        // The web page is built from the intent the last link really produced, so its extras drive
        // what it loads.
        val page = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("https://learning.example/category/english-learning/original-books/", shadowOf(page.findViewById<android.webkit.WebView>(R.id.search_web)).lastLoadedUrl)
        // A custom page hides the search box and sets a white status bar, unlike a normal search
        // result page.
        assertEquals(View.GONE, page.findViewById<View>(R.id.search_text_area).visibility)
        assertEquals(app.getColor(R.color.white), page.window.statusBarColor)
    }

    @Test
    fun settingsRowsDoWhatTheySay() {
        // Granted up front so the subscribe row's image save goes ahead and shows its toast.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Taps the row and pops the next started intent; a row that starts nothing makes the `!!`
        // and property reads that follow throw.
        fun open(id: Int): Intent {
            settings.findViewById<View>(id).performClick()
            return shadowOf(settings).nextStartedActivity
        }
        assertEquals(AboutUsActivity::class.java.name, open(R.id.about_me_view).component!!.className)
        assertEquals("market://details?id=" + app.packageName, open(R.id.favourable_comment_view).dataString)
        assertEquals(RecommendActivity::class.java.name, open(R.id.more_product_view).component!!.className)
        val share = open(R.id.share_other_view)
        // Sharing goes through a chooser rather than straight to one target app.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val device = open(R.id.device_info_view)
        assertEquals(PrivacyActivity::class.java.name, device.component!!.className)
        // The device-info and SDK rows both open `PrivacyActivity` and tell its pages apart only
        // by the "title" extra.
        assertEquals("设备信息收集清单", device.getStringExtra("title"))
        assertEquals("第三方SDK目录", open(R.id.sdk_info_view).getStringExtra("title"))
        settings.findViewById<View>(R.id.wechat_subscribe_view).performClick()
        assertTrue(ShadowToast.showedToast("图片已保存到相册"))
        // The idle lets posted work run, after which the banner group must be gone.
        idle()
        assertEquals(View.GONE, settings.findViewById<View>(R.id.banner_group).visibility)
        settings.findViewById<View>(R.id.back_view).performClick()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun aboutUsRevealsIdsAfterFiveTapsAndCopiesThem() {
        // Seeded before the about screen exists so it has a known id to reveal and copy.
        Utils.put(app, "DEVICE_ID", "D00000042")
        val about = about()
        assertEquals("版本 1.0.0", about.findViewById<TextView>(R.id.version_name).text)
        val icon = about.findViewById<View>(R.id.about_us_app_image)
        val deviceId = about.findViewById<TextView>(R.id.device_id_view)
        // Four taps must not reveal the ids. The sleep and idle give any background or posted work
        // time to land before the GONE check.
        repeat(4) { icon.performClick() }
        Thread.sleep(300)
        idle()
        assertEquals(View.GONE, deviceId.visibility)
        icon.performClick()
        // The fifth tap reveals the ids, but only once background work posts back, hence the
        // polling.
        waitFor { deviceId.visibility == View.VISIBLE }
        assertEquals("DEVICE_ID: D00000042", deviceId.text)
        // With no stored USER_ID the row shows a fallback text after the prefix.
        assertEquals("USER_ID: 无", about.findViewById<TextView>(R.id.user_id_view).text)

        about.findViewById<View>(R.id.user_id_view).performClick()
        // Tapping the user-id row copies nothing when there is no user id, so the clipboard stays
        // empty.
        assertNull(clipboard())
        deviceId.performClick()
        // The copied value is the bare id, without the "DEVICE_ID: " prefix shown on screen.
        assertEquals("D00000042", clipboard())
        assertEquals("已复制DEVICE_ID", ShadowToast.getTextOfLatestToast())

        // Clearing the text makes the next refill observable. Three further taps leave it empty
        // and the fourth fills it again.
        deviceId.text = ""
        repeat(3) { icon.performClick() }
        idle()
        assertEquals("", deviceId.text)
        icon.performClick()
        waitFor { deviceId.text.isNotEmpty() }
        assertEquals("DEVICE_ID: D00000042", deviceId.text)
    }

    @Test
    fun aboutUsRowsOpenWhatTheyName() {
        (app as SearchApplication).initBaseSdk()
        val about = about()
        // Returns a nullable intent because some rows may start nothing.
        fun open(id: Int): Intent? {
            about.findViewById<View>(id).performClick()
            return shadowOf(about).nextStartedActivity
        }
        val mail = open(R.id.contact_us)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.about_us_email), mail.dataString)
        assertEquals(PrivacyActivity::class.java.name, open(R.id.privacy_policy)!!.component!!.className)
        assertEquals(UserTreatyActivity::class.java.name, open(R.id.user_agreement)!!.component!!.className)
        assertEquals("https://beian.miit.gov.cn/", open(R.id.beian_button)!!.dataString)
        // Tapping the filing-number button both opens the site and copies the button's own label.
        assertEquals(about.findViewById<TextView>(R.id.beian_button).text.toString(), clipboard())
        assertEquals("https://www.appmaker.example/", open(R.id.our_web_view)!!.dataString)
        assertTrue(open(R.id.go_qq_view)!!.dataString!!.startsWith("mqqopensdkapi://bizAgent/qm/qr"))

        about.findViewById<View>(R.id.online_our_view).performClick()
        idle()
        // The idle commits the dialog fragment transaction so the "tips" tag can be found.
        val tips = about.supportFragmentManager.findFragmentByTag("tips") as TipsDialogFragment
        assertEquals("在线客服", tips.binding.titleView.text)
        // Confirming the tips dialog must neither start an activity nor close the screen.
        tips.binding.confirmButton.performClick()
        // no WeChat client on this device, so nothing is sent
        assertNull(shadowOf(about).nextStartedActivity)
        assertFalse(about.isFinishing)
    }
}
