/*
 * Settings screen that binds each row to its action: the about page, the market rating,
 * recommended apps, a plain-text share with a market link, two info pages shown in
 * PrivacyActivity, and saving the company WeChat picture. It also shows a banner ad and shows or
 * hides the banner's container according to the ad's result. Saving the picture first checks the
 * storage permission. If the permission is missing, the rationale dialog appears, and only its
 * confirm button starts the real request: a grant saves the picture and a denial opens the
 * permission settings page.
 */
package ej.tallalio.aggregationsearch

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import ej.tallalio.aggregationsearch.ad.SearchAdManager
import ej.tallalio.aggregationsearch.utils.StatusBarUtils
import ej.tallalio.common.base.BaseUtils
import ej.tallalio.common.base.RecommendActivity
import ej.tallalio.common.newAd.AdListener
import ej.tallalio.common.newAd.AdManager
import ej.tallalio.easysearch.cn.R
import ej.tallalio.easysearch.cn.databinding.ActivitySettingsBinding

class SettingsActivity : BaseActivity() {
    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, R.color.main_top_color)
        binding.backView.setOnClickListener { finish() }
        binding.aboutMeView.setOnClickListener {
            startActivity(Intent(this, AboutUsActivity::class.java))
        }
        binding.favourableCommentView.setOnClickListener {
            BaseUtils.goMarketToCommentOnUs(this)
        }
        binding.moreProductView.setOnClickListener {
            startActivity(Intent(this, RecommendActivity::class.java))
        }
        binding.shareOtherView.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // The shared text is the app name followed by a market link built from this
                // package's name.
                putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "：market://details?id=" + packageName)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
        }
        binding.deviceInfoView.setOnClickListener {
            // Both info rows go through openPage, which passes a fixed title and address as the
            // title and url extras.
            openPage("设备信息收集清单", "https://www.app-vendor.example/device-info/")
        }
        binding.sdkInfoView.setOnClickListener {
            openPage("第三方SDK目录", "https://www.app-vendor.example/sdk-list/")
        }
        // The company WeChat picture is what the user scans in WeChat to follow the account.
        binding.wechatSubscribeView.setOnClickListener { saveCompanyWXPicture() }
        // The banner container is shown only once the ad reports that it is showing, and it is
        // hidden on error.
        AdManager.instance.showGMBannerAd_1(this, binding.bannerGroup, SearchAdManager.GM_BANNER_AD, object : AdListener() {
            override fun adShow() {
                binding.bannerGroup.visibility = View.VISIBLE
            }

            override fun adError(error: String?) {
                binding.bannerGroup.visibility = View.GONE
            }
        })
    }

    private fun openPage(title: String, url: String) {
        val intent = Intent(this, PrivacyActivity::class.java)
        intent.putExtra("title", title)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun saveCompanyWXPicture() {
        // Already granted: the picture is saved at once and neither dialog appears.
        if (XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
            // This is the utils BaseUtils, not the common BaseUtils imported above, hence the full
            // name.
            ej.tallalio.aggregationsearch.utils.BaseUtils.saveCompanyWXPicture(this)
            return
        }
        SensitivePermissionsTipsDialogFragment.showPermissionTipsDialog(this, Permission.WRITE_EXTERNAL_STORAGE,
            object : SensitivePermissionsTipsDialogFragment.OnPermissionRequest {
                override fun onRequest() {
                    XXPermissions.with(this@SettingsActivity).permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                                ej.tallalio.aggregationsearch.utils.BaseUtils.saveCompanyWXPicture(this@SettingsActivity)
                            }

                            // Any denial, temporary or permanent, leads to the permission settings
                            // page, since never is not checked.
                            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                                XXPermissions.startPermissionActivity(this@SettingsActivity, Permission.WRITE_EXTERNAL_STORAGE)
                            }
                        })
                }
            })
    }
}
