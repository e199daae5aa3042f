/*
 * Drives an EpubRenderer over a CurlTypeWebView and turns each finished page load into a captured
 * bitmap, a Page and a bookmark URI, which it passes to the caller's callback. loadHtml and
 * loadPage store the target bitmap and callback, then ask the renderer to load. The renderer
 * reports back through onCompleteLoadPage, which waits 100 ms before captureAndNotify reports the
 * page count to the PageCalculator and captures the view. Callers use zero-based page numbers and
 * the renderer uses one-based ones.
 */
package com.naver.series.novel.render.curl

import android.graphics.Bitmap
import com.naver.series.novel.BookmarkUtils
import com.naver.series.novel.render.EpubRenderer
import com.naver.series.novel.render.EpubRendererListener

class RendererWrapper(private val webView: CurlTypeWebView, private val pageCalculator: PageCalculator) :
    EpubRendererListener {
    private var pageBitmap: Bitmap? = null
    private var callback: ((Bitmap, Page, String) -> Unit)? = null
    private val renderer = EpubRenderer(webView, this)
    var currentTocIndex = -1

    private fun captureAndNotify(
        totalPage: Int,
        currentPage: Int,
        lastParagraphIndex: Int,
        firstParagraphIndex: Int,
        wrapper: RendererWrapper
    ) {
        // On the last page the bookmark points at the last paragraph, and on any other page at the
        // first; e.g. totalPage 5 with currentPage 5 picks lastParagraphIndex.
        val paragraphIndex = if (totalPage != currentPage) {
            firstParagraphIndex
        } else {
            lastParagraphIndex
        }
        val bookMarkUri = BookmarkUtils.getBookMarkUri(wrapper.currentTocIndex, paragraphIndex)
        wrapper.pageCalculator.pageCountChanged(wrapper.currentTocIndex, totalPage)
        // Reuses the caller's bitmap when one was given; otherwise it allocates one sized to the
        // web view and keeps it for later captures.
        val pageBitmap = wrapper.pageBitmap
            ?: Bitmap.createBitmap(wrapper.webView.width, wrapper.webView.height, Bitmap.Config.RGB_565)
        wrapper.pageBitmap = pageBitmap
        val capturedBitmap = wrapper.webView.capture(pageBitmap)
        // currentPage arrives one-based, so page 3 is reported as index 2.
        wrapper.callback?.invoke(capturedBitmap, Page(wrapper.currentTocIndex, currentPage - 1, false), bookMarkUri)
    }

    override fun onCompleteLoadPage(
        totalPage: Int,
        currentPage: Int,
        firstParagraphIndex: Int,
        lastParagraphIndex: Int,
        innerWidth: Int
    ) {
        val wrapper = this
        // Capture runs 100 ms after the renderer reports completion, on the view's thread.
        webView.postDelayed(
            {
                captureAndNotify(totalPage, currentPage, lastParagraphIndex, firstParagraphIndex, wrapper)
            },
            100L
        )
    }

    fun loadHtml(html: String, tocIndex: Int, bitmap: Bitmap?, callback: (Bitmap, Page, String) -> Unit) {
        pageBitmap = bitmap
        this.callback = callback
        currentTocIndex = tocIndex
        renderer.loadHtml(html)
    }

    fun loadPage(pageNo: Int, bitmap: Bitmap?, callback: (Bitmap, Page, String) -> Unit) {
        pageBitmap = bitmap
        this.callback = callback
        // Renderer pages are one-based, so pageNo 0 loads page 1.
        renderer.loadPage(pageNo + 1)
    }

    fun reflow(width: Int, height: Int) {
        renderer.reflow(width, height)
    }
}
