/*
 * Robolectric tests that run the app against `MakerServer`, a local server. Each test starts it
 * with a latest release and, optionally, a certificate. The app reports the device and gets back a
 * DEVICE_ID. It stores device ids read from `easysearch.device.*` system properties, and it checks
 * for updates to show `AppUpdateDialogFragment`. Those calls run on IO threads, so `waitFor` polls
 * the main looper until a condition holds, and `settle` waits a fixed time before checking that
 * something did not happen. The server, the system properties and the `Utils` preferences are
 * shared state; `@After` closes and clears the first two.
 */
package ej.tallalio.aggregationsearch

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ej.tallalio.aggregationsearch.manager.DeviceInfoReportWork
import ej.tallalio.aggregationsearch.manager.GlobalInfoManager
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.easysearch.cn.R
import makerserver.MakerServer
import org.junit.After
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
class MakerServerJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server: MakerServer? = null

    /**
     * The name is built from the number, so `release(5)` is named "2.5.0", and the update dialog
     * shows it. Releases are optional unless `forced` is set.
     */
    private fun release(version: Int, forced: Boolean = false) =
        MakerServer.Release(version, "2.$version.0", "2026-12-01", "修复问题，提升速度", forced)

    @After
    fun stop() {
        server?.close()
        // System properties outlive the test, so they are cleared to keep the id tests
        // independent.
        listOf("oaid", "vaid", "aaid").forEach { System.clearProperty("easysearch.device.$it") }
    }

    /** Runs the main looper until the condition holds (the app's calls run on IO threads). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle after the loop runs callbacks posted just as the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Proves an absence. It idles the looper for 1.5 s of real time, long enough for background
     * calls to finish, and the condition only becomes true when that time is up.
     */
    private fun settle() {
        val end = System.currentTimeMillis() + 1500
        waitFor { System.currentTimeMillis() > end }
    }

    private fun updateDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentByTag("app_update") as AppUpdateDialogFragment?

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun homeReportsTheDeviceAndKeepsTheAssignedId() {
        server = MakerServer.start(release(1), "cert")
        home()
        waitFor { Utils.get(app, "DEVICE_ID", "") != "" }
        val id = Utils.get(app, "DEVICE_ID", "") as String
        assertTrue(id.startsWith("D"))
        // Reporting again must keep the id the server assigned first rather than replace it.
        DeviceInfoReportWork().reportDevice(app)
        assertEquals(id, Utils.get(app, "DEVICE_ID", ""))

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // Five taps reveal the ids, and the about screen must show the same id the server
        // assigned.
        repeat(5) { about.findViewById<View>(R.id.about_us_app_image).performClick() }
        waitFor { about.findViewById<TextView>(R.id.device_id_view).visibility == View.VISIBLE }
        assertEquals("DEVICE_ID: $id", about.findViewById<TextView>(R.id.device_id_view).text)
    }

    @Test
    fun validDeviceIdsAreKeptAndAllZeroOnesAreNot() {
        server = MakerServer.start(release(1), "cert")
        // One well-formed id, one made only of zeros and one short value. Only the all-zero one
        // should be dropped.
        System.setProperty("easysearch.device.oaid", "8f14e45f-ceea-467f-a0e6-b3d1c1b0a1c2")
        System.setProperty("easysearch.device.vaid", "00000000-0000-0000-0000-000000000000")
        System.setProperty("easysearch.device.aaid", "5a6b7c8d")
        home()
        // The stored aaid serves as the signal that the ids have been written.
        waitFor { Utils.get(app, "user_aaid", "") != "" }
        assertEquals("8f14e45f-ceea-467f-a0e6-b3d1c1b0a1c2", Utils.get(app, "user_oaid", ""))
        assertEquals("", Utils.get(app, "user_vaid", ""))
        assertEquals("5a6b7c8d", Utils.get(app, "user_aaid", ""))
        // `GlobalInfoManager` reports the same aaid that was stored in preferences.
        assertEquals("5a6b7c8d", GlobalInfoManager.instance.getDeviceInfo(app).aaid)
    }

    @Test
    fun withoutCertificateNoIdsAreStored() {
        // Without a certificate the server still assigns a DEVICE_ID, but no device ids get
        // stored.
        server = MakerServer.start(release(1), null)
        System.setProperty("easysearch.device.oaid", "8f14e45f")
        home()
        waitFor { Utils.get(app, "DEVICE_ID", "") != "" }
        assertEquals("", Utils.get(app, "user_oaid", ""))
        server!!.close()
        server = null
        // A later launch with the server gone must not store the ids either.
        home()
        settle()
        assertEquals("", Utils.get(app, "user_oaid", ""))
    }

    @Test
    fun optionalUpdateCanBeDeclinedForThisVersion() {
        server = MakerServer.start(release(5), "cert")
        // Seeded because the update check is skipped without a DEVICE_ID, as the no-update test
        // shows.
        Utils.put(app, "DEVICE_ID", "D00000001")
        val home = home()
        waitFor { updateDialog(home) != null }
        val dialog = updateDialog(home)!!
        // An optional update shows the two-button group and the "don't remind me" row, and hides
        // the single forced button.
        assertEquals(View.VISIBLE, dialog.binding.buttonGroup.visibility)
        assertEquals(View.VISIBLE, dialog.binding.noAgainGroup.visibility)
        assertEquals(View.GONE, dialog.binding.updateButton.visibility)
        assertEquals("版本号：2.5.0", dialog.binding.versionNameView.text)
        // Ticking the row and then cancelling records version 5 as declined.
        dialog.binding.noAgainGroup.performClick()
        dialog.binding.cancelButton.performClick()
        assertEquals(5, Utils.get(app, "no_update_app_version", 0))

        // The same version is not offered again on the next launch.
        val again = home()
        settle()
        assertNull(updateDialog(again))

        // A newer release, 6, is offered even though 5 was declined.
        server!!.setLatest(release(6))
        val newer = home()
        waitFor { updateDialog(newer) != null }
        updateDialog(newer)!!.binding.confirmButton.performClick()
        val store = shadowOf(newer).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=" + app.packageName, store.dataString)
        // Confirming an optional update opens the store but leaves home open.
        assertFalse(newer.isFinishing)
    }

    @Test
    fun forcedUpdateHasOneButtonAndClosesHome() {
        server = MakerServer.start(release(5, forced = true), "cert")
        Utils.put(app, "DEVICE_ID", "D00000001")
        // A declined version is preset to show that a forced update ignores it; after the tap the
        // value is reset to 0.
        Utils.put(app, "no_update_app_version", 5)
        val home = home()
        waitFor { updateDialog(home) != null }
        val dialog = updateDialog(home)!!
        assertEquals(View.VISIBLE, dialog.binding.updateButton.visibility)
        assertEquals(View.GONE, dialog.binding.buttonGroup.visibility)
        dialog.binding.updateButton.performClick()
        assertEquals(0, Utils.get(app, "no_update_app_version", -1))
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).nextStartedActivity.action)
        // A forced update closes home after sending the user to the store.
        assertTrue(home.isFinishing)
    }

    @Test
    fun noUpdateOrNoServerShowsNothing() {
        Utils.put(app, "DEVICE_ID", "D00000001")
        server = MakerServer.start(release(1), "cert")
        val home = home()
        // With version 1 as the latest release no dialog appears, while versions 5 and 6 do show
        // one.
        settle()
        assertNull(updateDialog(home))
        server!!.close()
        server = null
        val offline = home()
        settle()
        assertNull(updateDialog(offline))
        // and without a DEVICE_ID the check is not made at all
        Utils.put(app, "DEVICE_ID", "")
        server = MakerServer.start(release(5), "cert")
        val first = home()
        settle()
        assertNull(updateDialog(first))
    }

    @Test
    fun aboutUsShowsTheDotAndChecksForUpdates() {
        // When a newer release exists, the about screen shows an update dot. Tapping the update
        // row opens the dialog without the "don't remind me" row.
        server = MakerServer.start(release(5), "cert")
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val dot = about.findViewById<ImageView>(R.id.app_update_tips_view)
        waitFor { dot.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, dot.visibility)
        about.findViewById<View>(R.id.update_app_group).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = updateDialog(about)!!
        assertEquals(View.GONE, dialog.binding.noAgainGroup.visibility)

        // With no newer release there is no dot, and tapping the row gives a toast instead of a
        // dialog.
        server!!.setLatest(release(1))
        val latest = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        settle()
        assertEquals(View.GONE, latest.findViewById<ImageView>(R.id.app_update_tips_view).visibility)
        latest.findViewById<View>(R.id.update_app_group).performClick()
        assertEquals("当前安装的已经是最新版本啦！", ShadowToast.getTextOfLatestToast())
        assertNull(updateDialog(latest))
    }
}
