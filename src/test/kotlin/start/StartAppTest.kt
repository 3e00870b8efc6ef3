/*
 * Walks the app from its launcher activity through each screen it starts, next to a local
 * MakerServer that the use block closes when the test ends. Each step idles the main looper and
 * saves a screenshot with dialogs drawn on top. It taps the consent dialog's confirm button if one
 * is shown, then idles three seconds for a next activity and builds it. The walk ends on the first
 * screen that starts nothing. show numbers its files through the shared shots counter, and at
 * least two screens must be reached.
 */
package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ej.tallalio.easysearch.cn.R
import makerserver.MakerServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start, as the Android launcher does it: the manifest's launcher activity in the app's
 * Application. Each screen it reaches is written to target/start/N-Name.png and its texts are
 * printed. On the consent dialog it taps "agree", as a first-time user does. The maker's server
 * stand-in runs beside it on this machine.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    /**
     * The folder is relative to the working directory. shots numbers the pictures in the order
     * taken.
     */
    private val out = File("target/start")
    private var shots = 0

    @Test
    fun startFromLauncher() = MakerServer.start(MakerServer.Release(1, "1.0.0", "2026-12-01", "", false), "oaid-cert").use {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest, and its class is loaded by name, so the test
        // follows whatever activity the manifest names.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        out.mkdirs()
        while (true) {
            // Half a second lets the new screen post its first work before it is drawn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            show(activity)
            val consent = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("privacy_dialog") as DialogFragment?
            consent?.dialog?.findViewById<View>(R.id.confirm_button)?.performClick()
            // Three seconds of looper time runs delayed tasks due within that span, so a screen
            // that starts the next one on a timer is caught here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // Stops at the first screen that started no activity.
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        assertTrue(shots >= 2)
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog }.filter { it.isShowing }
        for (dialog in dialogs) {
            val view = dialog.window!!.decorView
            canvas.save()
            // Centres each dialog on the screen. A 1080x1920 root and an 800x600 dialog give an
            // offset of (140, 660).
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        // The counter is incremented first, so the first file is 1-Name.png.
        val file = File(out, "${++shots}-${activity.javaClass.simpleName}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${activity.javaClass.simpleName}: ${file.path}")
        printTexts(root)
        dialogs.forEach { printTexts(it.window!!.decorView) }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView) {
            // An empty EditText prints its hint instead, so blank boxes still show what they ask
            // for.
            val text = if (view.text.isEmpty() && view is EditText) view.hint else view.text
            if (!text.isNullOrEmpty()) println("  $text")
        }
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
