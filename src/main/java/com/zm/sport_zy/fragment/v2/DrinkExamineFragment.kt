/*
 * Hosts an H5 page in a WVJBWebView through BridgeRegisterHelper, with a progress bar, a
 * network-error layout with retry, and bridge-aware back handling. On first visibility it
 * registers refreshWebView with a_2.a.a and observes WxBindStateLiveData. It then configures the
 * web view and its error client, loads url with the fragment arguments, and hides the app bar when
 * "no_bar" is true. Load errors swap the web view for clNetError, and refreshWebView swaps back
 * and reloads. ProgressChromeClient shows the web view again only once progress reaches 100 with
 * the error layout hidden. Pause, resume, destroy and activity results are forwarded to the web
 * view or helper.
 */
package com.zm.sport_zy.fragment.v2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.appbar.AppBarLayout
import com.mediamain.android.ad.b
import com.mediamain.android.cd.a_2
import com.mediamain.android.pg.h
import com.ys.module.mine.component.ProgressView
import com.ys.module.mine.helper.BridgeRegisterHelper
import com.zm.common.BaseFragment
import com.zm.common.util.LogUtils
import com.zm.sport_zy.R

import configs.H5

import livedata.WxBindStateLiveData

import wendu.webviewjavascriptbridge.WVJBWebView

class DrinkExamineFragment : BaseFragment() {

    @JvmField
    @Autowired
    var url: String = H5.DRINK_EXAMINE


    private fun initClicks() {
        //重试
        requireView().findViewById<ConstraintLayout>(R.id.clNetError).setOnClickListener {
            b.a.a("user_action", listOf("null", "off_network_page_click", "null", "null"))
            if (h.F()) {
                refreshWebView()
            } else {
                toast(R.string.tip_net_error)
            }
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The fragment view is read on every callback and every lookup is null-guarded,
            // because progress events can arrive when the view is gone.
            val fragmentView = this@DrinkExamineFragment.view
            // At 100 the bar is hidden; below that it shows the value, e.g. 45 sets progress to
            // 45.
            if (newProgress == 100) {
                fragmentView?.findViewById<ProgressView?>(R.id.progressView)?.visibility = View.GONE
            } else {
                fragmentView?.findViewById<ProgressView?>(R.id.progressView)?.progress = newProgress
            }
            // The web view is shown again only if it was hidden, clNetError is gone and loading
            // finished, so a page still showing the error layout stays hidden.
            if (fragmentView?.findViewById<WVJBWebView?>(R.id.webview) != null && fragmentView.findViewById<WVJBWebView>(
                    R.id.webview
                )!!.visibility == View.GONE
            ) {
                if (fragmentView.findViewById<ConstraintLayout>(R.id.clNetError).visibility == View.GONE && newProgress == 100) {
                    fragmentView.findViewById<WVJBWebView>(R.id.webview)!!.visibility = View.VISIBLE
                }
            }
            super.onProgressChanged(view, newProgress)
        }
    }

    private fun initWebView() {
        // Returns early when detached; otherwise the bridge is registered with this chrome client
        // before the settings are changed.
        if (context == null) {
            return
        }
        BridgeRegisterHelper.register(
            this,
            requireView().findViewById(R.id.webview),
            ProgressChromeClient()
        )
        val settings = requireView().findViewById<WVJBWebView>(R.id.webview).settings
        settings.allowFileAccess = true
        settings.setAppCacheEnabled(true)
        // LOAD_DEFAULT uses cached content while it is valid and the network otherwise.
        settings.cacheMode = WebSettings.LOAD_DEFAULT
    }

    //显示断网布局
    private fun showErrorView() {
        // Called from both onReceivedError overloads; the request-based one also fires for
        // subresource failures, so one broken asset hides the whole page and logs the event again.
        b.a.a("user_action", listOf("null", "off_network_page_show", "null", "null"))
        requireView().findViewById<ConstraintLayout>(R.id.clNetError).visibility = View.VISIBLE
        requireView().findViewById<WVJBWebView>(R.id.webview).visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_web_view, container, false)
    }

    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()
        a_2.a.a(this) {
            refreshWebView()
        }

        // A snackbar appears only while resumed, and a null or non-zero errorCode counts as a
        // failure.
        WxBindStateLiveData.observe(this) {
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (it.errorCode == null || it.errorCode != 0)
                    snackbar(rootView, it.errorMessage)
            }
        }

        val bundle = arguments
        initWebView()
        // Both overloads are overridden because older API levels call only the deprecated
        // four-argument form.
        BridgeRegisterHelper.setWebViewClient(
            requireView().findViewById(R.id.webview),
            object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    showErrorView()
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    showErrorView()
                }
            })
        LogUtils.tag("h5-urlTrack").i(url)
        BridgeRegisterHelper.loadUrl(
            requireView().findViewById(R.id.webview),
            url,
            bundle
        )
        // The app bar is hidden only when the arguments carry no_bar = true; absent arguments keep
        // it visible.
        if (bundle != null && bundle.getBoolean(
                "no_bar",
                false
            )
        ) {
            requireView().findViewById<AppBarLayout>(R.id.app_bar).visibility = View.GONE
        }
        initClicks()
    }



    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<WVJBWebView>(R.id.webview)?.destroy()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<WVJBWebView>(R.id.webview)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<WVJBWebView>(R.id.webview)?.onResume()
    }

    fun refreshWebView() {
        // Hides the error layout and shows the progress bar before reloading, so
        // ProgressChromeClient can reveal the web view when progress reaches 100.
        requireView().findViewById<ConstraintLayout>(R.id.clNetError).visibility = View.GONE
        requireView().findViewById<ProgressView>(R.id.progressView)?.visibility = View.VISIBLE
        BridgeRegisterHelper.reload(
            requireView().findViewById(R.id.webview)
        )
    }

    /**
     * For pages whose URL starts with a fixed prefix, the press is consumed and the page's
     * clickBack handler decides: a reply of "0" pops the route and any other reply keeps the page.
     * Other URLs return false so the default back handling runs.
     */
    override fun onBackPressed(): Boolean {
        //点击页面返回键执行该H5调用原生能力
        val webview = requireView().findViewById<WVJBWebView>(R.id.webview)
        val webViewUrl = webview.url
        if (webViewUrl != null && webViewUrl.startsWith("https://h5.example")) {
            webview.callHandler("clickBack", null, WVJBWebView.WVJBResponseCallback<Any> { data ->
                if (data == "0") {
                    router.back()
                }
            })
            return true
        }
        return false
    }

    /**
     * Every result is passed to BridgeRegisterHelper after the default handling.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        BridgeRegisterHelper.onActivityResult(
            requestCode, resultCode, data
        )
    }
}
