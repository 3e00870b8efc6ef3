/*
 * Games tab, built the same way as the news tab: a web view with JavaScript and DOM storage that
 * loads a fixed page, with a plain WebViewClient so navigation stays inside it. goBack takes one
 * history step and goHome reloads the start page.
 */
package ej.tallalio.aggregationsearch.amusement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import ej.tallalio.common.databinding.FragmentGameBinding

/** The games tab: the game centre's page in a web view. */
class GameFragment : Fragment() {
    lateinit var binding: FragmentGameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(GAME_URL)
    }

    /** A step back in the game page, when it has one. */
    fun goBack() {
        // With no history left nothing happens, and the caller gets no sign either way.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
    }

    /** Back to the game centre's home page. */
    fun goHome() {
        binding.webView.loadUrl(GAME_URL)
    }

    companion object {
        const val GAME_URL = "https://games.example/"
    }
}
