/*
 * Horizontal LinearLayoutManager for page mode that lays out offscreenPageLimit times the content
 * width as extra space on each side of the viewport.
 */
package com.naver.webtoon.toonviewer.internal

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 페이지 모드에서 사용하는 LayoutManager
 */
internal class PageLayoutManager(
    private val view: View,
    private val offscreenPageLimit: Int = 1
) : LinearLayoutManager(view.context, HORIZONTAL, false) {

    /**
     * Width inside the given view's horizontal padding, taken from its last measure pass.
     */
    private fun measureContentWidth(view: View): Int {
        return view.measuredWidth - view.paddingLeft - view.paddingRight
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)

        // -1 이면 기본 계산만 사용
        if (offscreenPageLimit == -1) {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace)
            return
        }
        // Example: 1080 px of content width with offscreenPageLimit 1 reserves 1080 px before and
        // after; with -1 the arrays keep the superclass values.
        val extraSpace = measureContentWidth(view) * (offscreenPageLimit)
        extraLayoutSpace[0] = extraSpace
        extraLayoutSpace[1] = extraSpace
    }

    companion object
}
