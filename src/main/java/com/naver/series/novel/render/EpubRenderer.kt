/*
 * Hosts EPUB HTML in a WebView and exposes reader controls that forward to EpubWebViewBridge,
 * which turns each call into a JavaScript call. The constructor configures the WebView and
 * registers the bridge as AndroidApp. Once a page from loadHtml finishes loading, the bridge calls
 * the page's ebook_loaded function. Page state comes back asynchronously through
 * EpubRendererListener.
 */
package com.naver.series.novel.render

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import timber.log.Timber

class EpubRenderer(val webView : WebView, epubRendererListener : EpubRendererListener) {
    private val bridge = EpubWebViewBridge(webView, epubRendererListener)
    private val baseUrl = "file:///android_asset/"

    init {
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(false)
        webView.settings.loadWithOverviewMode = false
        webView.isLongClickable = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.isDrawingCacheEnabled = true
        // Registers the bridge under the name AndroidApp, so page script can call its
        // @JavascriptInterface methods, such as getPageInfo, which report results to the listener.
        webView.addJavascriptInterface(bridge, "AndroidApp")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // Content loaded by loadHtml gets the asset base URL, so only those loads trigger
                // ebook_loaded; other finished pages are ignored.
                if (url.contains(baseUrl)) {
                    bridge.callEbookLoaded()
                }
            }
        }
        // Fixing text zoom at 100 keeps the system font scale out of layout, leaving text size to
        // changeFontSize.
        webView.settings.textZoom = 100

        webView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Page console output goes to the Viewer log tag; returning true marks the message
                // as handled.
                consoleMessage?.let { Timber.tag("Viewer").d("[CONSOLE] " + it.message())   }
                return true
            }
        }
    }

    fun loadHtml(html : String) {
        // Relative resource paths in the HTML resolve against the app's asset folder.
        webView.loadDataWithBaseURL(baseUrl, html, "text/html", "utf-8", null)
    }

    fun movePage(pageNo : Int) {
        bridge.movePage(pageNo)
    }

    /**
     * The callback runs later with the parsed list, and not at all if the script returns null;
     * call this on the UI thread.
     */
    fun getParagraphPageInfo(page : Int, callback : (List<Int>)->Unit) {
        bridge.getParagraphPageInfo(page, callback)
    }

    fun changeColors(fontColor : Int, bgColor : Int) {
        bridge.ChangeColors(fontColor, bgColor)
    }

    fun changeFontFamily(fontFamily : String) {
        bridge.changeFontFamily(fontFamily)
    }

    fun changeFontSize(fontSize : Float) {
        bridge.changeFontSize(fontSize)
    }

    fun changeLineSpacing(lineSpacing : Float) {
        bridge.changeLineSpacing(lineSpacing)
    }

    fun changeTextAlign(textAlignType : NovelViewerTextAlignType) {
        bridge.changeTextAlign(textAlignType)
    }

    /**
     * Behaves the same as movePage.
     */
    fun loadPage(index : Int) {
        bridge.movePage(index)
    }

    fun requestPageInfo() {
        bridge.requestPageInfo()
    }
    /**
     * Passes width and height to the page's epub.reflow function, posted to the UI thread like the
     * other commands.
     */
    fun reflow(width :Int, height : Int) {
        bridge.reflow(width, height)
    }
}
