/*
 * Spreads tabs evenly across the layout's full width. After the base measure, it re-measures the
 * tab strip at that exact width. It can also force each tab to a fixed width, and it turns the
 * leftover space into equal right margins between tabs.
 */
package com.naver.series.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.naver.series.R

class MarginScalableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.MarginScalableTabLayout, defStyleAttr, 0)

    /**
     * First styleable attribute, in pixels; 0 keeps the widths that the base measure produced.
     */
    private val fixedTabWidth: Int = styledAttributes.getDimensionPixelSize(0, 0)

    init {
        // Runs after the initializers above, so the width has already been read when the array is
        // recycled.
        styledAttributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (tabCount == 0) {
            return
        }

        (getChildAt(0) as ViewGroup).let { tabs ->

            tabs.measure(
                MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(tabs.measuredHeight, MeasureSpec.EXACTLY)
            )

            var childrenWidth = 0
            repeat(tabs.childCount) { i ->
                tabs.getChildAt(i)?.let { tab ->
                    childrenWidth += if (fixedTabWidth == 0) {
                        tab.measuredWidth
                    } else {
                        tab.measure(
                            MeasureSpec.makeMeasureSpec(fixedTabWidth, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(tab.measuredHeight, MeasureSpec.EXACTLY)
                        )
                        fixedTabWidth
                    }
                }
            }

            // Leftover space, clamped at zero when the tabs overflow. Example: width 1000, padding
            // 20 per side and three 200px tabs leave 360.
            val totalGaps = (measuredWidth - childrenWidth - tabs.paddingLeft - tabs.paddingRight)
                .coerceAtLeast(0)
            // Only the spaces between tabs count, so 360 becomes two gaps of 180; a single tab
            // gets no gap.
            val gap = if (tabs.childCount > 1) totalGaps / (tabs.childCount - 1) else 0

            repeat(tabs.childCount - 1) { i ->
                val tabParams = tabs.getChildAt(i)?.layoutParams as MarginLayoutParams
                tabParams.rightMargin = gap
            }
        }
    }
}
