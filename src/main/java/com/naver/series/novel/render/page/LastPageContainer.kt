/*
 * A TocRenderable that renders nothing itself and only hosts the view of another TocRenderable
 * assigned to lastPage. Every TocRenderable operation here is a no-op: loading, moving, styling
 * and release. This lets callers treat the closing page like any other page without special cases.
 */
package com.naver.series.novel.render.page

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.naver.series.novel.TextAlignType
import com.naver.series.novel.render.common.TocRenderable

class LastPageContainer @JvmOverloads constructor(context: Context): FrameLayout(context), TocRenderable {

    override fun loadView(html: String, tocIndex: Int, initParagraph: Int?, startWithBottom : Boolean?) {
        // nothing
    }

    override var tocIndex: Int = 0
    /**
     * A fixed marker value rather than a position inside the book's content.
     */
    override var currentBookmarkUri: String = "LAST_PAGE_BOOKMARK"

    override fun getView(): View {
        return this
    }

    override fun moveNext() {
        // nothing
    }

    override fun movePrev() {
        // nothing
    }

    override fun changeFontSize(fontSize: Float) {
        // nothing
    }

    override fun changeLineSpacing(lineSpaceing: Float) {
        // nothing
    }

    override fun changeColors(fontColor: Int, backgroundColor: Int) {
        // nothing
    }

    override fun changeTextAlign(textAlignType: TextAlignType) {
        // nothing
    }

    override fun changeFontFamily(fontFamily: String) {
        // nothing
    }

    override fun release() {
        // nothing
    }

    /**
     * The setter first removes the previous page's view and then adds the new one stretched to
     * fill the container. Assigning null leaves the container empty.
     */
    var lastPage: TocRenderable? = null
        set(value) {
            removeAllViews()
            if (value != null) {
                addView(value.getView(), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            }
            field = value
        }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Re-allows the parent to intercept, so a paging parent can still take over swipes.
        // Returning true consumes every event so it does not reach views underneath.
        parent.requestDisallowInterceptTouchEvent(false)
        return true
    }
}
