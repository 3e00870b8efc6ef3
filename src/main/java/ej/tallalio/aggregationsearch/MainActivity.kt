/*
 * Drives the search home screen: text or a link typed into the search field opens WebActivity for
 * request 1001, and any text WebActivity returns is written back into the field. Search history
 * appears in two places that read the same store through getAllItem: the HistorySearchLayout panel
 * shown when the field is touched, and a horizontal RecyclerView refreshed in onResume. onCreate
 * wires every listener and starts background work on the IO dispatcher for cache cleanup, the
 * identifier certificate fetch and device reporting. It checks for app updates only when a
 * DEVICE_ID is stored. Native ad slots are filled at start and again on refresh, an interstitial
 * may follow a return from WebActivity, and nextIntent keeps the last search so the next button
 * can replay it.
 */
package ej.tallalio.aggregationsearch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import ej.tallalio.aggregationsearch.dialog.HintDialog
import ej.tallalio.aggregationsearch.dialog.SelectModePopup
import ej.tallalio.aggregationsearch.manager.DeviceInfoReportWork
import ej.tallalio.aggregationsearch.manager.GaidManager
import ej.tallalio.aggregationsearch.manager.GlobalInfoManager
import ej.tallalio.aggregationsearch.model.HistoryItemModel
import ej.tallalio.aggregationsearch.net.NetManager
import ej.tallalio.aggregationsearch.utils.KeyboardUtils
import ej.tallalio.aggregationsearch.utils.StatusBarUtils
import ej.tallalio.aggregationsearch.utils.StringUtils
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.aggregationsearch.utils.ViewUtils
import ej.tallalio.aggregationsearch.view.HistorySearchLayout
import ej.tallalio.aggregationsearch.vo.AppUpdateResult
import ej.tallalio.aggregationsearch.vo.GaidCert
import ej.tallalio.common.base.BaseUtils
import ej.tallalio.common.base.CommentOnUsFragment
import ej.tallalio.common.base.ExitDialogFragment
import ej.tallalio.common.newAd.AdListener
import ej.tallalio.common.newAd.AdManager
import ej.tallalio.easysearch.cn.R
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

//搜索首页
class MainActivity : BaseActivity() {
    /**
     * Main-looper handler, used once in onCreate to delay measuring the bottom and title areas
     * until layout has had time to run.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Created lazily by initSelectPopup on the first tap of the mode selector and reused after
     * that, so its position comes from the view positions at that first tap only.
     */
    private var selectModePopup: SelectModePopup? = null
    private var keyboardUtils = KeyboardUtils()
    /**
     * Both heights are filled 500 ms after onCreate and hold 0 until then.
     */
    private var bottomAreaH: Int = 0
    private var titleAreaH: Int = 0
    /**
     * Last intent built by search(). It is null until the first search; onResume uses that to pick
     * the dimmed or normal next icon, and the next button replays it.
     */
    private var nextIntent: Intent? = null
    /**
     * Registered in onCreate and unregistered and cleared in onDestroy, so screen callbacks only
     * arrive while the activity exists.
     */
    private var screenListener: ScreenListener? = null
    /**
     * Assigned in onCreate before onResume and the delete dialog dereference it with !!, so both
     * depend on onCreate having run first.
     */
    private var historyAdapter: HomeHistoryAdapter? = null

    /**
     * Order matters here: search() reads its query from the field, so setText must run before
     * search(), and the cursor is moved to the end of the inserted text.
     */
    private val clickHistoryListener = object : HistorySearchLayout.ClickListener {
        override fun clickHostoryItem(content: String) {
            findViewById<EditText>(R.id.search_text).setText(content)
            findViewById<EditText>(R.id.search_text).setSelection(content.length)
            search()
            KeyboardUtils.closeInputKeyboard(this@MainActivity)
        }

    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // The clear button is visible only while the field has text. When the field becomes empty
        // the hint is restored, because the touch handler sets it to an empty string.
        override fun afterTextChanged(editable: Editable?) {
            val searchText = findViewById<EditText>(R.id.search_text)
            if (searchText.text.toString().isEmpty()) {
                findViewById<EditText>(R.id.search_text).setHint(R.string.search_hint)
                findViewById<ImageView>(R.id.delete_search_text).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.delete_search_text).visibility = View.VISIBLE
            }
        }
    }

    private val onKeyboardListener = object : KeyboardUtils.OnKeyboardListener {
        override fun onKeyboardShow(keyboardHeight: Int) {

        }

        // Reverses what the field's touch handler does: it restores the hint if the field is empty
        // and swaps the history panel back out for the title layout whenever the keyboard closes.
        override fun onKeyboardHide(keyboardHeight: Int) {
            val searchText = findViewById<EditText>(R.id.search_text)
            if (searchText.text.toString().isEmpty()) {
                findViewById<EditText>(R.id.search_text).setHint(R.string.search_hint)
            }

            findViewById<LinearLayout>(R.id.web_history).visibility = View.GONE
            findViewById<LinearLayout>(R.id.search_title_layout).visibility = View.VISIBLE
        }
    }

    private val urlTypeListener = object : SelectModePopup.UrlTypeListener {
        // Only the mode label and icon change here; the url argument is ignored, because search()
        // builds its prefix from Utils.getSearchType.
        override fun getUrl(res: Int, url: String, title: String) {
            findViewById<TextView>(R.id.select_search_mode_text).text = title
            findViewById<ImageView>(R.id.select_search_mode_image).setBackgroundResource(res)
        }
    }

    private val screenStateListener = object : ScreenListener.ScreenStateListener {
        // Opens SplashActivity on unlock only when none of the inherited flags isScreenOffShow,
        // isHomeClick and isRecentClick is set. Setting isScreenOffShow to true stops further
        // launches until something clears it again.
        override fun onUserPresent() {
            if (!isScreenOffShow && !isHomeClick && !isRecentClick) {
                isHomeClick = false
                isRecentClick = false
                isScreenOffShow = true
                val intent = Intent(this@MainActivity, SplashActivity::class.java)
                startActivity(intent)
            }
        }

        override fun onScreenOn() {

        }

        override fun onScreenOff() {

        }

    }

    /**
     * Blocking call through execute(), so it must run off the main thread, as showAppUpdateView
     * does on Dispatchers.IO. Any exception or null body yields null, which the caller treats as
     * no update.
     */
    private fun getAppUpdateResult(): AppUpdateResult? {
        var appUpdateResult: AppUpdateResult? = null
        try {
            val params = GlobalInfoManager.instance.getGlobalParams(this@MainActivity)
            val response = NetManager.getCustomHttpService().getUpdateAppInfo("https://api.vendor.example/api/product/isUpdateApp", params, "").execute()
            val body = response.body()
            if (body != null) {
                appUpdateResult = body.result
            }
        } catch (e: Exception) {

        }

        return appUpdateResult
    }

    /**
     * Blocking as well; it is called from onCreate's IO coroutine. If the certificate request
     * fails or returns no body, the identifier SDK is not initialised and no listener is added.
     */
    private fun getOaidCert() {
        var gaidCert: GaidCert? = null
        try {
            val params = GlobalInfoManager.instance.getGlobalParams(this@MainActivity)
            val response = NetManager.getCustomHttpService().getOaidCert("https://api.vendor.example/api/product/getOaidFile", params, "").execute()
            val body = response.body()
            if (body != null) {
                gaidCert = body.result
            }
        } catch (e: Exception) {

        }

        if (gaidCert != null) {
            GaidManager.instance.initGaidSdk(this, gaidCert.originContent)
            GaidManager.instance.addGaidUpdateListener(this, object : IIdentifierListener {
                // Each identifier is written to device info and preferences only if it is
                // non-empty and passes StringUtils.isValidateId, so an invalid value leaves any
                // earlier stored value in place. A null or unsupported supplier writes nothing.
                override fun onSupport(idSupplier: IdSupplier?) {
                    if (idSupplier != null && idSupplier.isSupported) {
                        val oaid = idSupplier.oaid
                        val vaid = idSupplier.vaid
                        val aaid = idSupplier.aaid
                        if (!TextUtils.isEmpty(oaid) && StringUtils.isValidateId(oaid)) {
                            GlobalInfoManager.instance.getDeviceInfo(this@MainActivity).oaid = oaid
                            Utils.put(this@MainActivity, "user_oaid", oaid)
                        }

                        if (!TextUtils.isEmpty(vaid) && StringUtils.isValidateId(vaid)) {
                            GlobalInfoManager.instance.getDeviceInfo(this@MainActivity).vaid = vaid
                            Utils.put(this@MainActivity, "user_vaid", vaid)
                        }

                        if (!TextUtils.isEmpty(aaid) && StringUtils.isValidateId(aaid)) {
                            GlobalInfoManager.instance.getDeviceInfo(this@MainActivity).aaid = aaid
                            Utils.put(this@MainActivity, "user_aaid", aaid)
                        }
                    }
                }
            })

        }
    }

    /**
     * Wires the bottom bar. Settings, next and the three link entries start activities for request
     * 1001, so onActivityResult handles their return in the same way as a search.
     */
    private fun initBottomView() {
        findViewById<LinearLayout>(R.id.bottom_button_group).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {

            }

        })

        findViewById<FrameLayout>(R.id.settings_view).setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@MainActivity, SettingsActivity::class.java)
                try {
                    startActivityForResult(intent, 1001)
                } catch (e: Exception) {

                }
            }

        })

        findViewById<FrameLayout>(R.id.next_view).setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {
                // Replays the last search without re-reading the field, so edits made since then
                // are ignored; when no search has run yet, the tap does nothing.
                if (nextIntent != null) {
                    startActivityForResult(nextIntent, 1001)
                }
            }

        })

        findViewById<FrameLayout>(R.id.refresh_view).setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {
                // Requests all three native ad slots again.
                showNativeAd()
            }

        })

        findViewById<FrameLayout>(R.id.home_view).setOnClickListener(object :View.OnClickListener {
            override fun onClick(p0: View?) {

            }

        })

        findViewById<FrameLayout>(R.id.previous_view).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {

            }

        })

        findViewById<FrameLayout>(R.id.more_product_view).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@MainActivity, ej.tallalio.common.base.RecommendActivity::class.java)
                startActivity(intent)
            }

        })

        findViewById<FrameLayout>(R.id.ad_9696_view).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                startCustomAd("https://learning.example")
            }

        })

        findViewById<FrameLayout>(R.id.english_speech_view).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                startCustomAd("https://learning.example/category/english-learning/english-speeches/")
            }

        })

        findViewById<FrameLayout>(R.id.english_original_view).setOnClickListener(object: View.OnClickListener {
            override fun onClick(p0: View?) {
                startCustomAd("https://learning.example/category/english-learning/original-books/")
            }

        })

        // When showAdForAuditing_1 is true, the three link entries are shown and the previous and
        // home buttons are hidden; otherwise every visibility is left as the layout sets it.
        if (AdManager.instance.showAdForAuditing_1(this)) {
            findViewById<FrameLayout>(R.id.ad_9696_view).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.english_speech_view).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.english_original_view).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.previous_view).visibility = View.GONE
            findViewById<FrameLayout>(R.id.home_view).visibility = View.GONE
        }
    }

    /**
     * Position: x = selector left + 20dp - select_search width; y = selector top + select_search
     * height - status bar height + padding_5. Example: selector at (300, 200), 20dp = 60px, width
     * 150, height 120, status bar 72, padding 15 gives x = 210 and y = 263.
     */
    private fun initSelectPopup() {
        if (selectModePopup == null) {
            selectModePopup = SelectModePopup()
            val location = IntArray(2)
            findViewById<LinearLayout>(R.id.select_search_mode).getLocationOnScreen(location)
            val x = location[0] + ViewUtils.dpToPx(this@MainActivity, 20)
            selectModePopup!!.x = x - findViewById<LinearLayout>(R.id.select_search).width
            val y = location[1] + findViewById<LinearLayout>(R.id.select_search).height - Utils.getStatusBarHeight(this@MainActivity) + resources.getDimension(ej.tallalio.common.R.dimen.padding_5).toInt()
            selectModePopup!!.webH = resources.getDimension(ej.tallalio.common.R.dimen.padding_5).toInt()
            selectModePopup!!.y = y
            selectModePopup!!.w = findViewById<LinearLayout>(R.id.select_search).width
            selectModePopup!!.urlTypeListener = urlTypeListener
        }
    }

    /**
     * Hands the url to whichever app handles ACTION_VIEW for it.
     */
    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)
    }

    /**
     * Opens the url in WebActivity flagged as a custom ad. It is neither saved to history nor
     * stored in nextIntent.
     */
    private fun startCustomAd(url: String) {
        val intent = Intent(this@MainActivity, WebActivity::class.java)
        intent.putExtra(WebActivity.SEARCH_TEXT_TAG, url)
        intent.putExtra(WebActivity.SEARCH_IS_CUSTOM_AD, true)
        startActivityForResult(intent, 1001)
    }

    /**
     * An empty field returns without doing anything. WebActivity always receives the raw text
     * under SEARCH_CONTENT_TAG and the page to load under SEARCH_TEXT_TAG.
     */
    private fun search() {
        val searchString = findViewById<EditText>(R.id.search_text).text.toString()
        if (searchString.isEmpty()) {
            return
        }

        val intent = Intent(this@MainActivity, WebActivity::class.java)
        intent.putExtra(WebActivity.SEARCH_CONTENT_TAG, searchString)

        val isHttps = searchString.startsWith("https://") && searchString.length > "https://".length
        val isHttp = searchString.startsWith("http://") && searchString.length > "http://".length
        if (isHttp || isHttps) {
            intent.putExtra(WebActivity.SEARCH_TEXT_TAG, searchString)
        } else {
            // Plain text gets the prefix from Utils.getSearchType appended with the text, URL-encoded.
            // Only this branch saves to history, so typed links never enter the history list.
            intent.putExtra(WebActivity.SEARCH_TEXT_TAG, "${Utils.getSearchType(this@MainActivity)}${Uri.encode(searchString)}")
            findViewById<HistorySearchLayout>(R.id.history_search_layout).saveItem(searchString, this@MainActivity)
        }

        // Stored before the start attempt, so the next button can still replay the search even if
        // this start throws and the exception is swallowed.
        nextIntent = intent
        try {
            startActivityForResult(intent, 1001)
        } catch (e: Exception) {

        }
    }

    /**
     * The dialog cannot be cancelled. On confirm it calls updateApp and dismisses, and when
     * isUpdate() is 1 it also finishes this activity, so a forced update ends the home screen.
     */
    private fun showAppUpdateDialog(appUpdateResult: AppUpdateResult) {
        val appUpdateDialogFragment = AppUpdateDialogFragment()
        appUpdateDialogFragment.isCancelable = false
        appUpdateDialogFragment.setAppUpdateResult(appUpdateResult)
        appUpdateDialogFragment.setOnConfirmListener(object : AppUpdateDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                BaseUtils.updateApp(this@MainActivity)
                appUpdateDialogFragment.dismiss()

                if (appUpdateResult.isUpdate() == 1) {
                    finish()
                }
            }

        })
        appUpdateDialogFragment.show(supportFragmentManager, "app_update")
    }

    /**
     * The fetch and the preference read run on IO, and the dialog is shown on Main. With
     * isUpdate() 0 the dialog appears unless no_update_app_version equals the server version:
     * stored 12 with server "12" is skipped, server "13" is shown. With 1 it always appears; any
     * other value, or a null result or version, shows nothing.
     */
    private fun showAppUpdateView() {
        lifecycleScope.launch(Dispatchers.IO) {
            val appUpdateResult = getAppUpdateResult()
            val noUpdateVersion = Utils.get(this@MainActivity, "no_update_app_version", 0)

            withContext(Dispatchers.Main) {
                if (appUpdateResult != null && appUpdateResult.version != null && appUpdateResult.isUpdate() > -1) {
                    if (appUpdateResult.isUpdate() == 0 && noUpdateVersion != appUpdateResult.version.version?.toInt()) {
                        showAppUpdateDialog(appUpdateResult)
                    } else if (appUpdateResult.isUpdate() == 1) {
                        showAppUpdateDialog(appUpdateResult)
                    }
                }
            }
        }
    }

    /**
     * Shown from onCreate only when BaseUtils.isCommentUsTime says so. It cannot be cancelled, and
     * its button opens AboutUsActivity.
     */
    private fun showCommentUsDialog() {
        val commentOnUsFragment = CommentOnUsFragment()
        commentOnUsFragment.isCancelable = false
        commentOnUsFragment.setButtonRes(R.drawable.click_button_bg_1, R.drawable.click_button_bg_1)
        commentOnUsFragment.onItemClickListener = object: CommentOnUsFragment.OnItemClickListener {
            override fun onClick() {
                val intent = Intent(this@MainActivity, AboutUsActivity::class.java)
                startActivity(intent)
            }

        }
        commentOnUsFragment.show(supportFragmentManager, "comment_on")
    }

    /**
     * On confirm, the layout passed in removes every item. The list is then re-read through the
     * layout found by id, and the home strip is hidden or refreshed with the same logic as
     * onResume.
     */
    private fun showDeleteHistoryPopup(context: Context, historySearchLayout: HistorySearchLayout) {
        val hintDialog = HintDialog()
        hintDialog.title = context.resources.getString(R.string.history_list)
        hintDialog.hint = context.resources.getString(R.string.delete_search_history_hint)
        hintDialog.hintListener = object: HintDialog.HintListener {
            override fun confirm() {
                historySearchLayout.removeAllItem(this@MainActivity)

                val list = findViewById<HistorySearchLayout>(R.id.history_search_layout).getAllItem(this@MainActivity)
                if (list == null || list.isEmpty()) {
                    findViewById<LinearLayout>(R.id.home_history_group).visibility = View.GONE
                    findViewById<View>(R.id.home_search_history_bg_view).visibility = View.GONE
                } else {
                    findViewById<LinearLayout>(R.id.home_history_group).visibility = View.VISIBLE
                    findViewById<View>(R.id.home_search_history_bg_view).visibility = View.VISIBLE
                    historyAdapter!!.submitList(list)
                }
            }

        }

        hintDialog.showDialog(supportFragmentManager)
    }

    /**
     * Requests one ad into each of three containers. Each container's divider is shown only after
     * its ad shows and is hidden on close or error. Called from onCreate and from the refresh
     * button.
     */
    private fun showNativeAd() {
        AdManager.instance.showTTNativeAd(this, findViewById<LinearLayout>(R.id.native_ad_group), "YOUR_TT_NATIVE_AD_ID", object : AdListener() {
            override fun adShow() {
                super.adShow()
                findViewById<View>(R.id.native_ad_divider_view).visibility = View.VISIBLE
            }

            override fun adClose() {
                super.adClose()
                findViewById<View>(R.id.native_ad_divider_view).visibility = View.GONE
            }

            override fun adError(msg: String?) {
                super.adError(msg)
                findViewById<View>(R.id.native_ad_divider_view).visibility = View.GONE
            }

        })

        AdManager.instance.showQQNativeAd(this, findViewById<LinearLayout>(R.id.native_ad_group_1), "YOUR_QQ_NATIVE_AD_ID", object : AdListener() {
            override fun adShow() {
                super.adShow()
                findViewById<View>(R.id.native_ad_divider_view_1).visibility = View.VISIBLE
            }

            override fun adClose() {
                super.adClose()
                findViewById<View>(R.id.native_ad_divider_view_1).visibility = View.GONE
            }

            override fun adError(msg: String?) {
                super.adError(msg)
                findViewById<View>(R.id.native_ad_divider_view_1).visibility = View.GONE
            }

        })

        AdManager.instance.showGMNativeAd(this, findViewById<LinearLayout>(R.id.native_ad_group_2), "YOUR_GM_NATIVE_AD_ID", object : AdListener() {
            override fun adShow() {
                super.adShow()
                findViewById<View>(R.id.native_ad_divider_view_2).visibility = View.VISIBLE
            }

            override fun adClose() {
                super.adClose()
                findViewById<View>(R.id.native_ad_divider_view_2).visibility = View.GONE
            }

            override fun adError(msg: String?) {
                super.adError(msg)
                findViewById<View>(R.id.native_ad_divider_view_2).visibility = View.GONE
            }

        })

    }

    /**
     * Exit confirmation that cannot be cancelled. The activity finishes only when the user
     * confirms.
     */
    fun exit() {
        val exitDialogFragment = ExitDialogFragment()
        exitDialogFragment.nativeAdId = "YOUR_GM_NATIVE_AD_ID"
        exitDialogFragment.setButtonRes(R.drawable.click_button_bg_2, R.drawable.click_button_bg_1)
        exitDialogFragment.onConfirmListener = object : ExitDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                finish()
            }

        }
        exitDialogFragment.isCancelable = false

        exitDialogFragment.show(supportFragmentManager, "exit")
    }

    /**
     * Shows or hides the whole root layout.
     */
    fun hideView(isHide: Boolean) {
        if (isHide) {
            findViewById<LinearLayout>(R.id.root_layout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.root_layout).visibility = View.VISIBLE
        }
    }

    /**
     * Reports hidden only for GONE, which is the only hidden state hideView sets.
     */
    fun isHide(): Boolean {
        return findViewById<LinearLayout>(R.id.root_layout).visibility == View.GONE
    }

    /**
     * Only request 1001 is handled. Returned text replaces the field and moves the cursor to its
     * end without starting a search. The interstitial check nextInt(1000) % 10 == 0 holds for 100
     * of the 1000 values, about one return in ten: 370 shows it, 371 does not.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1001) {
            val content = data?.getStringExtra(WebActivity.SEARCH_RETURN_CONTENT_TAG)
            if (content != null) {
                findViewById<EditText>(R.id.search_text).setText(content)
                findViewById<EditText>(R.id.search_text).setSelection(content.length)
            }

            if (Random().nextInt(1000) % 10 == 0) {
                AdManager.instance.showGMFullInterstitialAd(this, "YOUR_GM_INTERSTITIAL_AD_ID", object : AdListener() {

                })
            }
        }
    }

    /**
     * Back closes any open drawer and then always shows the exit dialog instead of the default
     * behaviour, so the activity finishes only through that dialog's confirm.
     */
    override fun onBackPressed() {
        findViewById<DrawerLayout>(R.id.root).closeDrawers()
        exit()
    }

    /**
     * setContentView must come before every findViewById. The IO coroutine runs cache deletion,
     * the certificate fetch and the device report in that order, each waiting for the previous
     * one. historyAdapter is created here before onResume reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        screenListener = ScreenListener(this@MainActivity)
        screenListener!!.begin(screenStateListener)
        StatusBarUtils.setStatusBarColor(this, R.color.main_top_color)

        if (BaseUtils.isCommentUsTime(this@MainActivity)) {
            showCommentUsDialog()
        }

        lifecycleScope.launch(Dispatchers.IO) {
            BaseUtils.deleteCache(this@MainActivity)

            getOaidCert()
            val deviceInfoReportWork = DeviceInfoReportWork()
            deviceInfoReportWork.reportDevice(this@MainActivity)
        }

        // Read with an empty default, so a missing key skips the update check.
        val deviceId = Utils.get(this@MainActivity, "DEVICE_ID", "") as String

        if (!TextUtils.isEmpty(deviceId)) {
            showAppUpdateView()
        }

        initBottomView()
        findViewById<LinearLayout>(R.id.right_ad_view).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findViewById<DrawerLayout>(R.id.root).closeDrawers()
            }

        })

        // Reloads the stored search mode into the label and icon. The same call is repeated in
        // onResume and before each search so that a mode changed elsewhere shows up.
        SelectModePopup.reSetSearcherMode(findViewById<ImageView>(R.id.select_search_mode_image), findViewById<TextView>(R.id.select_search_mode_text), this)
        findViewById<LinearLayout>(R.id.select_search_mode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                hideKeyboard(this@MainActivity, findViewById(R.id.search_text))

                initSelectPopup()
                // Shows the popup only if it is not already added, visible or being removed, so
                // quick repeated taps do not add the fragment twice.
                if (!selectModePopup!!.isAdded && !selectModePopup!!.isVisible && !selectModePopup!!.isRemoving) {
                    selectModePopup!!.showDialog(supportFragmentManager)
                }
            }

        })

        findViewById<LinearLayout>(R.id.select_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                SelectModePopup.reSetSearcherMode(findViewById<ImageView>(R.id.select_search_mode_image), findViewById<TextView>(R.id.select_search_mode_text), this@MainActivity)
                hideKeyboard(this@MainActivity, findViewById(R.id.search_text))
                search()
            }

        })

        // On touch down: focuses the field, clears the hint, shows the history panel in place of
        // the title and reloads its items. Returning false lets the EditText still handle the
        // touch, placing the cursor and opening the keyboard.
        findViewById<EditText>(R.id.search_text).setOnTouchListener(object: View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    findViewById<EditText>(R.id.search_text).requestFocus()
                    findViewById<EditText>(R.id.search_text).setHint("")
                    findViewById<LinearLayout>(R.id.web_history).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.search_title_layout).visibility = View.GONE

                    findViewById<HistorySearchLayout>(R.id.history_search_layout).resetItem(this@MainActivity, clickHistoryListener)
                }

                return false
            }

        })

        findViewById<ImageView>(R.id.delete_history_btn).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // 删除历史记录
                showDeleteHistoryPopup(this@MainActivity, findViewById(R.id.history_search_layout))
            }

        })

        // The IME search action with non-empty text closes the panel and searches. Returning false
        // leaves the default editor action handling in place.
        findViewById<EditText>(R.id.search_text).setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(findViewById<EditText>(R.id.search_text).text.toString())) {
                        findViewById<LinearLayout>(R.id.web_history).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.search_title_layout).visibility = View.VISIBLE

                        search()
                    }
                }

                return false
            }

        })

        findViewById<ImageView>(R.id.delete_search_text).setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the text fires textWatcher, which hides this button and restores the
                // hint.
                findViewById<EditText>(R.id.search_text).setText("")
            }

        })

        findViewById<EditText>(R.id.search_text).addTextChangedListener(textWatcher)
        findViewById<HistorySearchLayout>(R.id.history_search_layout).resetItem(this, clickHistoryListener)

        keyboardUtils.setListener(this@MainActivity, onKeyboardListener)
        // Measured after 500 ms, so both values are 0 before then. titleAreaH is the title layout
        // height minus the title_height dimension.
        handler.postDelayed({
            bottomAreaH = findViewById<LinearLayout>(R.id.bottom_area).height
            titleAreaH = findViewById<LinearLayout>(R.id.search_title_layout).height - resources.getDimension(ej.tallalio.common.R.dimen.title_height).toInt()
        }, 500)

        // nextInt(100) % 2 == 0 holds for the 50 even values from 0 to 99, so each image is picked
        // about half the time.
        if (Random().nextInt(100) % 2 == 0) {
            findViewById<ImageView>(R.id.main_center_image_view).setImageResource(R.mipmap.main_center_image_1)
        } else {
            findViewById<ImageView>(R.id.main_center_image_view).setImageResource(R.mipmap.main_center_image_2)
        }

        historyAdapter = HomeHistoryAdapter()
        // Same flow as the panel's click handler: fill the field, move the cursor to the end, then
        // search, with empty entries ignored.
        historyAdapter!!.setOnItemClickListener(object : HomeHistoryAdapter.OnItemClickListener {
            override fun onClick(historyItemModel: HistoryItemModel) {
                if (!TextUtils.isEmpty(historyItemModel.content)) {
                    findViewById<EditText>(R.id.search_text).setText(historyItemModel.content)
                    findViewById<EditText>(R.id.search_text).setSelection(historyItemModel.content.length)
                    search()
                }
            }
        })

        // Horizontal strip of recent searches below the search box.
        findViewById<RecyclerView>(R.id.home_history_view).layoutManager = LinearLayoutManager(this@MainActivity, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.home_history_view).adapter = historyAdapter

        showNativeAd()
    }

    /**
     * Unregistering here stops screen callbacks from reaching an activity that has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (screenListener != null) {
            screenListener!!.unregisterListener()
            screenListener = null
        }
    }

    /**
     * Both paths pass every key, back included, to the superclass unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                return super.onKeyDown(keyCode, event)
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Refreshes state that may have changed while another activity was on top: the search mode
     * label, the next icon (dimmed until a search exists) and the history strip (hidden when the
     * list is null or empty, otherwise resubmitted to the adapter).
     */
    override fun onResume() {
        super.onResume()
        SelectModePopup.reSetSearcherMode(findViewById<ImageView>(R.id.select_search_mode_image), findViewById<TextView>(R.id.select_search_mode_text), this)
        if (nextIntent == null) {
            findViewById<ImageView>(R.id.next_icon).setImageResource(R.mipmap.next_icon_l)
        } else {
            findViewById<ImageView>(R.id.next_icon).setImageResource(R.mipmap.next_icon)
        }

        val list = findViewById<HistorySearchLayout>(R.id.history_search_layout).getAllItem(this@MainActivity)
        if (list == null || list.isEmpty()) {
            findViewById<LinearLayout>(R.id.home_history_group).visibility = View.GONE
            findViewById<View>(R.id.home_search_history_bg_view).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.home_history_group).visibility = View.VISIBLE
            findViewById<View>(R.id.home_search_history_bg_view).visibility = View.VISIBLE
            historyAdapter!!.submitList(list)
        }
    }

    /**
     * Callback with a single no-argument method, nested so other classes refer to it as
     * MainActivity.OnPermissionRequest.
     */
    interface OnPermissionRequest {
        fun onRequest()
    }
}
