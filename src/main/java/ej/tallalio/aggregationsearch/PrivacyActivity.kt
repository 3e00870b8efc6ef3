/*
 * Shows a web page in a WebView, using the "title" and "url" intent extras. When either is missing
 * or empty, it falls back to the privacy policy title resource and a fixed URL. A non-cancelable
 * wait dialog is shown during loading, along with a 20-second timeout. If onPageFinished fires
 * first, it cancels the timeout and dismisses the dialog; otherwise the timeout dismisses the
 * dialog and shows a toast. onDestroy removes any pending timeout.
 */
package ej.tallalio.aggregationsearch

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast

import ej.tallalio.aggregationsearch.utils.StatusBarUtils
import ej.tallalio.easysearch.cn.R
import ej.tallalio.easysearch.cn.databinding.ActivityPrivacyBinding

class PrivacyActivity : BaseActivity() {
    /**
     * Stays null until showWaitDialog creates it, and is never reset afterwards.
     */
    private var waitDialogFragment: WaitDialogFragment? = null
    lateinit var binding: ActivityPrivacyBinding
    private fun dismissWaitDialog() {
        // Dismisses only once the fragment's dialog exists; before that, the call does nothing.
        if (waitDialogFragment != null && waitDialogFragment!!.dialog != null) {
            waitDialogFragment!!.dismissAllowingStateLoss()
        }
    }

    private fun showWaitDialog() {
        // A second call does nothing, so the wait dialog is shown at most once for each activity
        // instance.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    private var handler = Handler()
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            dismissWaitDialog()
            Toast.makeText(this@PrivacyActivity, "网络不畅，若页面未完整显示请您返回后重新进入", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, R.color.main_top_color)
        val backButton = findViewById<ImageView>(R.id.back_view)
        backButton.setOnClickListener { view: View? -> finish() }
        // Missing extras become empty strings, so the isEmpty checks below treat absent and empty
        // values the same way.
        var title = intent.getStringExtra("title")
        if (title == null) title = ""
        var url = intent.getStringExtra("url")
        if (url == null) url = ""
        if (TextUtils.isEmpty(title)) {
            binding.titleView.text = resources.getString(R.string.privacy_policy)
        } else {
            binding.titleView.text = title
        }
        val settings = binding.webView.settings
        // Together with the wide viewport, this zooms the page out to fit the screen width.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setSupportZoom(true)
        settings.textSize = WebSettings.TextSize.NORMAL
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, s: String) {
                super.onPageFinished(webView, s)
                // Cancels the timeout so the toast does not appear after a page has finished
                // loading.
                handler.removeCallbacks(runnable)
                dismissWaitDialog()
            }
        }
        if (TextUtils.isEmpty(url)) {
            binding.webView.loadUrl("https://www.app-vendor.example/privacy-policy/")
        } else {
            binding.webView.loadUrl(url)
        }
        showWaitDialog()
        // The timeout is 20 × 1000 = 20000 ms, counted from when loading starts.
        handler.postDelayed(runnable, 20 * 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timeout from running against an activity that has already been destroyed.
        handler.removeCallbacks(runnable)
    }
}
