/*
 * Shows a popup that lists eight search engines as SelectItemView rows, each holding a title, an
 * icon resource and a query URL prefix. createDialogView builds the rows into the inflated layout
 * and ties each click to notifySelect and then dismissDialog. notifySelect stores the chosen
 * prefix in SearchApplication, saves it through Utils and passes it to urlTypeListener. onResume
 * places the window at the caller's x, y and width with no dim. reSetSearcherMode later reads the
 * saved prefix and maps it back to a label and icon, so the prefix strings in the rows and in its
 * when branches must match exactly.
 */
package ej.tallalio.aggregationsearch.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ej.tallalio.aggregationsearch.SearchApplication
import ej.tallalio.aggregationsearch.utils.Utils
import ej.tallalio.easysearch.cn.R

class SelectModePopup : BaseDialogBox() {

    /**
     * Container for the engine rows; it stays null until createDialogView finds it, and addItem
     * dereferences it with !!, so rows can only be added after the layout is inflated.
     */
    private var rootView: LinearLayout? = null

    private fun addItem(view: SelectItemView) {
        rootView!!.addView(view)
    }

    override fun createDialogView(inflater: LayoutInflater): View {

        val view = inflater.inflate(R.layout.popup_select_search_mode, null, false)
        rootView = view.findViewById(R.id.select_root_layout)
        // Half the height of seven rows, where each row is item_height plus padding_5 above and
        // below. For example, item_height 40px and padding_5 5px give (40 + 10) * 7 / 2 = 175.
        // getDimension returns pixels as a float, and toInt drops the fraction.
        pading = (((requireActivity().resources.getDimension(R.dimen.item_height) +
                requireActivity().resources.getDimension(ej.tallalio.common.R.dimen.padding_5) * 2) * 7) / 2).toInt()

        // Each row receives its title, icon and prefix through setContent, and its click listener
        // reads res, stringUrl and title back from that same view. The order of the addItem calls
        // is the order the rows appear in.
        val baidu = SelectItemView(activity)
        baidu.setContent(
            context.resources.getString(R.string.search_baidu_text),
            R.mipmap.search_icon_baidu,
            "https://m.baidu.com/s?word="
        )
        addItem(baidu)
        baidu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                notifySelect(baidu.res, baidu.stringUrl, baidu.title)
                dismissDialog()
            }
        })
        val sougou = SelectItemView(activity)
        sougou.setContent(
            context.resources.getString(R.string.search_sougou_text),
            R.mipmap.search_icon_sougou, "http://m.sogou.com/web/searchList.jsp?keyword="
        )
        addItem(sougou)
        sougou.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                notifySelect(sougou.res, sougou.stringUrl, sougou.title)
                dismissDialog()
            }
        })
        val biying = SelectItemView(activity)
        biying.setContent(
            context.resources.getString(R.string.search_biying_text),
            R.mipmap.search_icon_bing,
            "https://cn.bing.com/search?q="
        )
        addItem(biying)
        biying.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                notifySelect(biying.res, biying.stringUrl, biying.title)
                dismissDialog()
            }
        })
        val qihu = SelectItemView(activity)
        qihu.setContent(
            context.resources.getString(R.string.search_qihu_text),
            R.mipmap.search_icon_360,
            "https://www.so.com/s?ie=utf-8&fr=none&src=360sou_newhome&q="
        )
        addItem(qihu)
        qihu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                notifySelect(qihu.res, qihu.stringUrl, qihu.title)
                dismissDialog()
            }
        })
        val toutiao = SelectItemView(activity)
        toutiao.setContent(
            context.resources.getString(R.string.search_toutiao_text),
            R.mipmap.search_icon_toutiao,
            "https://m.toutiao.com/search/?need_open_window=1&keyword="
        )
        addItem(toutiao)
        toutiao.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                notifySelect(toutiao.res, toutiao.stringUrl, toutiao.title)
                dismissDialog()
            }
        })
        val google = SelectItemView(activity)
        google.setContent(
            context.resources.getString(R.string.search_google_text),
            R.mipmap.search_icon_google,
            "https://www.google.com/search?hl=zh-CN&q="
        )
        addItem(google)
        google.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                notifySelect(google.res, google.stringUrl, google.title)
                dismissDialog()
            }
        })
        val shenma = SelectItemView(activity)
        shenma.setContent(
            context.resources.getString(R.string.search_shenma_text),
            R.mipmap.search_icon_shenma,
            "https://m.sm.cn/s?q="
        )
        addItem(shenma)
        shenma.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                notifySelect(shenma.res, shenma.stringUrl, shenma.title)
                dismissDialog()
            }
        })
        val yahu = SelectItemView(activity)
        yahu.setContent(
            context.resources.getString(R.string.search_yahoo_text),
            R.mipmap.search_icon_yahoo,
            "https://uk.search.yahoo.com/search?p="
        )
        addItem(yahu)
        yahu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                notifySelect(yahu.res, yahu.stringUrl, yahu.title)
                dismissDialog()
            }
        })
        // Reloads the saved prefix and pushes it into SearchApplication, so the app-wide current
        // type matches what is stored when the popup opens. A later pick in notifySelect
        // overwrites both.
        val currSearchType = Utils.getSearchType(context)
        SearchApplication.instance.setCurrSearchType(currSearchType)
        return view
    }


    /**
     * Updates the in-memory type first, then saves it, then notifies the listener. If
     * urlTypeListener is null, the choice is still stored. The click handlers call this before
     * dismissDialog, so the listener runs while the dialog is still showing.
     */
    fun notifySelect(res: Int, stringUrl: String, title: String) {
        SearchApplication.instance.setCurrSearchType(stringUrl)
        Utils.setSearchType(context, stringUrl)
        if (urlTypeListener != null) {
            urlTypeListener!!.getUrl(res, stringUrl, title)
        }
    }

    /**
     * With LEFT|TOP gravity, x and y are pixel offsets from the window's top-left corner and width
     * is w. The caller must set these fields before the dialog resumes, or they stay 0. dim 0
     * keeps the screen behind from darkening.
     */
    override fun onResume() {
        super.onResume()
        val window = dialog!!.window
        val params = window!!.attributes
        params.gravity = Gravity.LEFT or Gravity.TOP
        params.dimAmount = 0.0f //去背景遮盖
        params.x = x
        params.y = y
        params.width = w
        window.attributes = params
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Window width and position in pixels, read only in onResume; set them before showing the
     * popup.
     */
    var w = 0
    var x = 0
    var y = 0
    var pading = 0
    /**
     * Gets the engine the user picked; it is optional, and selection works without it.
     */
    var urlTypeListener: UrlTypeListener? = null
    var webH = 0

    /**
     * Callback for the picked engine: res is its icon resource, url its query prefix and title its
     * display label.
     */
    interface UrlTypeListener {
        fun getUrl(res: Int, url: String, title: String)
    }

    override fun onDismissDialog() {}

    companion object {
        fun reSetSearcherMode(image: ImageView, button: TextView, mContext: Context) {
            val currSearchType = Utils.getSearchType(mContext)
            SearchApplication.instance.setCurrSearchType(currSearchType)
            when (currSearchType) {
                "https://m.baidu.com/s?word=" -> {
                    button.text = mContext.resources.getString(R.string.search_baidu_text)
                    image.setBackgroundResource(R.mipmap.search_icon_baidu)
                }
                "http://m.sogou.com/web/searchList.jsp?keyword=" -> {
                    button.text = mContext.resources.getString(R.string.search_sougou_text)
                    image.setBackgroundResource(R.mipmap.search_icon_sougou)
                }
                "https://cn.bing.com/search?q=" -> {
                    button.text = mContext.resources.getString(R.string.search_biying_text)
                    image.setBackgroundResource(R.mipmap.search_icon_bing)
                }
                "https://www.so.com/s?ie=utf-8&fr=none&src=360sou_newhome&q=" -> {
                    button.text = mContext.resources.getString(R.string.search_qihu_text)
                    image.setBackgroundResource(R.mipmap.search_icon_360)
                }
                "https://m.toutiao.com/search/?need_open_window=1&keyword=" -> {
                    button.text = mContext.resources.getString(R.string.search_toutiao_text)
                    image.setBackgroundResource(R.mipmap.search_icon_toutiao)
                }
                "https://uk.search.yahoo.com/search?p=" -> {
                    button.text = mContext.resources.getString(R.string.search_yahoo_text)
                    image.setBackgroundResource(R.mipmap.search_icon_yahoo)
                }
                "https://www.google.com/search?hl=zh-CN&q=" -> {
                    button.text = mContext.resources.getString(R.string.search_google_text)
                    image.setBackgroundResource(R.mipmap.search_icon_google)
                }
                "https://m.sm.cn/s?q=" -> {
                    button.text = mContext.resources.getString(R.string.search_shenma_text)
                    image.setBackgroundResource(R.mipmap.search_icon_shenma)
                }
            }
        }
    }
}
