/*
 * Robolectric tests for the launch screen and the first view of home. On a first run
 * `LogoActivity` shows a consent dialog that cannot be cancelled. Agreeing stores openFirst = 1,
 * creates `QuickSignInManager.wxApi` and opens `MainActivity` after a delay. Declining closes the
 * app, except for one device brand, where consent is stored and launch goes on. `Build.BRAND` and
 * `wxApi` are process-wide statics, so `@After` puts them back to keep later tests independent.
 */
package ej.tallalio.aggregationsearch

import android.os.Build
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import ej.tallalio.aggregationsearch.manager.QuickSignInManager
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.common.base.PrivacyDialogFragment
import ej.tallalio.easysearch.cn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created so the real brand can be restored after a test
     * swaps it.
     */
    private val brand = Build.BRAND

    @After
    fun restoreBrand() {
        // `BRAND` is a static final field, so it can only be changed by reflection.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", brand)
        // Clearing the static lets each test's null or non-null check on `wxApi` start from a
        // known state.
        QuickSignInManager.wxApi = null
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun start(): LogoActivity {
        val activity = Robolectric.buildActivity(LogoActivity::class.java).setup().get()
        // The idle commits the consent dialog fragment before tests look it up by tag.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun consent(activity: LogoActivity) =
        activity.supportFragmentManager.findFragmentByTag("privacy_dialog") as PrivacyDialogFragment?

    private fun clickLink(dialog: PrivacyDialogFragment, position: Int) {
        // The message is a `Spanned` with clickable spans. Span 0 opens the privacy policy and
        // span 1 the user agreement.
        val text = dialog.dialog!!.findViewById<TextView>(R.id.message_view).text as Spanned
        // Robolectric does not route taps to text spans, so the span's `onClick` is called
        // directly with a throwaway view.
        text.getSpans(0, text.length, ClickableSpan::class.java)[position].onClick(View(app))
    }

    @Test
    fun firstStartAsksConsentWithItsTwoLinks() {
        val activity = start()
        val dialog = consent(activity)!!
        assertFalse(dialog.isCancelable)
        assertEquals(app.getString(R.string.app_name), dialog.dialog!!.findViewById<TextView>(R.id.title_view).text)
        clickLink(dialog, 0)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        clickLink(dialog, 1)
        assertEquals(UserTreatyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun agreeingStoresConsentStartsSdksAndGoesHome() {
        val activity = start()
        consent(activity)!!.dialog!!.findViewById<View>(R.id.confirm_button).performClick()
        // Agreeing writes openFirst = 1, which later launches read to skip the dialog.
        assertEquals(1, Utils.get(app, "openFirst", 0))
        assertNotNull(QuickSignInManager.wxApi)
        // With nothing started at 500 ms and home started by 1500 ms, the home-screen delay lies
        // in that range.
        idleFor(500)
        assertNull(shadowOf(activity).nextStartedActivity)
        idleFor(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun decliningClosesTheApp() {
        val activity = start()
        consent(activity)!!.dialog!!.findViewById<View>(R.id.cancel_button).performClick()
        assertTrue(activity.isFinishing)
        // Declining stores no consent and sets up no sign-in API.
        assertEquals(0, Utils.get(app, "openFirst", 0))
        assertNull(QuickSignInManager.wxApi)
    }

    @Test
    fun decliningOnSamsungGoesOn() {
        // Set before the activity is built so the decline handler sees this brand.
        ReflectionHelpers.setStaticField(Build::class.java, "BRAND", "samsung")
        val activity = start()
        consent(activity)!!.dialog!!.findViewById<View>(R.id.cancel_button).performClick()
        assertEquals(1, Utils.get(app, "openFirst", 0))
        idleFor(1500)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun laterStartSkipsConsentAndCanBeSkipped() {
        Utils.put(app, "openFirst", 1)
        (app as SearchApplication).onCreate()
        assertNotNull(QuickSignInManager.wxApi)
        val activity = start()
        assertNull(consent(activity))
        val skip = activity.findViewById<View>(R.id.custom_skip_button)
        assertEquals(View.GONE, skip.visibility)
        // No ad comes, so home opens a second later and the skip button, due at 2.5 s, never shows.
        idleFor(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        idleFor(2000)
        assertEquals(View.GONE, skip.visibility)

        // A second launch checks that pressing skip goes home without waiting for the timer.
        val skipped = start()
        skipped.findViewById<View>(R.id.custom_skip_button).performClick()
        // A zero-length idle runs the tasks posted by the click.
        idleFor(0)
        assertEquals(MainActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeScreenShowsSearchBoxEngineAndBottomBar() {
        // On first display home shows the search box, the default engine's label and the bottom
        // bar.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(home.findViewById<EditText>(R.id.search_text).isShown)
        assertEquals(app.getString(R.string.search_baidu_text), home.findViewById<TextView>(R.id.select_search_mode_text).text)
        assertTrue(home.findViewById<LinearLayout>(R.id.bottom_button_group).isShown)
    }
}
