/*
 * Robolectric tests of the web screen's download path and of picture saving on the about screen.
 * download() fires the listener that the web screen set on its CustomWebView, as the WebView does
 * for a file link. Without storage permission, the flow goes through the permission_tips dialog,
 * the system request answered by answer(), then the HintDialog that confirms the address.
 * Confirming enqueues a DownloadManager request, and the completion broadcast for that id posts a
 * notification. A denial must lead to the app's details settings. Destroying the screen must
 * unregister its completion receiver.
 */
package ej.tallalio.aggregationsearch

import android.Manifest
import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ej.tallalio.aggregationsearch.dialog.HintDialog
import ej.tallalio.aggregationsearch.view.CustomWebView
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
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val file = "https://files.example/docs/report.pdf"
    /**
     * Both flows ask for this permission; granting it beforehand skips the tips dialog.
     */
    private val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The extras give the web screen a start address and a search text. setup runs create, start
     * and resume, so the web view and its listeners exist.
     */
    private fun web() = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent(app, WebActivity::class.java).putExtra("search_text_tag", "https://files.example/").putExtra("search_content_tag", "files")
    ).setup()

    private fun download(web: WebActivity, url: String) {
        // Takes the listener the screen registered through the shadow web view and calls it with
        // an empty content disposition, a pdf mime type and a length of 10.
        shadowOf(web.findViewById<CustomWebView>(R.id.search_web)).downloadListener
            .onDownloadStart(url, "agent", "", "application/pdf", 10)
        idle()
    }

    private fun dialogButton(activity: FragmentActivity, tag: String, id: Int) =
        activity.supportFragmentManager.findFragmentByTag(tag)!!.let { (it as androidx.fragment.app.DialogFragment).dialog!!.findViewById<View>(id) }

    /** Answers the system's permission request that the permission stand-in made, as the system does. */
    private fun answer(activity: FragmentActivity, granted: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission
        // The screen's request must include storage; any other permission means the wrong thing
        // was asked for.
        assertTrue(request.requestedPermissions.contains(storage))
        // Granting in the shadow first makes later permission checks agree with the result
        // delivered below.
        if (granted) shadowOf(app).grantPermissions(storage)
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // These extras are the form in which the platform delivers permission results to an
        // activity. Every requested permission gets the same result.
        val data = Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result })
        // dispatchRequestPermissionsResult is not public, so it is called by reflection. It routes
        // the result to the activity's permission callbacks as a real answer would.
        ReflectionHelpers.callInstanceMethod<Any>(
            activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, data)
        )
        idle()
    }

    /**
     * Lists every notification posted so far; the tests compare its size and titles after each
     * broadcast.
     */
    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun emptyLinkDoesNothing() {
        val web = web().get()
        // An empty address shows neither the confirm dialog nor the permission tips.
        download(web, "")
        assertTrue(web.supportFragmentManager.fragments.none { it is HintDialog || it is SensitivePermissionsTipsDialogFragment })
    }

    @Test
    fun grantedDownloadIsConfirmedEnqueuedAndNotifiedWhenDone() {
        // a device's layout: the public folders lie in the external storage
        val sdcard = Files.createTempDirectory("sdcard")
        // Both the storage root and the public folders point at a temporary directory, so the
        // request gets a real destination path.
        ShadowEnvironment.setExternalStorageDirectory(sdcard)
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard)
        // The permission is granted up front, so the confirm dialog comes straight away.
        shadowOf(app).grantPermissions(storage)
        val controller = web()
        val web = controller.get()
        download(web, file)
        val hint = web.supportFragmentManager.fragments.filterIsInstance<HintDialog>().single()
        assertEquals("Download", hint.dialog!!.findViewById<TextView>(R.id.hint_popup_title).text)
        assertEquals(file, hint.dialog!!.findViewById<TextView>(R.id.delete_text).text)
        // Confirming enqueues the download.
        hint.dialog!!.findViewById<View>(R.id.right_button).performClick()

        val manager = app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        assertEquals(1, shadowOf(manager).requestCount)
        // Only one download has been enqueued, so the first row holds its id.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndex(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        assertEquals(file, request.uri.toString())
        // The file name comes from the last path segment of the address.
        assertEquals("report.pdf", request.destination.lastPathSegment)

        // A completion for an id this screen never enqueued posts nothing, which shows that the
        // receiver matches the id.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1))
        idle()
        assertTrue(notifications().isEmpty())

        // The matching id posts one notification titled with the file name. Its intent opens the
        // file with the download's mime type.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        val notification = notifications().single()
        assertEquals("report.pdf", shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.download_over), shadowOf(notification).contentText)
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("application/pdf", open.type)
        assertEquals("report.pdf", open.data!!.lastPathSegment)

        // A repeated broadcast for the same id posts a second notification instead of replacing
        // the first.
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idle()
        assertEquals(2, notifications().size)

        // a second download from the same screen, its address carrying a query
        download(web, "https://files.example/docs/notes.pdf?v=2")
        // last() takes the hint dialog just shown for the second address.
        web.supportFragmentManager.fragments.filterIsInstance<HintDialog>().last().dialog!!.findViewById<View>(R.id.right_button).performClick()
        // The second request received the next id, the very id that was ignored earlier.
        val second = shadowOf(manager).getRequest(id + 1)
        // The query part is dropped, so the name ends at the path.
        assertEquals("notes.pdf", shadowOf(second).destination.lastPathSegment)
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1))
        idle()
        // Titles are checked in the order the notifications were posted.
        assertEquals(listOf("report.pdf", "report.pdf", "notes.pdf"), notifications().map { shadowOf(it).contentTitle })

        controller.pause().stop().destroy()
        // Taking the lifecycle through destroy must leave no completion receiver registered.
        assertTrue(shadowOf(app).registeredReceivers.none { it.broadcastReceiver is WebActivity.DownloadBroadcastReceiver })
    }

    @Test
    fun missingPermissionIsExplainedThenAsked() {
        val web = web().get()
        download(web, file)
        // Without the permission the screen first explains why, with a message that mentions
        // downloading.
        val tips = web.supportFragmentManager.findFragmentByTag("permission_tips") as SensitivePermissionsTipsDialogFragment
        assertTrue(tips.binding.messageView.text.contains("下载"))
        // Cancel closes the tips, and no system request follows.
        dialogButton(web, "permission_tips", R.id.cancel_button).performClick()
        idle()
        assertNull(web.supportFragmentManager.findFragmentByTag("permission_tips"))
        assertNull(shadowOf(web).lastRequestedPermission)

        // Asking again shows the tips once more; this time confirm leads to the system request.
        download(web, file)
        dialogButton(web, "permission_tips", R.id.confirm_button).performClick()
        idle()
        answer(web, granted = true)
        // After the grant, the confirm dialog appears without another download call, so the
        // pending address survives the permission request.
        assertEquals(file, web.supportFragmentManager.fragments.filterIsInstance<HintDialog>().single().dialog!!.findViewById<TextView>(R.id.delete_text).text)
    }

    @Test
    fun deniedPermissionOpensTheAppSettings() {
        val web = web().get()
        download(web, file)
        dialogButton(web, "permission_tips", R.id.confirm_button).performClick()
        idle()
        answer(web, granted = false)
        // A denial shows no confirm dialog and opens the app's details page in settings for this
        // package.
        assertTrue(web.supportFragmentManager.fragments.none { it is HintDialog })
        val settings = shadowOf(web).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)
    }

    @Test
    fun aboutUsSavesThePictureOnceStorageIsGranted() {
        // The image click and the save button of the about screen go through the same permission
        // flow.
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.findViewById<View>(R.id.about_us_image_view).performClick()
        idle()
        dialogButton(about, "permission_tips", R.id.confirm_button).performClick()
        idle()
        // When permission is denied, settings opens and the picture is not saved.
        answer(about, granted = false)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(about).nextStartedActivity.action)
        assertFalse(ShadowToast.showedToast("图片已保存到相册"))

        about.findViewById<View>(R.id.save_us_button).performClick()
        idle()
        dialogButton(about, "permission_tips", R.id.confirm_button).performClick()
        idle()
        // Once permission is granted, the picture is saved and the saved toast shows.
        answer(about, granted = true)
        assertTrue(ShadowToast.showedToast("图片已保存到相册"))
    }
}
