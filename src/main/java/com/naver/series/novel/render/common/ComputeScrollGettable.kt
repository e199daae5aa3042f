/*
 * Exposes a scrollable view's offset, extent and range as three read-only integers.
 */
package com.naver.series.novel.render.common

interface ComputeScrollGettable {
    val scrollOffset: Int
    val scrollExtent: Int
    val scrollRange: Int
}
