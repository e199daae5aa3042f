/*
 * Wraps an EpubRenderer for a PageTypeWebView and hands each load result to a one-shot callback.
 * loadHtml stores the callback and starts the load. onCompleteLoadPage posts to the view's thread
 * and fires the callback only if it is still the one pending when the result arrived, then clears
 * it. release drops any pending callback, so a late result is ignored.
 */
package com.naver.series.novel.render.page

import com.naver.series.novel.render.EpubRenderer
import com.naver.series.novel.render.EpubRendererListener

class EpubRendererWraper(val webView: PageTypeWebView) : EpubRendererListener {
    private var callback: ((Int, Int, Int, Int, Int) -> Unit)? = null
    private val renderer = EpubRenderer(webView, this)

    private fun invokeCallback(
        wraper: EpubRendererWraper,
        totalPage: Int,
        currentPage: Int,
        firstParagraphIndex: Int,
        lastParagraphIndex: Int,
        innerWidth: Int
    ) {
        wraper.callback?.let {
            it.invoke(totalPage, currentPage, firstParagraphIndex, lastParagraphIndex, innerWidth)
            // Cleared after one call, so a further completion for the same load is not delivered.
            wraper.callback = null
        }
    }

    fun getPageParagraphInfo(page: Int, callback: (List<Int>) -> Unit) {
        renderer.getParagraphPageInfo(page, callback)
    }

    fun loadHtml(html: String, callback: (Int, Int, Int, Int, Int) -> Unit) {
        this.callback = callback
        renderer.loadHtml(html)
    }

    override fun onCompleteLoadPage(totalPage: Int, currentPage: Int, firstParagraphIndex: Int, lastParagraphIndex: Int, innerWidth: Int) {
        val wraper = this
        val pending = callback
        webView.post {
            // Skips the result if a newer loadHtml replaced the callback or release cleared it in
            // the meantime.
            if (wraper.callback === pending) {
                invokeCallback(wraper, totalPage, currentPage, firstParagraphIndex, lastParagraphIndex, innerWidth)
            }
        }
    }

    fun release() {
        callback = null
    }

    fun setBackgroundColor(color: Int) {
        webView.setBackgroundColor(color)
    }
}
