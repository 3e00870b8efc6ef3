/*
 * News tab: loads a fixed page in a web view with JavaScript and DOM storage enabled, and goHome
 * reloads that page. A plain WebViewClient keeps link navigation inside this web view instead of
 * handing it to a browser app.
 */
package ej.tallalio.aggregationsearch.amusement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import ej.tallalio.common.databinding.FragmentBaiduAdBinding

/** The news tab: Baidu's content page in a web view. */
class BaiduAdFragment : Fragment() {
    lateinit var binding: FragmentBaiduAdBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaiduAdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(NEWS_URL)
    }

    /** Back to the news home page. */
    fun goHome() {
        // Needs the view to exist, as binding is lateinit and set in onCreateView.
        binding.webView.loadUrl(NEWS_URL)
    }

    companion object {
        const val NEWS_URL = "https://cpu.baidu.com/1022/YOUR_BAIDU_CPU_APP_ID"
    }
}
