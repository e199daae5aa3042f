/*
 * Declares the reader's content contract: styling, loading and continue-viewing mode are set
 * through builder receiver lambdas, and listeners receive click, page-state and pinch-scale
 * events. Navigation goes by CFI, fractional progress, single page steps or indexed end views
 * supplied with setEndPages.
 */
package com.cymenix.android.epubreader.external.delegate

import android.view.View
import androidx.annotation.FloatRange
import com.cymenix.android.epubreader.external.indicator.EPubEndIndicator
import com.cymenix.android.epubreader.external.model.EPubReaderClick
import com.cymenix.android.epubreader.external.model.EPubReaderCurrentPageState
import com.cymenix.android.epubreader.external.model.EPubReaderGestureScaleChange
import com.cymenix.android.epubreader.external.model.builder.EPubReaderContinueViewingModeBuilder
import com.cymenix.android.epubreader.external.model.builder.EPubReaderLoadBuilder
import com.cymenix.android.epubreader.external.model.builder.EPubReaderStyleBuilder

interface EPubReaderContentSettingDelegate {
    /**
     * 미리 정의된 스타일을 수정하거나 아래의 선언된 CSS 스타일 속성을 추가하거나 수정한다.
     */
    fun setStyle(lambda: EPubReaderStyleBuilder.() -> Unit)
    fun setOnClickListener(listener: OnClickListener)
    fun setInterceptClickEnable(enabled: Boolean)
    fun setOnCurrentPageStateChangeListener(listener: OnEPubReaderCurrentPageStateChangeListener)
    fun setOnGestureScaleDetectListener(listener: OnGestureScaleDetectListener)
    fun setEndIndicator(endIndicator: EPubEndIndicator)
    fun load(lambda: EPubReaderLoadBuilder.() -> Unit)
    /**
     * Nullable, so callers must handle the case where no page state is available.
     */
    val currentPageState: EPubReaderCurrentPageState?
    fun movePage(cfi: String)
    /**
     * FloatRange only marks 0.0 to 1.0 for lint; the signature itself does not stop other values.
     */
    fun movePage(@FloatRange(from = 0.0, to = 1.0) progress: Float)
    fun pinCfiWithStyle()
    fun unpinCfiWithStyle()
    fun movePreviousPage()
    fun moveNextPage()
    fun setContinueViewingMode(lambda: EPubReaderContinueViewingModeBuilder.() -> Unit)

    /**
     * @param indexOfEndView Zero-based index
     */
    fun moveEndView(indexOfEndView: Int = 0)

    /**
     * @param index Zero-based index
     */
    @Deprecated(
        message = "Rename the method because `endPage` is an ambiguity convention.",
        replaceWith = ReplaceWith("moveEndView(index)"),
    )
    /**
     * The ReplaceWith lets the IDE rewrite calls to moveEndView, passing the same index.
     */
    fun moveEndPage(index: Int = 0)

    fun setEndPages(vararg views: View)

    /**
     * The three listeners are fun interfaces, so Kotlin callers can pass a lambda wherever a
     * setter takes one.
     */
    fun interface OnEPubReaderCurrentPageStateChangeListener {
        fun onChange(state: EPubReaderCurrentPageState)
    }

    fun interface OnGestureScaleDetectListener {
        fun onChange(gestureScaleChange: EPubReaderGestureScaleChange)
    }

    fun interface OnClickListener {
        fun onClick(click: EPubReaderClick)
    }
}
