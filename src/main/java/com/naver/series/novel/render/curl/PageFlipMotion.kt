/*
 * Holds one flip motion's target page and state; dirty turns true whenever state is set to a value
 * different from the starting state.
 */
package com.naver.series.novel.render.curl

import com.eschao.android.widget.pageflip.PageFlipState

class PageFlipMotion(
    private val startFlipState: PageFlipState,
    val motionPage: Page?
) {
    var completed = false
    var state: PageFlipState = startFlipState
        set(value) {
            field = value
            dirty = startFlipState != value
        }
    var dirty = false
    var bookmark: String? = null
}
