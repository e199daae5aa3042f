/*
 * Hosts the hot trend ranking carousel inside a view-based scrollable layout so it can sit in a
 * classic view hierarchy. Every constructor sets layout params to full parent width and content
 * height. Assigning properties hands a composable lambda to setContents that draws the carousel
 * from them.
 */
package com.naver.series.feature.home.recommend.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.series.common.ui.compose.component.SeriesNestedScrollableLayout

class HotTrendRankingCarouselView : SeriesNestedScrollableLayout {
    constructor(context: Context) : super(context) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A non-null value is rendered through setContents before it is stored. Null is only stored
     * and never reaches setContents.
     */
    var properties: HotTrendRankingProperties? = null
        set(value) {
            value?.let {
                setContents {
                    HotTrendRankingCarousel(it)
                }
            }
            field = value
        }
}
