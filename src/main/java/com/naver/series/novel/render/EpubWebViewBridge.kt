/*
 * Translates Kotlin reader commands into JavaScript calls on the WebView and receives callbacks
 * from the page through its @JavascriptInterface methods. Most commands go through evaluateScript,
 * which posts to the WebView's thread, so they can be called from any thread and run in call
 * order. getParagraphPageInfo instead calls evaluateJavascript directly to receive a result. Page
 * state flows back when the script calls getPageInfo, which parses the numbers and passes them to
 * the listener.
 */
package com.naver.series.novel.render

import android.graphics.Color
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.naver.epub.api.EPubUIRendering
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import timber.log.Timber

class EpubWebViewBridge  (val webView : WebView, private val listener : EpubRendererListener) {
    private fun evaluateScript(script : String) {
        // Posting defers the call to the UI thread, where WebView requires evaluateJavascript to
        // run; the script's result is discarded.
        webView.post { runScript(this, script) }
    }

    fun ChangeColors(fontColor : Int, backColor : Int) {
        // Each color is sent as a quoted 'r, g, b' string with alpha dropped; for example,
        // 0xFF336699 gives '51, 102, 153'.
        evaluateScript("epub.changeColors('${Color.red(fontColor)}, ${Color.green(fontColor)}, ${Color.blue(fontColor)}', '${Color.red(backColor)}, ${Color.green(backColor)}, ${Color.blue(backColor)}');")
        // Also sets the WebView's own background, so areas the page doesn't paint show the same
        // color.
        webView.setBackgroundColor(backColor)
    }

    fun callEbookLoaded() {
        evaluateScript("ebook_loaded();")
    }

    fun callSetPageMargin(leftMargin:Int, topMargin:Int, rightMargin:Int, bottomMargin:Int, caseMargin: EPubUIRendering.CASE_MARGIN) {
        // caseMargin is sent as its numeric value.
        evaluateScript("epub.applyMargin($leftMargin, $topMargin, $rightMargin, $bottomMargin, ${caseMargin.value})")
    }

    fun changeFontFamily(fontFamily : String) {
        evaluateScript("epub.setFont('${fontFamily}')")
    }

    fun changeFontSize(size : Float) {
        // The size is scaled by 80 and truncated to a percentage; for example, 1.25 gives '100%'
        // and 1.33 gives '106%'.
        evaluateScript("epub.fontSize('${(size * 80).toInt()}%')")
    }

    fun changeLineSpacing(newLineSpace : Float) {
        evaluateScript("epub.setLineSpace('${newLineSpace}')")
    }

    fun changeTextAlign(textAlignType : NovelViewerTextAlignType) {
        // The enum's align and wordWrap values are passed as two quoted strings.
        evaluateScript("epub.setTextAlignAndWordWrap('${textAlignType.align}','${textAlignType.wordWrap}')")
    }
    fun movePage(index : Int) {
        evaluateScript("goPage(${index})")
    }

    fun getParagraphPageInfo(page : Int, callback : (List<Int>)->Unit) {
        // Unlike the other commands, this call is not posted, so it must be called on the UI
        // thread; the JSON result comes back to handleParagraphPageInfo.
        webView.evaluateJavascript("epub.getParagraphPageInfo($page);") { handleParagraphPageInfo(callback, it) }
    }
    fun requestPageInfo() {
        evaluateScript("epub.sendPageInfoToAndroidApp(true);")
    }
    fun reflow(width :Int, height : Int) {
        evaluateScript("epub.reflow(${width},${height})")
    }

    @JavascriptInterface
    fun requestHighlightInit() {

    }

    @JavascriptInterface
    fun selectionCompleted(type: String, hluri: String, text: String, obsoleteURISeparatedBySpace: String) {

    }

    @JavascriptInterface
    fun goPageFinished() {}

    @JavascriptInterface
    fun sendPositionInfo(x1: String, y1: String, h1: String, x2: String, y2: String, h2: String) {

    }

    @JavascriptInterface
    fun doBookmark(arg: String) {

    }

    @JavascriptInterface
    fun showImage(path: String) {
    }

    @JavascriptInterface
    fun notifySelection(selected: String, wholeSelection: String, existingURIs: String) {
    }

    @JavascriptInterface
    fun locationOfMemo(hluri: String, locX: String, locY: String) {
    }

    @JavascriptInterface
    fun notifyResponse(response: String) {

    }

    @JavascriptInterface
    fun getPageInfo(paraCurrentPage: String, paramTotalPage: String, firstParagraphIndex: String, lastParagraphIndex: String, bookmarkText: String, keepSearchReturnButton: String) {
        // This overload is for callers that send no inner width; it reports the width as 0.
        getPageInfo(paraCurrentPage, paramTotalPage, firstParagraphIndex,lastParagraphIndex,bookmarkText,keepSearchReturnButton,"0")
    }

    @JavascriptInterface
    fun getPageInfo(paraCurrentPage: String, paramTotalPage: String, firstParagraphIndex: String, lastParagraphIndex: String, bookmarkText: String, keepSearchReturnButton: String, jsInnerWidth : String) {
        // This method runs on WebView's background thread, so the listener is called off the UI
        // thread.
        try {
            val totalPage = Integer.parseInt(paramTotalPage)
            val currentPage = Integer.parseInt(paraCurrentPage)
            val firstPIndex = Integer.parseInt(firstParagraphIndex)
            val lastPIndex = Integer.parseInt(lastParagraphIndex)
            val innerWidth = Integer.parseInt(jsInnerWidth)
            Log.d("EpubWebViewBridge", "totalPage = $totalPage, currentPage = $currentPage, firstPIndex = $firstPIndex, lastPIndex = $lastPIndex, innerWidth=$innerWidth")
            listener.onCompleteLoadPage(totalPage, currentPage, firstPIndex, lastPIndex,innerWidth)
        } catch (e: Exception) {
            Timber.tag("Viewer").e(e);
        }
    }

    private companion object {
        /**
         * Parses the JSON array returned by evaluateJavascript into a list of ints; a JSON null
         * result yields null, so the callback is skipped.
         */
        private fun handleParagraphPageInfo(callback : (List<Int>)->Unit, jsonString : String) {
            Timber.tag("Viewer").d("getParagraphPageInfo $jsonString")
            (Gson().fromJson<List<Int>>(jsonString, object : TypeToken<List<Int>>() {}.type))?.let { callback(it) }        }

        private fun runScript(bridge : EpubWebViewBridge, script : String) {
            // The null result callback means the script's return value is ignored.
            bridge.webView.evaluateJavascript(script, null)
        }
    }
}
