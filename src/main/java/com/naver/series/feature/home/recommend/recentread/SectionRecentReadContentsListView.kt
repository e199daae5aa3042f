/*
 * Hosts the Compose recent-read section inside a SeriesNestedScrollableLayout. Assigning
 * properties replaces the composed content. The section hands back, through onRetry, a function
 * that reports its first visible item index, and firstVisibleIndex calls that function, returning
 * 0 until one has been supplied. Each constructor sets match-parent width and wrap-content height.
 */
package com.naver.series.feature.home.recommend.recentread

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.naver.series.common.ui.compose.component.SeriesNestedScrollableLayout
import com.naver.series.feature.home.recommend.recentread.compose.RecentReadSection
import com.naver.series.feature.home.recommend.recentread.compose.RecentReadSectionProperties

class SectionRecentReadContentsListView : SeriesNestedScrollableLayout {
    private var firstVisibleIndexProvider: (() -> Int)? = null
    var properties: RecentReadSectionProperties? = null
        set(value) {
            // A null value leaves the previously composed content in place and only clears the
            // backing field.
            value?.run {
                setContents {
                    RecentReadSection(
                        properties = this,
                        onRetry = {
                            firstVisibleIndexProvider = it
                        }
                    )
                }
            }
            field = value
        }
    /**
     * The view holder reads this when saving its scroll position.
     */
    val firstVisibleIndex get() = firstVisibleIndexProvider?.invoke() ?: 0

    constructor(context: Context) : super(context) {
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutParams = FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
