/*
 * Robolectric tests for the web-backed info pages. Each page loads a fixed URL, or one taken from
 * extras, into a WebView. Until the WebView client reports the page finished, a wait dialog tagged
 * "wait_dialog" stays up. If the page hangs, a timer of about twenty seconds removes the dialog
 * and shows a network notice toast. Finishing the page or destroying the activity stops that
 * timer. Time is moved with `idleFor` on the paused main looper; the dialog's animated image is
 * decoded off the main thread, so that one check polls.
 */
package ej.tallalio.aggregationsearch

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.load.resource.gif.GifDrawable
import ej.tallalio.easysearch.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfoPagesTest {
    /**
     * The toast text expected when the page load times out.
     */
    private val notice = "网络不畅，若页面未完整显示请您返回后重新进入"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Gives null once the wait dialog has been dismissed and its fragment removed.
     */
    private fun waitDialog(activity: AppCompatActivity) =
        activity.supportFragmentManager.findFragmentByTag("wait_dialog") as WaitDialogFragment?

    @Test
    fun privacyPageShowsPolicyWithWaitImageUntilLoaded() {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        idle()
        assertEquals(activity.getString(R.string.privacy_policy), activity.findViewById<TextView>(R.id.title_view).text)
        val web = activity.findViewById<WebView>(R.id.web_view)
        assertEquals("https://www.app-vendor.example/privacy-policy/", shadowOf(web).lastLoadedUrl)
        val wait = waitDialog(activity)!!
        assertTrue(wait.dialog!!.isShowing)
        // The GIF loads asynchronously, so the loop alternates idles and real sleeps for up to ten
        // seconds until the image view holds a `GifDrawable`.
        val deadline = System.currentTimeMillis() + 10_000
        while (wait.binding.waitView.drawable !is GifDrawable && System.currentTimeMillis() < deadline) {
            idle(); Thread.sleep(10)
        }
        assertTrue(wait.binding.waitView.drawable is GifDrawable)

        // Robolectric's WebView never loads anything, so the page finish is delivered by calling
        // the activity's client directly.
        shadowOf(web).webViewClient.onPageFinished(web, "https://www.app-vendor.example/privacy-policy/")
        idle()
        assertNull(waitDialog(activity))
        // Twenty-one seconds is past the moment the hang notice fires in the agreement test. No
        // toast here proves that finishing the page cancelled the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertNull(ShadowToast.getTextOfLatestToast())

        activity.findViewById<ImageView>(R.id.back_view).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun privacyPageTakesTitleAndUrlFromExtras() {
        // The "title" and "url" extras replace the page's default heading and address.
        val intent = Intent(RuntimeEnvironment.getApplication(), PrivacyActivity::class.java)
            .putExtra("title", "SDK").putExtra("url", "https://sdk.example/list")
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java, intent).setup().get()
        assertEquals("SDK", activity.findViewById<TextView>(R.id.title_view).text)
        assertEquals("https://sdk.example/list", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun userAgreementShowsNoticeWhenPageHangs() {
        val activity = Robolectric.buildActivity(UserTreatyActivity::class.java).setup().get()
        idle()
        assertEquals("https://www.app-vendor.example/user-agreement/", shadowOf(activity.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertTrue(waitDialog(activity)!!.dialog!!.isShowing)
        // Together with the next step this brackets the timeout: there is no toast after 19
        // seconds, and the toast is present after 21.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        assertNull(ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(notice, ShadowToast.getTextOfLatestToast())
        // The timeout also dismisses the wait dialog.
        assertNull(waitDialog(activity))
        activity.findViewById<ImageView>(R.id.back_view).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closedPageShowsNoLateNotice() {
        // Destroying the page straight away and then running past the timeout shows that
        // destruction removes the pending notice.
        val controller = Robolectric.buildActivity(PrivacyActivity::class.java).setup()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ringtonePageLoadsWithJavaScript() {
        val activity = Robolectric.buildActivity(RingtoneActivity::class.java).setup().get()
        val web = activity.findViewById<WebView>(R.id.ringtone_view)
        // The ringtone page needs JavaScript turned on in its WebView settings.
        assertTrue(web.settings.javaScriptEnabled)
        assertEquals("https://iring.diyring.cc/friend/YOUR_PARTNER_ID/", shadowOf(web).lastLoadedUrl)
        assertFalse(activity.isFinishing)
    }
}
