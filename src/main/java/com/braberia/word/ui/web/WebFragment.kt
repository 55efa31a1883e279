/*
 * Loads the page at the "url" argument into a JavaScript-enabled WebView under a toolbar whose
 * back arrow pops the navigation stack; the plain WebViewClient keeps followed links inside the
 * view.
 */
package com.braberia.word.ui.web

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import com.braberia.word.R
import com.braberia.word.base.BaseFragment

/** An article: the page at the "url" argument. */
class WebFragment : BaseFragment() {
    override fun title(): String = "图文详情"
    override fun layout(): Int = R.layout.fragment_web

    override fun initialView() {
        // The safe call leaves the toolbar untouched when the base fragment provides none.
        toolbar?.run {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        requireView().findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString("url", ""))
        }
    }
}
