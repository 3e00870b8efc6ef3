/*
 * A search results screen: a WebView shows pages, and a search box above it turns typed text into
 * a search URL by appending the encoded query to the chosen engine's prefix. The search flow goes
 * from the box, the history panel or the mode popup into search() or loadUrl. The WebView clients
 * then drive the progress bar, the stop/refresh toolbar buttons and isLoadingWeb, which back
 * navigation reads. File downloads go through a storage-permission step, a confirm dialog and
 * DownloadManager; a completion broadcast for enqueued ids turns into a notification. On leaving,
 * the current query text is handed back to the caller as the activity result.
 */
package ej.tallalio.aggregationsearch

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.View.OnClickListener
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

import ej.tallalio.aggregationsearch.dialog.HintDialog
import ej.tallalio.aggregationsearch.dialog.SelectModePopup
import ej.tallalio.aggregationsearch.utils.KeyboardUtils
import ej.tallalio.aggregationsearch.utils.StatusBarUtils
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.aggregationsearch.utils.ViewUtils
import ej.tallalio.aggregationsearch.view.CustomWebView
import ej.tallalio.aggregationsearch.view.HistorySearchLayout
import ej.tallalio.aggregationsearch.view.WebToolView
import ej.tallalio.easysearch.cn.R

/**
 * Views are looked up with findViewById on every use rather than kept in fields, so each handler
 * always acts on the views of the current content layout.
 */
class WebActivity : BaseActivity() {
    private val handler = Handler(Looper.getMainLooper())
    private var selectModePopup: SelectModePopup? = null
    private val keyboardUtils = KeyboardUtils()
    /**
     * View id of the engine row whose icon currently shows as checked; 0 means none is marked, and
     * engineViewClick then has no icon to reset.
     */
    private var engineCheckId: Int = 0
    private var broadcastReceiver: DownloadBroadcastReceiver? = null
    /**
     * Called by the mode popup after a choice: the label and icon of the mode button are updated
     * first, and then search() runs with whatever prefix SearchApplication holds at that moment.
     */
    private val urlTypeListener = object : SelectModePopup.UrlTypeListener {
        override fun getUrl(resourceId: Int, urlType: String, searchMode: String) {
            val selectSearchMode = findViewById<TextView>(R.id.select_search_mode_text)
            selectSearchMode.text = searchMode
            val selectSearchModeIcon = findViewById<ImageView>(R.id.select_search_mode_image)
            selectSearchModeIcon.setBackgroundResource(resourceId)
            search()
        }

    }
    private val onKeyboardListener = object : KeyboardUtils.OnKeyboardListener {
        // Closing the keyboard also closes the history panel, and an empty box gets its hint back,
        // so the panel is only shown while typing.
        override fun onKeyboardHide(keyboardHeight: Int) {
            val editText = findViewById<EditText>(R.id.search_text)
            if (editText.text.isEmpty()) {
                findViewById<EditText>(R.id.search_text).setHint(R.string.search_hint)
            }
            val layout = findViewById<LinearLayout>(R.id.web_history)
            layout.visibility = View.GONE
        }

        override fun onKeyboardShow(keyboardHeight: Int) {

        }

    }
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        // Reads the EditText itself rather than the editable argument; empty text hides the clear
        // button and restores the hint, any other text shows the button.
        override fun afterTextChanged(editable: Editable?) {
            val editText = findViewById<EditText>(R.id.search_text)
            val s = editText.text.toString()
            if (s.isEmpty()) {
                val deleteSearchText = findViewById<ImageView>(R.id.delete_search_text)
                deleteSearchText.visibility = View.GONE
                findViewById<EditText>(R.id.search_text).setHint(R.string.search_hint)
            } else {
                val deleteSearchText = findViewById<ImageView>(R.id.delete_search_text)
                deleteSearchText.visibility = View.VISIBLE
            }
        }

    }
    private val clickHistoryListener = object : HistorySearchLayout.ClickListener {
        override fun clickHostoryItem(itemStr: String) {
            val url = SearchApplication.instance.getCurrSearchType() + Uri.encode(itemStr)
            findViewById<CustomWebView>(R.id.search_web).loadUrl(url)
            findViewById<EditText>(R.id.search_text).setText(itemStr)
            findViewById<EditText>(R.id.search_text).setSelection(itemStr.length)
            KeyboardUtils.closeInputKeyboard(this@WebActivity)
        }
    }
    private val webChromeClient = object : WebChromeClient() {
        // The progress bar and isLoadingWeb follow the load: any value below 100 shows the bar and
        // marks the page as loading, and 100 hides it and clears the flag that onBackPressed uses
        // to choose between stopping a load and leaving.
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            if (newProgress == 100) {
                findViewById<ProgressBar>(R.id.web_loading_progress).visibility = View.GONE
                isLoadingWeb = false
            } else {
                if (findViewById<ProgressBar>(R.id.web_loading_progress).visibility == View.GONE) {
                    findViewById<ProgressBar>(R.id.web_loading_progress).visibility = View.VISIBLE
                }
                findViewById<ProgressBar>(R.id.web_loading_progress).progress = newProgress
                isLoadingWeb = true
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
        }
    }
    /**
     * Written only by shouldOverrideUrlLoading; loads started by search(), the history panel or
     * the toolbar do not update it.
     */
    var currentUrl = ""
    private val webClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        // The viewport meta tag is appended only after the page has finished, so in desktop mode
        // the page is laid out again at a width of 1000 with zoom 0.1. The toolbar then switches
        // from the stop button to the refresh button.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.e("WebActivity", "onPageFinished${view?.settings?.userAgentString}")
            if (isPCDisplayMode) {
                // Inject a wide viewport so the page lays out like a desktop site
                val js =
                    "javascript:(function() {" +
                            "    var meta = document.createElement('meta');" +
                            "    meta.name = 'viewport';" +
                            "    meta.content = 'width=1000, initial-scale=0.1';" +
                            "    document.getElementsByTagName('head')[0].appendChild(meta);" +
                            "})();"
                findViewById<CustomWebView>(R.id.search_web).evaluateJavascript(js, null)
            }
            findViewById<WebToolView>(R.id.web_tool_view).setRefreshVisible(View.VISIBLE)
            findViewById<WebToolView>(R.id.web_tool_view).setStopLoadingVisible(View.GONE)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // Links with non-http schemes are swallowed
            if (!(url.startsWith("http") or url.startsWith("https"))) {
                // For example a "tel:" or "intent:" link ends here: true is returned and nothing
                // is loaded or opened.
                return true
            }
            // The URL last loaded here is not loaded again. Every other http(s) URL is loaded by
            // hand and remembered. Returning true means the WebView never follows a link on its
            // own.
            if (currentUrl != url) {
                findViewById<CustomWebView>(R.id.search_web).loadUrl(url)
                currentUrl = url
            }
            return true
        }
    }
    private val downloadListener = object : DownloadListener {
        // The URL is stored in downloadUrl because initDownloadHint reads it from the field rather
        // than taking a parameter. An empty URL stops here with no dialog. Without the storage
        // permission, a tips dialog is shown first and the confirm dialog only follows a grant.
        override fun onDownloadStart(
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
        ) {
            downloadUrl = url
            if(TextUtils.isEmpty(downloadUrl)){
                return
            }
            if (!XXPermissions.isGranted(
                    this@WebActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                SensitivePermissionsTipsDialogFragment.showPermissionTipsDialog(
                    this@WebActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    object : SensitivePermissionsTipsDialogFragment.OnPermissionRequest {
                        override fun onRequest() {
                            val request =
                                XXPermissions.with(this@WebActivity).apply {
                                    permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }
                            request.request(object : OnPermissionCallback {
                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    // A denial sends the user to the permission settings page
                                    // through XXPermissions; no download dialog is shown from this
                                    // branch.
                                    XXPermissions.startPermissionActivity(
                                        this@WebActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    )
                                }

                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    allGranted: Boolean
                                ) {
                                    initDownloadHint()
                                }

                            })
                        }
                    })
            } else {
                initDownloadHint()
            }
        }

    }
    private var notifyId = 1
    var isLoadingWeb = false
    var downloadUrl: String? = ""

    /**
     * Holds the DownloadManager ids this activity enqueued. Being an inner class, it uses the
     * activity's getSystemService to look up the finished record. Any exception while reading the
     * record is caught and ignored, so a failed lookup simply shows no notification.
     */
    inner class DownloadBroadcastReceiver(val mIds: MutableSet<Long>) : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            try {
                val id = intent.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1
                )
                // The broadcast fires for every finished download on the device. Matching on mIds
                // limits the notification to the downloads this activity enqueued.
                if (mIds.contains(id)) {
                    val query: DownloadManager.Query = DownloadManager.Query()
                        .setFilterById(id)
                    val manager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                    val cursor: Cursor = manager.query(query)
                    // moveToFirst returns false when no record exists for the id, for example if
                    // the download was removed, and then no notification is posted.
                    if (cursor.moveToFirst()) {
                        val fileUri =
                            cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                        var fileName: String? = null
                        // Above API 23 the path is parsed from the local URI column, and a null
                        // URI leaves fileName null; on older versions the local filename column is
                        // read directly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            if (fileUri != null) {
                                val file = Uri.parse(fileUri)
                                fileName = file.path
                            }
                        } else {
                            fileName =
                                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME))
                        }
                        showNotify(fileName)
                    }
                    cursor.close()
                }
            } catch (e: Exception) {

            }

        }
    }

    /**
     * The saved engine is updated in both Utils and SearchApplication before searching, so
     * search() already uses the new prefix. Only the previously checked icon is reset here; the
     * caller sets the new icon afterwards. Clicking the already checked engine therefore resets
     * its icon and the click handler checks it again.
     */
    private fun engineViewClick(view: View, url: String) {
        Utils.setSearchType(this, url)
        SearchApplication.instance.setCurrSearchType(url)
        if (engineCheckId != 0) {
            if (engineCheckId == R.id.baidu_view) {
                findViewById<ImageView>(R.id.baidu_image_view).setBackgroundResource(R.mipmap.baidu_uncheck)
            } else if (engineCheckId == R.id.sougou_view) {
                findViewById<ImageView>(R.id.soug_image_view).setBackgroundResource(R.mipmap.sougou_uncheck)
            } else if (engineCheckId == R.id.qihu_view) {
                findViewById<ImageView>(R.id.qihu_image_view).setBackgroundResource(R.mipmap.qihu_360_uncheck)
            } else if (engineCheckId == R.id.biying_view) {
                findViewById<ImageView>(R.id.biying_image_view).setBackgroundResource(R.mipmap.biying_cn_uncheck)
            } else if (engineCheckId == R.id.biying_cn_view) {
                findViewById<ImageView>(R.id.biying_cn_image_view).setBackgroundResource(R.mipmap.biying_cn_uncheck)
            } else if (engineCheckId == R.id.toutiao_view) {
                findViewById<ImageView>(R.id.toutiao_image_view).setBackgroundResource(R.mipmap.toutiao_uncheck)
            }
        }
        engineCheckId = view.id
        search()
    }

    /**
     * Restores the saved engine into SearchApplication and checks its icon. A saved value that
     * matches none of the prefixes leaves engineCheckId at 0 and no icon checked.
     */
    private fun engineViewShow() {
        val type = Utils.getSearchType(this)
        SearchApplication.instance.setCurrSearchType(type)
        if (type == BAIDU_SEARCH) {
            findViewById<ImageView>(R.id.baidu_image_view).setBackgroundResource(R.mipmap.baidu_check)
            engineCheckId = R.id.baidu_view
        } else if (type == BIYING_SEARCH) {
            findViewById<ImageView>(R.id.biying_image_view).setBackgroundResource(R.mipmap.biying_cn_check)
            engineCheckId = R.id.biying_view
        } else if (type == SOUGOU_SEARCH) {
            findViewById<ImageView>(R.id.soug_image_view).setBackgroundResource(R.mipmap.sougou_check)
            engineCheckId = R.id.sougou_view
        } else if (type == QIHU_SEARCH) {
            findViewById<ImageView>(R.id.qihu_image_view).setBackgroundResource(R.mipmap.qihu_360_check)
            engineCheckId = R.id.qihu_view
        } else if (type == TOUTIAO_SEARCH) {
            findViewById<ImageView>(R.id.toutiao_image_view).setBackgroundResource(R.mipmap.toutiao_check)
            engineCheckId = R.id.toutiao_view
        }else if (type == BIYING_CN_SEARCH) {
            findViewById<ImageView>(R.id.biying_cn_image_view).setBackgroundResource(R.mipmap.biying_cn_check)
            engineCheckId = R.id.biying_cn_view
        }
    }

    /**
     * Result code 1001 with the query is set only when the box has text; with an empty box no
     * result is set, so the caller receives the default cancelled result.
     */
    private fun finishWithData() {
        val intent = Intent()
        if (!TextUtils.isEmpty(findViewById<EditText>(R.id.search_text).text.toString())) {
            intent.putExtra(
                SEARCH_RETURN_CONTENT_TAG, findViewById<EditText>(R.id.search_text).text.toString()
            )
            setResult(1001, intent)
        }
        finish()
    }

    private fun initBroadcastReceiver(id: Long) {
        // Only one receiver is registered per activity; each call adds its id to the ones it
        // matches. It stays registered until onDestroy.
        if (broadcastReceiver == null) {
            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            broadcastReceiver = DownloadBroadcastReceiver(mutableSetOf())
            // The receiver is registered on the first enqueue only, so an activity that never
            // downloads has nothing to unregister in onDestroy.
            registerReceiver(broadcastReceiver, intentFilter)
        }
        broadcastReceiver!!.mIds.add(id)
    }

    /**
     * Shows the URL in a confirm dialog; only confirming enqueues the download, into the public
     * Downloads directory. The id returned by enqueue is added to the receiver so the completion
     * broadcast for this file can be recognised.
     */
    internal fun initDownloadHint() {
        val hintDialog = HintDialog()
        hintDialog.setHint(downloadUrl)
        hintDialog.setTitle("Download")
        hintDialog.setHintListener(object : HintDialog.HintListener {
            override fun confirm() {
                // downloadUrl was checked as non-empty before this dialog is shown.
                val request = DownloadManager.Request(Uri.parse(downloadUrl))
                // The file name is the last path segment of the URL, without its query
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(downloadUrl, null, null))
                val mgr = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                val id: Long = mgr.enqueue(request)
                initBroadcastReceiver(id)
            }

        })
        hintDialog.showDialog(supportFragmentManager)
    }

    /**
     * Shows a finished file's path, and confirming opens it through Utils.openFile.
     */
    private fun initDownloadOkHint(path: String) {
        val hintDialog = HintDialog()
        hintDialog.setHint(path)
        hintDialog.setTitle("File")
        hintDialog.setHintListener(object : HintDialog.HintListener {
            override fun confirm() {
                Utils.openFile(this@WebActivity, path)
            }

        })
        hintDialog.showDialog(supportFragmentManager)
    }

    /**
     * Each row click saves the engine and searches through engineViewClick, then checks that row's
     * icon; the reset of the old icon inside engineViewClick has to come first, or a repeated
     * click would leave the row unchecked.
     */
    private fun initEnginesView() {
        engineViewShow()
        findViewById<LinearLayout>(R.id.baidu_view).setOnClickListener {
            engineViewClick(it, BAIDU_SEARCH)
            findViewById<ImageView>(R.id.baidu_image_view).setBackgroundResource(R.mipmap.baidu_check)
        }
        findViewById<LinearLayout>(R.id.sougou_view).setOnClickListener {
            engineViewClick(it, SOUGOU_SEARCH)
            findViewById<ImageView>(R.id.soug_image_view).setBackgroundResource(R.mipmap.sougou_check)
        }
        findViewById<LinearLayout>(R.id.qihu_view).setOnClickListener {
            engineViewClick(it, QIHU_SEARCH)
            findViewById<ImageView>(R.id.qihu_image_view).setBackgroundResource(R.mipmap.qihu_360_check)
        }
        findViewById<LinearLayout>(R.id.toutiao_view).setOnClickListener {
            engineViewClick(it, TOUTIAO_SEARCH)
            findViewById<ImageView>(R.id.toutiao_image_view).setBackgroundResource(R.mipmap.toutiao_check)
        }
        findViewById<LinearLayout>(R.id.biying_view).setOnClickListener {
            engineViewClick(it, BIYING_SEARCH)
            findViewById<ImageView>(R.id.biying_image_view).setBackgroundResource(R.mipmap.biying_cn_check)
        }
        findViewById<LinearLayout>(R.id.biying_cn_view).setOnClickListener {
            engineViewClick(it, BIYING_CN_SEARCH)
            findViewById<ImageView>(R.id.biying_cn_image_view).setBackgroundResource(R.mipmap.biying_cn_check)
        }
        // The row gets its listener but is hidden right after, so it cannot be clicked.
        findViewById<LinearLayout>(R.id.biying_cn_view).visibility = View.GONE
    }

    /**
     * The mode button and the search button both refresh the mode label and icon from
     * SelectModePopup before acting, and both close the keyboard first.
     */
    private fun initResearchLayout() {
        val searchModeIcon = findViewById<ImageView>(R.id.select_search_mode_image)
        val searchModeText = findViewById<TextView>(R.id.select_search_mode_text)
        SelectModePopup.reSetSearcherMode(searchModeIcon, searchModeText, this)
        findViewById<LinearLayout>(R.id.select_search_mode).setOnClickListener {
            hideKeyboard(this, findViewById<EditText>(R.id.search_text))
            initSelectPopup()
            // A DialogFragment that is already added, visible or being removed is not shown again;
            // showing the same fragment instance twice is rejected by the FragmentManager.
            if (!selectModePopup!!.isAdded && !selectModePopup!!.isVisible && !selectModePopup!!.isRemoving) {
                selectModePopup!!.showDialog(supportFragmentManager)
            }
        }
        findViewById<LinearLayout>(R.id.select_search_view).setOnClickListener {
            val searchModeIcon = findViewById<ImageView>(R.id.select_search_mode_image)
            val searchModeText = findViewById<TextView>(R.id.select_search_mode_text)
            SelectModePopup.reSetSearcherMode(searchModeIcon, searchModeText, this)
            hideKeyboard(this, findViewById<EditText>(R.id.search_text))
            search()
        }
        findViewById<EditText>(R.id.search_text).setOnEditorActionListener(object :
                TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    findViewById<LinearLayout>(R.id.web_history).visibility = View.GONE
                    KeyboardUtils.closeInputKeyboard(this@WebActivity)
                    search()
                }
                // Returning false keeps the keyboard's default handling of the action after the
                // search has started.
                return false
            }
        })

    }

    /**
     * The popup is created once; its position is measured on the first open and reused after. x is
     * the mode button's left edge plus 20dp minus the search view's width, and y is the button's
     * top plus the search view's height minus the status bar height plus padding_5. With the
     * button at (900, 100), 20dp = 60px, a search view 800 wide and 120 high, a 75px status bar
     * and 15px padding: x = 160, y = 160.
     */
    private fun initSelectPopup() {
        if (selectModePopup == null) {
            selectModePopup = SelectModePopup()
            val location = IntArray(2)
            findViewById<LinearLayout>(R.id.select_search_mode).getLocationOnScreen(location)
            val x = location[0] + ViewUtils.dpToPx(this, 20) - findViewById<LinearLayout>(R.id.select_search_view).width
            val y = location[1] + findViewById<LinearLayout>(R.id.select_search_view).height -
                    Utils.getStatusBarHeight(this) + resources.getDimension(ej.tallalio.common.R.dimen.padding_5).toInt()
            selectModePopup!!.webH = resources.getDimension(ej.tallalio.common.R.dimen.padding_5).toInt()
            selectModePopup!!.x = x
            selectModePopup!!.y = y
            selectModePopup!!.w = findViewById<LinearLayout>(R.id.select_search_view).width
            selectModePopup!!.urlTypeListener = urlTypeListener
        }
    }

    /**
     * The clients must be set before any loadUrl so progress, page-finished and link handling
     * apply from the first page. The user agent string is replaced in full, not appended to, so
     * sites see only "Windows NT 10.0" or "Android" depending on the shared display mode.
     */
    private fun initWeb() {
        val web = findViewById<CustomWebView>(R.id.search_web)
        web.webViewClient = webClient
        web.webChromeClient = webChromeClient
        val webSettings = web.settings
        Log.e("WebActivity", "search_web.settings.userAgentString=${web.settings.userAgentString}")
        if (isPCDisplayMode) {
            webSettings.userAgentString = "Windows NT 10.0"
        } else {
            webSettings.userAgentString = "Android"
        }
        webSettings.javaScriptEnabled = true
        // A wide viewport with overview mode zooms a wide page out to fit the screen width.
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webSettings.loadWithOverviewMode = true
        webSettings.domStorageEnabled = true
        // With LOAD_NO_CACHE and the cache cleared, every load, including a reload after a display
        // mode switch, fetches from the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.setSupportZoom(true)
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        web.clearCache(true)
        web.isVerticalScrollBarEnabled = false
        web.isHorizontalScrollBarEnabled = false
        web.setDownloadListener(downloadListener)
        Log.e("WebActivity", "userAgentString=${webSettings.userAgentString}")
    }

    private fun search() {
        val text = findViewById<EditText>(R.id.search_text).text.toString()
        var url = "$BAIDU_SEARCH${Uri.encode(text)}"
        // The saved engine's prefix is used once the application has read it, whether or not the
        // mode popup was opened here.
        if (SearchApplication.instance.getCurrSearchType().isNotEmpty()) {
            url = "${SearchApplication.instance.getCurrSearchType()}${Uri.encode(text)}"
        }
        // Empty text neither loads a page nor adds a history entry.
        if (!TextUtils.isEmpty(text)) {
            findViewById<CustomWebView>(R.id.search_web).loadUrl(url)
            findViewById<HistorySearchLayout>(R.id.history_search_layout).saveItem(
                text, this
            )
        }
    }

    /**
     * notifyId goes up after each notification, so the first finished download posts id 1 and the
     * second id 2, and a later one does not replace an earlier one.
     */
    private fun showNotify(path: String?) {
        Utils.showNotification(
            this, Utils.getFileName(path), resources.getString(R.string.download_over), Utils.getOpenFileIntent(
                this, path
            ), notifyId
        )
        notifyId++
    }

    /**
     * Each of the six rows gets a fifth of the screen width: on a 1080px wide screen each row is
     * 216px, and the six together are 1296px, six fifths of the screen.
     */
    fun initMeasureEngineListView() {
        val wm = this
            .getSystemService(WINDOW_SERVICE) as WindowManager

        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)

        val width = outMetrics.widthPixels

        val arrayOfLinearLayout = arrayOf<LinearLayout>(
            findViewById(R.id.video_ad_view),
            findViewById(R.id.baidu_view),
            findViewById(R.id.sougou_view),
            findViewById(R.id.qihu_view),
            findViewById(R.id.biying_view),
            findViewById<LinearLayout>(R.id.toutiao_view)
        )

        for (i in arrayOfLinearLayout.indices) {
            val layoutParams = arrayOfLinearLayout[i].layoutParams
            layoutParams.width = width / 5
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            arrayOfLinearLayout[i].layoutParams = layoutParams
        }

    }

    /**
     * Back steps through WebView history first; with none left, a running load is stopped, and
     * only on a further press with no load does the activity close with its result. The forward
     * icon is set from canGoForward as it stands before this step.
     */
    override fun onBackPressed() {
        if (findViewById<CustomWebView>(R.id.search_web).canGoForward()) {
            findViewById<WebToolView>(R.id.web_tool_view).setGoForwardIcon(R.mipmap.next_icon)
        } else {
            findViewById<WebToolView>(R.id.web_tool_view).setGoForwardIcon(R.mipmap.next_icon_l)
        }
        if (findViewById<CustomWebView>(R.id.search_web).canGoBack()) {
            findViewById<CustomWebView>(R.id.search_web).goBack()
        } else {
            if (isLoadingWeb) {
                findViewById<CustomWebView>(R.id.search_web).stopLoading()
                isLoadingWeb = false
                findViewById<ProgressBar>(R.id.web_loading_progress).visibility = View.GONE
            } else {
                finishWithData()
            }
        }
    }

    /**
     * The order matters: initWeb has to install the clients before the first loadUrl, and the
     * toolbar starts with stop visible and refresh hidden because a load begins right away.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_web)
        // SEARCH_TEXT_TAG carries the URL to open; SEARCH_CONTENT_TAG carries the text shown in
        // the search box.
        val searchContent = intent.getStringExtra(SEARCH_TEXT_TAG)
        val isCustomAd = intent.getBooleanExtra(SEARCH_IS_CUSTOM_AD, false)
        if(isCustomAd){
            StatusBarUtils.setStatusBarDarkColor(this, ej.tallalio.common.R.color.white)
        } else {
            StatusBarUtils.setStatusBarColor(this, R.color.main_top_color)
        }
        initWeb()
        initResearchLayout()
        findViewById<CustomWebView>(R.id.search_web).setScrollChangeListener(object :
            CustomWebView.ScrollChangeListener {
            override fun onChange(to: Boolean) {

            }
        })
        if (!TextUtils.isEmpty(searchContent)) {
            findViewById<CustomWebView>(R.id.search_web).loadUrl(searchContent!!)
            if(!isCustomAd) {
                findViewById<FrameLayout>(R.id.search_text_area).visibility = View.VISIBLE
                val searchContent = intent.getStringExtra(SEARCH_CONTENT_TAG)
                findViewById<EditText>(R.id.search_text).setText(searchContent)
            } else {
                // The ad-style start hides the whole search area and keeps a white status bar.
                findViewById<FrameLayout>(R.id.search_text_area).visibility = View.GONE
            }
        } else {
            // finish() does not return, so the setup below still runs for an activity that is
            // already closing.
            finish()
        }
        // Same as back, but without the stop-loading step: with no history left the activity
        // closes even while a page is loading.
        findViewById<WebToolView>(R.id.web_tool_view).setGoBackListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                if (findViewById<CustomWebView>(R.id.search_web).canGoForward()) {
                    findViewById<WebToolView>(R.id.web_tool_view).setGoForwardIcon(R.mipmap.next_icon)
                } else {
                    findViewById<WebToolView>(R.id.web_tool_view).setGoForwardIcon(R.mipmap.next_icon_l)
                }
                if (findViewById<CustomWebView>(R.id.search_web).canGoBack()) {
                    findViewById<CustomWebView>(R.id.search_web).goBack()
                } else {
                    finishWithData()
                }
            }

        })
        findViewById<WebToolView>(R.id.web_tool_view).setGoForwardListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                if (findViewById<CustomWebView>(R.id.search_web).canGoForward()) {
                    findViewById<CustomWebView>(
                        R.id.search_web
                    ).goForward()
                }
            }

        })
        findViewById<WebToolView>(R.id.web_tool_view).setRefreshVisible(View.GONE)
        // Stop stays visible until onPageFinished or the stop button swaps it for refresh, and
        // refresh swaps it back.
        findViewById<WebToolView>(R.id.web_tool_view).setStopLoadingVisible(View.VISIBLE)
        findViewById<WebToolView>(R.id.web_tool_view).setStopLoadingListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                findViewById<CustomWebView>(R.id.search_web).stopLoading()
                findViewById<WebToolView>(R.id.web_tool_view).setRefreshVisible(View.VISIBLE)
                findViewById<WebToolView>(R.id.web_tool_view).setStopLoadingVisible(View.GONE)
            }

        })
        findViewById<WebToolView>(R.id.web_tool_view).setRefreshListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                findViewById<CustomWebView>(R.id.search_web).reload()
                findViewById<WebToolView>(R.id.web_tool_view).setRefreshVisible(View.GONE)
                findViewById<WebToolView>(R.id.web_tool_view).setStopLoadingVisible(View.VISIBLE)
            }

        })
        findViewById<WebToolView>(R.id.web_tool_view).setReSearchListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                finishWithData()
            }

        })
        findViewById<ImageView>(R.id.delete_history_btn).setOnClickListener {
            val historySearchLayout = findViewById<HistorySearchLayout>(R.id.history_search_layout)
            initDeleteHistoryPopup(this, historySearchLayout)
        }
        findViewById<ImageView>(R.id.delete_search_text).setOnClickListener {
            // Clearing the text fires the text watcher, which hides this button and restores the
            // hint.
            findViewById<EditText>(R.id.search_text).setText("")
        }
        // This check runs before the text watcher is attached, so the button visibility is set by
        // hand. Whitespace-only text such as "  " is cleared and the button is hidden.
        if (findViewById<EditText>(R.id.search_text).text.trim().isNotEmpty()) {
            findViewById<ImageView>(R.id.delete_search_text).visibility = View.VISIBLE
        } else {
            findViewById<EditText>(R.id.search_text).setText("")
            findViewById<ImageView>(R.id.delete_search_text).visibility = View.GONE
        }
        findViewById<WebToolView>(R.id.web_tool_view).setWebDisplayModeIcon(isPCDisplayMode)
        // Flips the shared mode, updates the icon and swaps the user agent, then reloads, so the
        // page is fetched again under the new agent and onPageFinished adds the desktop viewport
        // only in desktop mode.
        findViewById<WebToolView>(R.id.web_tool_view).setWebDisplayModeListener(object : OnClickListener {
            override fun onClick(p0: View?) {
                isPCDisplayMode = !isPCDisplayMode
                findViewById<WebToolView>(R.id.web_tool_view).setWebDisplayModeIcon(isPCDisplayMode)
                if (isPCDisplayMode) {
                    val webSettings = findViewById<CustomWebView>(R.id.search_web).settings
                    webSettings.userAgentString = "Windows NT 10.0"
                } else {
                    val webSettings = findViewById<CustomWebView>(R.id.search_web).settings
                    webSettings.userAgentString = "Android"
                }
                findViewById<CustomWebView>(R.id.search_web).reload()
            }

        })
        findViewById<EditText>(R.id.search_text).addTextChangedListener(textWatcher)
        // A touch down opens the history panel with freshly built items; returning false lets the
        // EditText still place the cursor and open the keyboard.
        findViewById<EditText>(R.id.search_text).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(p0: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    findViewById<EditText>(R.id.search_text).requestFocus()
                    findViewById<LinearLayout>(R.id.web_history).visibility = View.VISIBLE
                    findViewById<HistorySearchLayout>(R.id.history_search_layout).resetItem(
                        this@WebActivity, clickHistoryListener
                    )
                }
                return false
            }

        })
        // Registers onKeyboardListener, whose hide callback closes the history panel.
        keyboardUtils.setListener(this, onKeyboardListener)
        // The history items are filled once at creation as well as on each touch of the box.
        findViewById<HistorySearchLayout>(R.id.history_search_layout).resetItem(
            this@WebActivity, clickHistoryListener
        )
        // Copies the page's current URL as text and confirms with a long toast.
        findViewById<FrameLayout>(R.id.copy_url_button).setOnClickListener {
            val cmb: ClipboardManager =
                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            if (!TextUtils.isEmpty("${findViewById<CustomWebView>(R.id.search_web).url}")) {
                cmb.text = "${findViewById<CustomWebView>(R.id.search_web).url}"
                Toast.makeText(this, "链接已复制到剪贴板。", Toast.LENGTH_LONG).show()
            }
        }
        findViewById<FrameLayout>(R.id.system_web_load_url_button).setOnClickListener {
            // Opens the current URL in another app through ACTION_VIEW; any exception from parsing
            // or starting the activity is caught and printed, so the screen stays as it is.
            try {
                val uri = Uri.parse(findViewById<CustomWebView>(R.id.search_web).url)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        findViewById<FrameLayout>(R.id.share_url_button).setOnClickListener {
            // Shares the current URL as plain text through the system chooser, titled with the
            // app_name string from a different resources class.
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, findViewById<CustomWebView>(R.id.search_web).url)
            }
            startActivity(Intent.createChooser(shareIntent, resources.getString(com.qq.e.R.string.app_name)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is unregistered only if initBroadcastReceiver created it.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1001 is handled; a grant of the first permission in the result opens
        // the download dialog for the stored downloadUrl.
        when (requestCode) {
            1001 -> {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initDownloadHint()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The forward icon is refreshed on every return to the screen, since the WebView history
        // may have changed since it was last set.
        if (findViewById<CustomWebView>(R.id.search_web).canGoForward()) {
            findViewById<WebToolView>(R.id.web_tool_view).setGoForwardIcon(R.mipmap.next_icon)
        } else {
            findViewById<WebToolView>(R.id.web_tool_view).setGoForwardIcon(R.mipmap.next_icon_l)
        }
    }

    companion object {
        /**
         * Each prefix ends with its query parameter name, so search() and the history click append
         * the encoded text directly.
         */
        const val BAIDU_SEARCH = "https://m.baidu.com/s?word="
        const val BIYING_CN_SEARCH = "ss"
        const val BIYING_SEARCH = "https://cn.bing.com/search?q="
        const val GOOGLE_SEARCH = "https://www.google.com/search?hl=zh-CN&q="
        const val QIHU_SEARCH = "https://www.so.com/s?ie=utf-8&fr=none&src=360sou_newhome&q="
        const val SEARCH_CONTENT_TAG = "search_content_tag"
        const val SEARCH_IS_CUSTOM_AD = "search_is_custom_ad"
        const val SEARCH_RETURN_CONTENT_TAG = "search_return_content_tag"
        const val SEARCH_TEXT_TAG = "search_text_tag"
        const val SHENMA_SEARCH = "https://m.sm.cn/s?q="
        const val SOUGOU_SEARCH = "http://m.sogou.com/web/searchList.jsp?keyword="
        const val TOUTIAO_SEARCH = "https://m.toutiao.com/search/?need_open_window=1&keyword="
        const val YAHOO_SEARCH = "https://uk.search.yahoo.com/search?p="
        /**
         * Kept in the companion object, so the display mode is shared by every WebActivity
         * instance and a newly opened screen starts in the mode last chosen while the process
         * runs.
         */
        private var isPCDisplayMode: Boolean = false
    }
}
