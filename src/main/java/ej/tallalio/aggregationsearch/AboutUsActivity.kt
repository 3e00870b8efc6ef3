/*
 * Runs an about screen. On creation it fetches update info in the background, then shows or hides
 * an update badge based on the result. It also wires taps on each row to actions such as copying
 * ids, opening pages and legal screens, starting a support chat or saving a picture after a
 * storage permission check. The fetched result and the badge flag are shared by the fetch, the
 * update row and the update dialog. The update row can offer the dialog only after the fetch has
 * stored a result that has a version and an isUpdate above -1.
 */
package ej.tallalio.aggregationsearch

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

import ej.tallalio.aggregationsearch.manager.GlobalInfoManager
import ej.tallalio.aggregationsearch.manager.QuickSignInManager
import ej.tallalio.aggregationsearch.net.NetManager
import ej.tallalio.aggregationsearch.utils.StatusBarUtils
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.aggregationsearch.vo.AppUpdateResult
import ej.tallalio.common.base.BaseUtils
import ej.tallalio.easysearch.cn.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutUsActivity : BaseActivity() {
    /**
     * Stays null until the background fetch in onCreate returns. It also stays null when that
     * fetch fails, and the update row treats that case as already up to date.
     */
    private var appUpdateResult: AppUpdateResult? = null
    /**
     * Tracks whether the update badge is visible; the fetch, the update row and the dialog's
     * confirm handler all write it.
     */
    private var isShowAppUpdateTipsView: Boolean = false

    /**
     * Blocks on execute(), so it must run off the main thread, as onCreate arranges on
     * Dispatchers.IO. Any exception is swallowed and yields null, including the non-null assertion
     * failing on an empty body.
     */
    private fun getAppUpdateResult(): AppUpdateResult? {
        var appUpdateResult: AppUpdateResult? = null
        try {
            val globalParams =
                GlobalInfoManager.instance.getGlobalParams(this@AboutUsActivity)
            val appUpdateResponse = NetManager.getCustomHttpService()
                .getUpdateAppInfo("https://api.appmaker.example/api/product/isUpdateApp", globalParams, "").execute().body()
            appUpdateResult = appUpdateResponse!!.result
        } catch (e: Exception) {
        }
        return appUpdateResult
    }

    /**
     * Setting isCancelable to false stops back presses and outside taps from dismissing the
     * dialog. On confirm, the handler hides the badge, starts the update through BaseUtils and
     * dismisses the dialog. It exits the whole application only when isUpdate equals 1.
     */
    private fun showAppUpdateDialog(appUpdateResult: AppUpdateResult) {
        val appUpdateDialogFragment = AppUpdateDialogFragment()
        appUpdateDialogFragment.isCancelable = false
        appUpdateDialogFragment.setAppUpdateResult(appUpdateResult)
        appUpdateDialogFragment.setMustAppUpdate(true)
        appUpdateDialogFragment.setOnConfirmListener(object: AppUpdateDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                isShowAppUpdateTipsView = false
                findViewById<ImageView>(R.id.app_update_tips_view).visibility = View.GONE
                BaseUtils.updateApp(this@AboutUsActivity)
                appUpdateDialogFragment.dismiss()
                if (appUpdateResult.isUpdate == 1) {
                    SearchApplication.instance.exit()
                }
            }
        })
        appUpdateDialogFragment.show(supportFragmentManager, "app_update")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        StatusBarUtils.setStatusBarColor(this, R.color.main_color)

        // Fetches on IO and switches to Main before touching views. The badge shows only for a
        // non-null version with isUpdate above -1, so a null result or an isUpdate of -1 hides it.
        lifecycleScope.launch(Dispatchers.IO) {
            appUpdateResult = getAppUpdateResult()
            withContext(Dispatchers.Main) {
                if (appUpdateResult?.version != null && appUpdateResult!!.isUpdate > -1) {
                    findViewById<ImageView>(R.id.app_update_tips_view).visibility = View.VISIBLE
                    isShowAppUpdateTipsView = true
                } else {
                    findViewById<ImageView>(R.id.app_update_tips_view).visibility = View.GONE
                    isShowAppUpdateTipsView = false
                }
            }
        }
        findViewById<ImageView>(R.id.back_view).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.version_name).let {
            it.text = resources.getString(R.string.version) + " " + Utils.getVersionName(this)
        }
        // Repeated taps on the app icon reveal the device and user ids
        var testClickCount = 0
        findViewById<ImageView>(R.id.about_us_app_image).let {
            it.setOnClickListener {
                // The check runs before the increment, so the fifth tap is the first to reveal the
                // ids. Taps one to four raise the count to 4; tap five sees 4, resets to 0, then
                // increments to 1. After that, every fourth tap reveals the ids again. The icon
                // stays unclickable until the views are filled, so taps during the load cannot
                // start a second load.
                if (testClickCount >= 4) {
                    val aboutUsImageViewView = findViewById<ImageView>(R.id.about_us_app_image)
                    aboutUsImageViewView.isClickable = false
                    testClickCount = 0
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Reads the stored device id with an empty default; the user id is always
                        // the fixed placeholder string.
                        val deviceId = Utils.get(this@AboutUsActivity, "DEVICE_ID", "")
                        val userId = "无"
                        withContext(Dispatchers.Main){
                            findViewById<TextView>(R.id.device_id_view).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.user_id_view).visibility = View.VISIBLE

                            findViewById<TextView>(R.id.device_id_view).text = "DEVICE_ID: $deviceId"
                            findViewById<TextView>(R.id.user_id_view).text = "USER_ID: $userId"
                            aboutUsImageViewView.isClickable = true
                        }

                    }
                }
                testClickCount++
            }
        }
        findViewById<TextView>(R.id.device_id_view).setOnClickListener {
            // Recovers the id by splitting on the same prefix that the reveal handler writes, so
            // both prefixes must stay identical. For example, "DEVICE_ID: abc" splits into ["",
            // "abc"], and index 1 gives "abc"; an empty stored id gives "".
            val result = findViewById<TextView>(R.id.device_id_view).text.toString().split("DEVICE_ID: ")[1]
            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("HSFAppDemoClip", result)
            cm.setPrimaryClip(mClipData)
            Toast.makeText(this@AboutUsActivity, "已复制DEVICE_ID", Toast.LENGTH_SHORT).show()
        }
        findViewById<TextView>(R.id.user_id_view).setOnClickListener {
            val result = findViewById<TextView>(R.id.user_id_view).text.toString().split("USER_ID: ")[1]
            // Returns without copying when the value equals the placeholder that the reveal
            // handler writes as the user id.
            if (result == "无") {
                return@setOnClickListener
            }

            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("HSFAppDemoClip", result)
            cm.setPrimaryClip(mClipData)
            Toast.makeText(this@AboutUsActivity, "已复制USER_ID", Toast.LENGTH_SHORT).show()
        }
        findViewById<LinearLayout>(R.id.contact_us).setOnClickListener {
            Utils.shareByEmailText(
                this@AboutUsActivity, resources.getString(R.string.about_us_email)
            )
        }
        findViewById<LinearLayout>(R.id.privacy_policy).setOnClickListener {
            val intent = Intent(this@AboutUsActivity, PrivacyActivity::class.java)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.user_agreement).setOnClickListener {
            val intent = Intent(this@AboutUsActivity, UserTreatyActivity::class.java)
            startActivity(intent)
        }
        // Copies the button's own label text to the clipboard, then opens the fixed web page
        // through an ACTION_VIEW intent.
        findViewById<TextView>(R.id.beian_button).setOnClickListener {

            val cm = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("HSFAppDemoClip", findViewById<TextView>(R.id.beian_button).text.toString())
            cm.setPrimaryClip(mClipData)
            Toast.makeText(this@AboutUsActivity, "已复制备案号", Toast.LENGTH_SHORT).show()

            val uri = Uri.parse("https://beian.miit.gov.cn/")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.our_web_view).setOnClickListener {
            val uri = Uri.parse("https://www.appmaker.example/")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
        // Asks for confirmation before leaving the app. On confirm, a chat request is sent only
        // when the installed client's wxAppSupportAPI is at least the fixed threshold; otherwise
        // nothing happens. The cancel listener itself does nothing.
        findViewById<LinearLayout>(R.id.online_our_view).setOnClickListener {
            TipsDialogFragment().apply {
                setTitle("在线客服")
                setMessage("将打开微信跳转在线客服界面，请确认。")
                setOnConfirmClickListener("确认", object: TipsDialogFragment.OnConfirmClickListener {
                    override fun onClick() {
                        val wxApi: IWXAPI? = QuickSignInManager.wxApi
                        if (wxApi!!.wxAppSupportAPI >= 671090490) {
                            val req = WXOpenCustomerServiceChat.Req()
                            req.corpId = "YOUR_CORP_ID"
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                            QuickSignInManager.wxApi!!.sendReq(req)
                        }
                    }
                })
                setOnCancelClickListener("取消", object: TipsDialogFragment.OnCancelClickListener {
                    override fun onClick() {
                    }
                })
            }.show(supportFragmentManager, "tips")
        }
        findViewById<LinearLayout>(R.id.go_qq_view).setOnClickListener {
            BaseUtils.joinQQGroup(this@AboutUsActivity)
        }
        // Runs synchronously during onCreate, so it reads the flag before the background fetch has
        // returned. The fetch sets the badge itself when it completes.
        if (isShowAppUpdateTipsView) {
            findViewById<ImageView>(R.id.app_update_tips_view).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.app_update_tips_view).visibility = View.GONE
        }

        // Applies the same version and isUpdate test as the fetch. With a usable result it opens
        // the update dialog and keeps the badge shown. Otherwise it shows a toast saying the app
        // is current and hides the badge, which is also what happens if the row is tapped before
        // the fetch finishes.
        findViewById<LinearLayout>(R.id.update_app_group).setOnClickListener {
            if (appUpdateResult?.version != null && appUpdateResult!!.isUpdate > -1) {
                showAppUpdateDialog(this@AboutUsActivity.appUpdateResult!!)
                findViewById<ImageView>(R.id.app_update_tips_view).visibility = View.VISIBLE
                isShowAppUpdateTipsView = true
            } else {
                Toast.makeText(this@AboutUsActivity, "当前安装的已经是最新版本啦！", Toast.LENGTH_LONG).show()
                findViewById<ImageView>(R.id.app_update_tips_view).visibility = View.GONE
                isShowAppUpdateTipsView = false
            }
        }
        findViewById<FrameLayout>(R.id.save_us_button).setOnClickListener {
            // When the permission is already granted, the picture is saved directly. Otherwise an
            // explanation dialog appears first, and the actual permission request starts only from
            // its onRequest callback.
            if (!XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
                SensitivePermissionsTipsDialogFragment.showPermissionTipsDialog(
                    this,
                    Permission.WRITE_EXTERNAL_STORAGE,
                    object : SensitivePermissionsTipsDialogFragment.OnPermissionRequest {
                        override fun onRequest() {
                            XXPermissions.with(this@AboutUsActivity).permission(Permission.WRITE_EXTERNAL_STORAGE)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(
                                        permissions: MutableList<String>?, all: Boolean
                                    ) {
                                        // Saves only when every requested permission was granted;
                                        // a partial grant does nothing.
                                        if (all) {
                                            ej.tallalio.aggregationsearch.utils.BaseUtils.saveCompanyWXPicture(this@AboutUsActivity)
                                        }
                                    }

                                    override fun onDenied(
                                        permissions: MutableList<String>?, never: Boolean
                                    ) {
                                        // Any denial sends the user to the permission settings
                                        // screen, whatever the never flag says.
                                        XXPermissions.startPermissionActivity(
                                            this@AboutUsActivity, Permission.WRITE_EXTERNAL_STORAGE
                                        )
                                    }
                                })
                        }
                    })
            } else {
                ej.tallalio.aggregationsearch.utils.BaseUtils.saveCompanyWXPicture(this@AboutUsActivity)
            }
        }

        // Tapping the image reuses the save button's handler, so both go through the same
        // permission flow.
        findViewById<ImageView>(R.id.about_us_image_view).setOnClickListener {
            findViewById<FrameLayout>(R.id.save_us_button).performClick()
        }
    }
}
