/*
 * Contract for a view that loads one toc entry's HTML, tracks its tocIndex and bookmark URI, pages
 * within it, and applies font, line spacing, alignment and color settings.
 */
package com.naver.series.novel.render.common

import android.view.View
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType

interface TocRenderable {
    val view: View
    var currentBookmarkUri: String
    var tocIndex: Int
    /**
     * initParagraph and startWithBottom optionally choose where the loaded entry opens;
     * startWithBottom defaults to false.
     */
    fun loadView(html: String, tocIndex: Int, initParagraph: Int?, startWithBottom: Boolean? = false)
    fun moveNext()
    fun movePrev()
    fun changeFontSize(fontSize: Float)
    fun changeFontFamily(fontFamily: String)
    fun changeLineSpacing(lineSpaceing: Float)
    fun changeTextAlign(textAlignType: NovelViewerTextAlignType)
    fun changeColors(fontColor: Int, backgroundColor: Int)
    fun setBackgroundColor(color: Int)
    fun release()
}
