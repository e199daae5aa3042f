/*
 * A FrameLayout that holds the end-of-book view as the last pager item. It meets TocRenderable
 * with a fixed bookmark URI and rendering methods that do nothing. Setting endView swaps its
 * single child for the new view, or leaves the container empty on null. It consumes every touch it
 * receives and lets the parent intercept again.
 */
package com.naver.series.novel.render.page

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import com.naver.series.novel.render.common.TocRenderable

class EndViewContainer(context: Context) : FrameLayout(context), TocRenderable {
    override var currentBookmarkUri = "END_VIEW_BOOKMARK"
    override var tocIndex = 0
    override val view: View
        get() = this
    var endView: TocRenderable? = null
        set(value) {
            // Clears the previous child before adding, so at most one end view is attached at a
            // time.
            removeAllViews()
            value?.run {
                addView(this.view, LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            field = value
        }

    override fun changeColors(fontColor: Int, backgroundColor: Int) { }

    override fun changeFontFamily(fontFamily: String) { }

    override fun changeFontSize(fontSize: Float) { }

    override fun changeLineSpacing(lineSpaceing: Float) { }

    override fun changeTextAlign(textAlignType: NovelViewerTextAlignType) { }

    override fun loadView(html: String, tocIndex: Int, initParagraph: Int?, startWithBottom: Boolean?) { }

    override fun moveNext() { }

    override fun movePrev() { }

    override fun release() { }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Lets the parent take over later moves of this gesture, so swiping away from the end view
        // still reaches the pager.
        parent.requestDisallowInterceptTouchEvent(false)
        return true
    }
}
