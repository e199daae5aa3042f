/*
 * Picks the current panel: the first fully visible position if above 0, otherwise the first partly
 * visible one.
 */
@file:JvmName("TopBannerVHKt")

package com.naver.series.recommend.viewholder.top

import androidx.recyclerview.widget.LinearLayoutManager

fun LinearLayoutManager.getFirstPosition(): Int {
    val completelyVisible = findFirstCompletelyVisibleItemPosition()
    return if (completelyVisible > 0) completelyVisible
    else findFirstVisibleItemPosition()
}
