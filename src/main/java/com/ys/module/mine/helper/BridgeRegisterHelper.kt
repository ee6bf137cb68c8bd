/*
 * A singleton that sets up a WVJBWebView for a page and keeps the last one passed to register, so
 * activity results reach only that page.
 */
package com.ys.module.mine.helper

import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import wendu.webviewjavascriptbridge.WVJBWebView

/**
 * Sets up the app's web pages and hands activity results to the page that was registered last.
 */
object BridgeRegisterHelper {
    private var webView: WVJBWebView? = null

    fun register(fragment: Fragment, webView: WVJBWebView, chromeClient: WebChromeClient) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = chromeClient
        // Each register call replaces the stored view, so an earlier page no longer gets results.
        this.webView = webView
    }

    fun setWebViewClient(webView: WVJBWebView, client: WebViewClient) {
        webView.webViewClient = client
    }

    fun loadUrl(webView: WVJBWebView, url: String, bundle: Bundle?) = webView.loadUrl(url)

    fun reload(webView: WVJBWebView) = webView.reload()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The two codes go to the page's onActivityResult handler as JSON like
        // {"requestCode":7,"resultCode":-1}; with a null callback no answer is read, and before
        // the first register nothing is sent.
        webView?.callHandler<Any>("onActivityResult", mapOf("requestCode" to requestCode, "resultCode" to resultCode), null)
    }
}
