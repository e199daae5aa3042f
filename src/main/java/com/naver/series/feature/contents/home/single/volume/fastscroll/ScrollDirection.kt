/*
 * Direction of travel chosen by the paging scroll detector.
 */
package com.naver.series.feature.contents.home.single.volume.fastscroll

enum class ScrollDirection {
    UP, DOWN
}
