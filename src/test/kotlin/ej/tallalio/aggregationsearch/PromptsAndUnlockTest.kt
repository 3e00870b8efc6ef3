/*
 * Robolectric tests for the prompts on the home screen and the splash shown on unlock. A rate-us
 * dialog appears on the third launch and then once per month. Back opens an exit dialog. Unlock is
 * simulated by broadcasting `ACTION_USER_PRESENT`, and `ACTION_CLOSE_SYSTEM_DIALOGS` with a reason
 * sets static `BaseActivity` flags that suppress the next splash. Those flags outlive a test, so
 * `@Before` clears them. Launch counts and the month are kept in preferences.
 */
package ej.tallalio.aggregationsearch

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import ej.tallalio.common.base.CommentOnUsFragment
import ej.tallalio.common.base.ExitDialogFragment
import ej.tallalio.easysearch.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PromptsAndUnlockTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clearFlags() {
        // The flags are static, so one test's home-key or recents state would otherwise leak into
        // the next.
        BaseActivity.isScreenOffShow = false
        BaseActivity.setHomeClick(false)
        BaseActivity.setRecentClick(false)
    }

    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun rateUs(home: MainActivity) = home.supportFragmentManager.findFragmentByTag("comment_on") as CommentOnUsFragment?
    private fun exitDialog(home: MainActivity) = home.supportFragmentManager.findFragmentByTag("exit") as ExitDialogFragment?
    private fun unlock() = app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
    /**
     * Mimics the system broadcast sent when a system key is pressed; "reason" names the key.
     */
    private fun systemKey(reason: String) = app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason))

    /**
     * The zero-length idle delivers the broadcast's work. The function returns false when nothing
     * was started, because the null-safe chain then compares null with the splash class name.
     */
    private fun startedSplash(home: MainActivity): Boolean {
        idleFor(0)
        return shadowOf(home).nextStartedActivity?.component?.className == SplashActivity::class.java.name
    }

    @Test
    fun rateUsComesOnTheThirdLaunchThenOnceAMonth() {
        // The first two launches show no rate-us dialog; the third does once its post runs.
        assertNull(rateUs(home()))
        assertNull(rateUs(home()))
        val third = home()
        idleFor(0)
        val dialog = rateUs(third)!!
        assertFalse(dialog.isCancelable)
        dialog.binding.confirmButton.performClick()
        assertEquals("market://details?id=" + app.packageName, shadowOf(third).nextStartedActivity.dataString)
        // A fourth launch in the same month shows nothing.
        assertNull(rateUs(home()))

        // Storing an old month in "use_month" makes the next launch count as a new month, so the
        // dialog comes back.
        app.getSharedPreferences("settings_data", Context.MODE_PRIVATE).edit().putString("use_month", "2000-01").commit()
        val nextMonth = home()
        idleFor(0)
        rateUs(nextMonth)!!.binding.cancelButton.performClick()
        // Cancelling the rate-us dialog opens the about screen rather than closing the prompt
        // quietly.
        assertEquals(AboutUsActivity::class.java.name, shadowOf(nextMonth).nextStartedActivity.component!!.className)
    }

    @Test
    fun backAsksBeforeLeaving() {
        val home = home()
        home.onBackPressed()
        idleFor(0)
        val dialog = exitDialog(home)!!
        assertFalse(dialog.isCancelable)
        // With no ad loaded, the exit dialog keeps its ad area hidden.
        assertEquals(View.GONE, dialog.binding.adContainer.visibility)
        dialog.binding.cancelButton.performClick()
        idleFor(0)
        assertNull(exitDialog(home))
        assertFalse(home.isFinishing)

        home.onBackPressed()
        idleFor(0)
        exitDialog(home)!!.binding.confirmButton.performClick()
        assertTrue(home.isFinishing)
    }

    @Test
    fun unlockShowsTheSplashOncePerUnlock() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        unlock()
        assertTrue(startedSplash(home))
        unlock()
        // A second unlock without returning to home does not show the splash again.
        assertFalse(startedSplash(home))
        // back on the home screen after the splash, the next unlock shows it again
        controller.pause().resume()
        unlock()
        assertTrue(startedSplash(home))

        controller.pause().resume()
        // The "homekey" and "recentapps" reasons suppress the splash on the next unlock, while
        // another reason such as "dream" does not.
        systemKey("homekey")
        unlock()
        assertFalse(startedSplash(home))
        controller.pause().resume()
        systemKey("recentapps")
        unlock()
        assertFalse(startedSplash(home))
        controller.pause().resume()
        systemKey("dream")
        unlock()
        assertTrue(startedSplash(home))

        // After destruction neither broadcast receiver may still be registered.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(app).registeredReceivers.none {
            it.intentFilter.hasAction(Intent.ACTION_USER_PRESENT) || it.intentFilter.hasAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
        })
    }

    @Test
    fun splashLeavesByItselfOrBySkipAndIgnoresBack() {
        // Set first to show that the splash clears the home-key flag when it finishes.
        BaseActivity.setHomeClick(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val skip = splash.findViewById<View>(R.id.custom_skip_button)
        assertEquals(View.GONE, skip.visibility)
        // Back is ignored while the splash runs.
        splash.onBackPressed()
        assertFalse(splash.isFinishing)
        // Still open at 800 ms and finished by 1200 ms, so the splash closes itself somewhere in
        // that window.
        idleFor(800)
        assertFalse(splash.isFinishing)
        idleFor(400)
        assertTrue(splash.isFinishing)
        assertFalse(BaseActivity.isHomeClick)

        val skipped = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        skipped.findViewById<View>(R.id.custom_skip_button).performClick()
        idleFor(0)
        assertTrue(skipped.isFinishing)
    }
}
