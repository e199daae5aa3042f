/*
 * Turns a Context into a web view delegate. It uses customCreator when one is set and otherwise
 * the built-in creator that makes an AndroidWebView.
 */
package com.navercorp.nid.webkit

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.webkit.view.AndroidWebView
import com.navercorp.nid.webkit.view.NidWebViewDelegate

object NidWebViewFactory {
    private val webkitCreator: NidWebViewCreator = object : NidWebViewCreator {
        override fun create(context: Context): NidWebViewDelegate {
            return AndroidWebView(context)
        }
    }
    private var customCreator: NidWebViewCreator? = null

    fun createWebView(context: Context): NidWebViewDelegate {
        var context: Context? = context
        // An Activity is kept as is. Any other ContextWrapper is replaced by its base context, one
        // level only. For example, a ContextThemeWrapper around an Activity becomes that Activity.
        if (context !is Activity && context is ContextWrapper) {
            context = (context as ContextWrapper).baseContext
        }
        if (customCreator != null) {
            NidLog.d(
                "NidWebViewFactory",
                "create xwhale webview"
            )
            return customCreator!!.create(context!!)
        }
        return webkitCreator.create(context!!)
    }
}
