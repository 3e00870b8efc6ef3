/*
 * Shows a full-screen splash ad and closes itself once the ad is closed, skipped, clicked or
 * fails. onCreate requests the ad, hides the skip button and reveals it one second later through
 * skipRunnable. Every exit path goes through hide(), which schedules runnable after
 * AUTO_HIDE_DELAY_MILLIS. Ad close, ad click and the skip button first drop that delay to zero, so
 * finishing is immediate. An ad error keeps the default 1000 ms delay.
 */
package ej.tallalio.aggregationsearch

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import ej.tallalio.aggregationsearch.ad.SearchAdManager
import ej.tallalio.common.newAd.AdListener
import ej.tallalio.common.newAd.AdManager
import ej.tallalio.easysearch.cn.databinding.ActivityLogoBinding

class SplashActivity : Activity() {

    /**
     * Set when the ad is tapped, so that onResume finishes the splash once the user returns from
     * wherever the ad led.
     */
    private var isClicked = false
    private var AUTO_HIDE_DELAY_MILLIS: Long = 1000

    private var handler = Handler()

    /**
     * Cancels any pending skip-button reveal before finishing, so it does not fire after finish,
     * and passes false to BaseActivity.setHomeClick and setRecentClick.
     */
    private val runnable = object:Runnable{
        override fun run() {
            handler.removeCallbacks(skipRunnable)
            BaseActivity.setHomeClick(false)
            BaseActivity.setRecentClick(false)
            finish()
        }
    }

    private val skipRunnable = object : Runnable{
        override fun run() {
            binding.customSkipButton.visibility = View.VISIBLE
        }
    }

    private fun hide() {
        // Removing first keeps at most one pending finish, so repeated calls restart the countdown
        // instead of stacking finishes.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable,AUTO_HIDE_DELAY_MILLIS)
    }

    lateinit var binding: ActivityLogoBinding
    private var adLayout: LinearLayout? = null

    private fun showLogoAd() {
        AdManager.getInstance().showGMSplashAd(this, binding.adsContainer, SearchAdManager.GM_SPLASH_AD, "", "",
            object : AdListener() {
                override fun adClose() {
                    AUTO_HIDE_DELAY_MILLIS = 0
                    hide()

                }

                override fun adShow() {

                }

                override fun adClick() {
                    isClicked = true
                    // Only zeroes the delay; the finish itself waits until onResume sees
                    // isClicked.
                    AUTO_HIDE_DELAY_MILLIS = 0
                }

                override fun adError(error: String) {
                    hide()
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.window.requestFeature(Window.FEATURE_NO_TITLE)
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // 设置显示区域可以到刘海屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val lp = this.window.attributes
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            this.window.attributes = lp
        }
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        super.onCreate(savedInstanceState)

        binding = ActivityLogoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 加载logo广告
        showLogoAd()

        binding.customSkipButton.setOnClickListener {
            AUTO_HIDE_DELAY_MILLIS = 0
            hide()
        }
        binding.customSkipButton.visibility = View.GONE
        handler.postDelayed(skipRunnable,1000)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isClicked) {
            hide()
        }
    }

    /**
     * Left empty so that Back cannot leave the splash early.
     */
    override fun onBackPressed() {

    }

}
