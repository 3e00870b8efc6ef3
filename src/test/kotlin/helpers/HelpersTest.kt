/*
 * Covers small helpers with Robolectric: the ad format and platform labels, the app-open counter
 * in AdUtils, TitleBarActivity's back button and title, and the JavaScriptObject bridge's logging.
 * TitledActivity gives TitleBarActivity a layout built in code, so its views exist without a
 * layout resource. Each test stands alone, apart from the shared application storage used by the
 * counter.
 */
package helpers

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.example.adtesttool.AdFormatName
import com.example.adtesttool.AdPlatformName
import com.example.adtesttool.TitleBarActivity
import ej.tallalio.aggregationsearch.web.JavaScriptObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import tallalio.ej.txad.AdUtils

@RunWith(RobolectricTestRunner::class)
class HelpersTest {

    /** A caller's screen: its layout holds the back button and the title that TitleBarActivity looks up. */
    class TitledActivity : TitleBarActivity() {
        /**
         * Layout id 0 is never inflated, because setContentView below ignores its argument.
         */
        override fun getLayoutId() = 0

        override fun setContentView(layoutResID: Int) {
            // Builds the layout in code with the two ids TitleBarActivity looks up.
            setContentView(LinearLayout(this).apply {
                addView(ImageView(context).apply { id = com.example.adtesttool.R.id.back_view })
                addView(TextView(context).apply { id = com.example.adtesttool.R.id.title })
            })
        }
    }

    @Test
    fun adLabels() {
        assertEquals("Banner", AdFormatName.getFormatName(1))
        assertEquals("激励视频", AdFormatName.getFormatName(7))
        // Format 4 gives an empty label, as the out-of-range 42 does. Unknown platforms fall back
        // to a fixed text instead.
        assertEquals("", AdFormatName.getFormatName(4))
        assertEquals("", AdFormatName.getFormatName(42))
        assertEquals("无权限", AdPlatformName.getPlatformName(-3))
        assertEquals("优量汇", AdPlatformName.getPlatformName(3))
        assertEquals("暂无数据", AdPlatformName.getPlatformName(99))
    }

    @Test
    fun adShowsAfterSixOpens() {
        val context = RuntimeEnvironment.getApplication()
        repeat(5) { AdUtils.adOpenApp5Times(context) }
        assertEquals(5, AdUtils.get(context, AdUtils.AD_OPEN_APP_FIVE_TIMES, 0))
        repeat(3) { AdUtils.adOpenApp5Times(context) }
        // The counter stops at 6: five calls give 5, three more give only 6, and at 6 the ad is to
        // be shown.
        assertEquals(6, AdUtils.get(context, AdUtils.AD_OPEN_APP_FIVE_TIMES, 0))
        assertTrue(AdUtils.getIsShowAd(context))
        // a default of an unhandled type reads nothing
        assertEquals(null, AdUtils.get(context, AdUtils.AD_OPEN_APP_FIVE_TIMES, 1.0))
    }

    @Test
    fun titleBarWithBackClosesAndWithoutHidesIt() {
        val activity = Robolectric.buildActivity(TitledActivity::class.java).setup().get()
        // false hides the back button, and true shows it, sets the title, and makes a click finish
        // the activity.
        activity.setTitleBar("Ads", false)
        val back = activity.findViewById<ImageView>(com.example.adtesttool.R.id.back_view)
        assertEquals(View.GONE, back.visibility)
        activity.setTitleBar("Ads", true)
        assertEquals(View.VISIBLE, back.visibility)
        assertEquals("Ads", activity.findViewById<TextView>(com.example.adtesttool.R.id.title).text)
        assertFalse(activity.isFinishing)
        back.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun javaScriptBridgeLogsThePhone() {
        JavaScriptObject(RuntimeEnvironment.getApplication()).getPhone("13800000000")
        // ShadowLog captures Log calls, so the number passed to getPhone must appear as a message
        // under the JavaScriptObject tag.
        assertTrue(ShadowLog.getLogsForTag("JavaScriptObject").any { it.msg == "13800000000" })
    }
}
