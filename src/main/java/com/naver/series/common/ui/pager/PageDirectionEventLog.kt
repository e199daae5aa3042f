/*
 * Maps each page direction to a fixed two-letter code string.
 */
package com.naver.series.common.ui.pager

import com.naver.series.core.ui.widget.viewpager.PageDirection

fun PageDirection.toEventLogCode() = when (this) {
    PageDirection.PREV -> "pr"
    PageDirection.NEXT -> "ne"
}
