/*
 * Displays the user agreement web page behind a blocking wait dialog. onCreate loads the page,
 * shows the dialog and posts a 20-second timeout together. Whichever comes first, onPageFinished
 * or the timeout, dismisses the dialog, and onPageFinished also cancels the timeout. On the
 * timeout path, a toast tells the user the page may be incomplete and asks them to go back and
 * re-enter.
 */
package ej.tallalio.aggregationsearch

import android.os.Bundle
import android.os.Handler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import ej.tallalio.aggregationsearch.utils.StatusBarUtils
import ej.tallalio.easysearch.cn.R
import ej.tallalio.easysearch.cn.databinding.ActivityUserTreatyBinding

class UserTreatyActivity : BaseActivity() {

    private val handler = Handler()
    private val runnable = object : Runnable {
        override fun run() {
            dismissWaitDialog()
            Toast.makeText(this@UserTreatyActivity, "网络不畅，若页面未完整显示请您返回后重新进入", Toast.LENGTH_SHORT).show()
        }
    }

    private var waitDialogFragment: WaitDialogFragment? = null

    lateinit var binding: ActivityUserTreatyBinding

    private fun dismissWaitDialog() {
        if (waitDialogFragment != null) {
            // Skips dismissal while the fragment has no dialog.
            if (waitDialogFragment!!.dialog != null) {
                waitDialogFragment!!.dismissAllowingStateLoss()
            }
        }
    }

    private fun showWaitDialog() {
        // The fragment is created only once and never cleared, so a second call after dismissal
        // shows nothing.
        if (waitDialogFragment == null) {
            waitDialogFragment = WaitDialogFragment()
            waitDialogFragment!!.isCancelable = false
            waitDialogFragment!!.show(supportFragmentManager, "wait_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserTreatyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, R.color.main_top_color)
        binding.backView.setOnClickListener {
            finish()
        }
        binding.webView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            textSize = WebSettings.TextSize.NORMAL
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                handler.removeCallbacks(runnable)
                dismissWaitDialog()
            }
        }
        binding.webView.loadUrl("https://www.app-vendor.example/user-agreement/")
        showWaitDialog()

        handler.postDelayed(runnable, 20000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending timeout so that its toast and dismissal do not run after the activity
        // is gone.
        handler.removeCallbacks(runnable)
    }

}
