/*
 * Full-screen closing page that implements TocRenderable. Its navigation, styling, loading,
 * release and background-colour overrides are all empty. It shows only an inflated layout and
 * forwards two taps. The previous-page button calls touchUp, and the page background calls
 * bgClickCallback.
 */
package com.naver.series.viewer.novel

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import com.naver.series.R
import com.naver.series.databinding.ViewerLastPageBinding
import com.naver.series.novel.TextAlignType
import com.naver.series.novel.render.common.TocRenderable
import timber.log.Timber

@SuppressLint("ViewConstructor")
class NovelLastPage(context: Context, private val touchUp: () -> Unit, private val bgClickCallback: () -> Unit) : FrameLayout(context), TocRenderable {

    
    override var tocIndex: Int = 0
    val binding: ViewerLastPageBinding
    /**
     * This is a fixed marker instead of a position in content, so a bookmark taken here always
     * points at the last page.
     */
    override var currentBookmarkUri: String = "LAST_PAGE_BOOKMARK"
    
    override fun movePrev() {
        // nothing
    }

    override fun moveNext() {
        // nothing
    }

    override fun changeFontFamily(fontFamily: String) {
        // nothing
    }

    override fun changeTextAlign(textAlignType: TextAlignType) {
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

    override fun loadView(html: String, tocIndex: Int, initParagraph: Int?, startWithBottom: Boolean?) {
        // nothing
    }

    override fun release() {
        // nothing
    }

    override val view: View = this

    /**
     * Because this override is empty, setting this view's background colour has no effect.
     */
    override fun setBackgroundColor(color: Int) {
        // nothing
    }

    init {
        // -1 is MATCH_PARENT, so the frame fills its parent in both directions.
        layoutParams = ViewGroup.LayoutParams(-1, -1)
        // The layout is inflated with no parent and without attaching, so it joins this frame only
        // through addView below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(
            ContextThemeWrapper(context, context.theme)), R.layout.viewer_last_page, null, false)

        binding.btnPrevPage.setOnClickListener {
            Timber.d("onClick Prev Page Touch")
            touchUp.invoke()
        }

        binding.bgLastPage.setOnClickListener {
            bgClickCallback.invoke()
        }

        // Match-parent parameters make the inflated page fill this frame.
        addView(binding.root, ViewGroup.LayoutParams(-1, -1))
    }
}
