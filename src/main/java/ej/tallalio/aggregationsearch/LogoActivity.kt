/*
 * Runs the launch screen: on first launch it asks for privacy consent, and once consent is
 * recorded it starts the base SDK, shows a splash ad and then opens MainActivity. Closing the ad,
 * an ad error, tapping the skip button or returning after an ad click all lead to goToLaunch,
 * which posts the navigation runnable on the shared handler. The isToMain flag makes sure only one
 * of those posts starts MainActivity. The skip button starts hidden and is revealed 2500 ms after
 * onCreate unless navigation cancels it first.
 */
package ej.tallalio.aggregationsearch

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.qq.e.R

import ej.tallalio.aggregationsearch.ad.SearchAdManager
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.common.base.PrivacyDialogFragment
import ej.tallalio.common.newAd.AdListener
import ej.tallalio.common.newAd.AdManager
import ej.tallalio.easysearch.cn.databinding.ActivityLogoBinding

class LogoActivity :  AppCompatActivity() {
    lateinit var binding: ActivityLogoBinding

    /**
     * Set when the ad is clicked, so that onResume continues to MainActivity when the user comes
     * back from the ad's target.
     */
    private var bClicked = false
    private var handler = Handler()
    /**
     * Delay used by goToLaunch. The skip button sets it to 0, so navigation is posted to run on
     * the next loop pass instead of after one second.
     */
    private var AUTO_HIDE_DELAY_MILLIS: Long = 1000
    /**
     * goToLaunch can run several times, for example adClose plus onResume after a click, or
     * repeated skip taps, and each call posts the runnable again. Only the first run starts
     * MainActivity and finishes this activity.
     */
    private var isToMain = false
    private val runnable: Runnable = object : Runnable {
        override fun run() {
            // Cancels the pending skip-button reveal so the button does not appear on an activity
            // that is already leaving.
            handler.removeCallbacks(skipRunnable)
            if (!isToMain) {
                isToMain = true
                val intent = Intent(this@LogoActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    private val skipRunnable: Runnable = object : Runnable {
        override fun run() {
            binding.customSkipButton.visibility = View.VISIBLE
        }
    }

    private fun goToLaunch() {
        // With the default 1000 ms, an ad closed at time t leads to MainActivity at about t + 1 s.
        handler.postDelayed(runnable, AUTO_HIDE_DELAY_MILLIS)
    }

    private fun showLogoAd() {
        AdManager.instance
            .showGMSplashAd(
                this, binding.adsContainer, SearchAdManager.GM_SPLASH_AD, "",
                "", object : AdListener() {
                    override fun adShow() {}
                    override fun adClose() {
                        goToLaunch()
                    }

                    override fun adClick() {
                        // A click does not navigate by itself; onResume does it when the activity
                        // returns to the foreground.
                        bClicked = true
                    }

                    override fun adError(error: String) {
                        goToLaunch()
                    }
                }
            )
    }

    private fun showSecretDialog() {
        val privacyDialogFragment = PrivacyDialogFragment()
        privacyDialogFragment.setTitle(resources.getString(R.string.app_name))
        privacyDialogFragment.isCancelable = false
        privacyDialogFragment.setOnConfirmListener({ isConfirm ->
            privacyDialogFragment.dismiss()
            if (isConfirm) {
                // Saving openFirst = 1 makes later launches skip this dialog in onCreate. The SDK
                // is initialised before the ad is requested.
                Utils.put(this@LogoActivity, "openFirst", 1)
                SearchApplication.instance.initBaseSdk()
                showLogoAd()
            } else {
                // Samsung devices continue even when the dialog is declined
                var brand = Build.BRAND
                // Lowercasing lets the brand match whatever case the device reports.
                brand = brand.lowercase()
                if (brand == "samsung") {
                    Utils.put(this@LogoActivity, "openFirst", 1)
                    SearchApplication.instance.initBaseSdk()
                    showLogoAd()
                } else {
                    // On other devices, declining closes the launch screen without opening
                    // MainActivity.
                    finish()
                }
            }
        }, ej.tallalio.easysearch.cn.R.drawable.click_button_bg_2, ej.tallalio.easysearch.cn.R.drawable.click_button_bg_1)
        // Position 0 opens the privacy page and 1 opens the user agreement; other positions are
        // ignored. The dialog stays open while the page is shown.
        privacyDialogFragment.setOnUrlClickListener { position: Int ->
            if (position == 0) {
                val intent = Intent(this@LogoActivity, PrivacyActivity::class.java)
                startActivity(intent)
            } else if (position == 1) {
                val intent = Intent(this@LogoActivity, UserTreatyActivity::class.java)
                startActivity(intent)
            }
        }
        privacyDialogFragment.show(supportFragmentManager, "privacy_dialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val params = window.attributes
            // On Android P and later, the layout may extend into the display cutout area.
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
        super.onCreate(savedInstanceState)
        binding = ActivityLogoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A stored value of 0, which is also the default, means consent has not been recorded yet.
        val isFirstOpen = Utils.get(this, "openFirst", 0)
        if (isFirstOpen == 0) {
            showSecretDialog()
        } else {
            showLogoAd()
        }
        binding.customSkipButton.setOnClickListener { view: View? ->
            AUTO_HIDE_DELAY_MILLIS = 0
            goToLaunch()
        }
        binding.customSkipButton.visibility = View.GONE
        // Reveals the skip button 2.5 s after launch, provided navigation has not removed this
        // callback first.
        handler.postDelayed(skipRunnable, 2500)
    }

    override fun onResume() {
        super.onResume()

        if (bClicked) {
            goToLaunch()
        }
    }

    private fun showPermissionDialog() {
    }
}
