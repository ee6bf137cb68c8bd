/*
 * Drives the drink examine page under Robolectric: loading with a progress bar, the network error
 * view and its retry, the back key handed to the page script, activity results passed to the page,
 * and bind-state snackbars.
 */
package com.ys.peaswalk

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.R as MaterialR
import com.ys.module.mine.component.ProgressView
import com.zm.common.Router
import com.zm.sport_zy.fragment.ZyRunFragment
import com.zm.sport_zy.fragment.v2.DrinkExamineFragment
import configs.H5
import livedata.WxBindStateLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import wendu.webviewjavascriptbridge.WVJBWebView

@RunWith(RobolectricTestRunner::class)
class DrinkExamineTest {
    /**
     * JUnit makes a new instance for each test, so each test starts a fresh activity on the run
     * page.
     */
    private val pages = Pages()
    private val connectivity = pages.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val network = connectivity.activeNetwork!!

    private fun web() = shadowOf(pages.view<WVJBWebView>(R.id.webview))

    private fun shown(id: Int) = pages.view<View>(id).visibility == View.VISIBLE

    private fun progress(value: Int) {
        // Calls the page's chrome client directly, as the web view would while loading.
        web().webChromeClient.onProgressChanged(pages.view(R.id.webview), value)
    }

    private fun error() {
        // Reports a load error to the page's web view client, after which the error view must
        // replace the web view.
        web().webViewClient.onReceivedError(pages.view(R.id.webview), -2, "offline", H5.DRINK_EXAMINE)
        assertTrue(shown(R.id.clNetError) && !shown(R.id.webview))
    }

    @Test
    fun loadsShowsErrorAndRetries() {
        pages.tab(R.id.tab_drink)
        assertEquals(H5.DRINK_EXAMINE, web().lastLoadedUrl)
        assertTrue(pages.view<WVJBWebView>(R.id.webview).settings.javaScriptEnabled)
        progress(40)
        // The bar follows the chrome client's progress, and 100 hides it.
        assertEquals(40, pages.view<ProgressView>(R.id.progressView).progress)
        progress(100)
        assertTrue(!shown(R.id.progressView))

        error()
        pages.click(R.id.clNetError)
        // With a network, a tap on the error view reloads once and shows the bar again until the
        // next 100.
        assertEquals(1, web().reloadInvocations)
        assertTrue(!shown(R.id.clNetError) && shown(R.id.progressView))
        progress(100)
        assertTrue(shown(R.id.webview))

        error()
        // Without an active network, the tap only shows the tip_net_error toast, and the reload
        // count stays at 1.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        pages.click(R.id.clNetError)
        assertEquals(pages.activity.getString(R.string.tip_net_error), ShadowToast.getTextOfLatestToast())
        assertEquals(1, web().reloadInvocations)
        assertTrue(shown(R.id.clNetError))

        // Losing and then regaining the network reloads on its own; idle runs the reload that was
        // posted to the main looper.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network); it.onAvailable(network) }
        pages.idle()
        assertEquals(2, web().reloadInvocations)
    }

    @Test
    fun backAsksThePageOnlyOnItsOwnSite() {
        pages.tab(R.id.tab_drink)
        pages.activity.onBackPressed()
        // Back asks the page's clickBack handler; evaluateJavascript answers come as JSON, so "1"
        // arrives as "\"1\"" and keeps the page, while "0" lets the router go back.
        assertTrue(web().lastEvaluatedJavascript.contains("\"clickBack\""))
        web().lastEvaluatedJavascriptCallback.onReceiveValue("\"1\"")
        pages.idle()
        assertTrue(pages.top is DrinkExamineFragment)
        pages.activity.onBackPressed()
        web().lastEvaluatedJavascriptCallback.onReceiveValue("\"0\"")
        pages.idle()
        assertTrue(pages.top is ZyRunFragment)

        // A page on another site with no_bar set hides its app bar and evaluates no script when it
        // opens.
        val other = DrinkExamineFragment()
        other.url = "https://other.example/"
        other.arguments = bundleOf("no_bar" to true)
        Router(pages.activity).push(other)
        pages.idle()
        assertTrue(!shown(R.id.app_bar))
        assertNull(web().lastEvaluatedJavascript)
        // The result reaches the page as JSON holding both codes.
        other.onActivityResult(7, -1, null)
        assertTrue(web().lastEvaluatedJavascript.contains("{\"requestCode\":7,\"resultCode\":-1}"))
        // On another site, back closes the page without asking its script.
        pages.activity.onBackPressed()
        pages.idle()
        assertTrue(pages.top is ZyRunFragment)
    }

    @Test
    fun failedWeChatBindShowsSnackbar() {
        pages.tab(R.id.tab_drink)
        fun snackbar() = pages.activity.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)
        // postValue delivers on the main looper, hence idle; code 0 shows nothing, and -1 shows
        // its message in a snackbar.
        WxBindStateLiveData.postValue(WxBindStateLiveData.State(0, "已绑定"))
        pages.idle()
        assertNull(snackbar())
        WxBindStateLiveData.postValue(WxBindStateLiveData.State(-1, "绑定失败"))
        pages.idle()
        assertEquals("绑定失败", snackbar().text.toString())
    }
}
