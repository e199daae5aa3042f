/*
 * Spreads the tabs of a TabLayout across its full width. After the normal measure, it re-measures
 * the tab strip (the first child) to exactly this view's width and, if tabWidth is set, forces
 * every tab to that width. It then sets the right margin of each tab except the last to an equal
 * share of the leftover space.
 */
package com.naver.series.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.naver.series.core.ui.R

class MarginScalableTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * This must stay declared before tabWidth: property initializers run in order, and tabWidth's
     * initializer recycles this array after reading it.
     */
    private val attributes = context.obtainStyledAttributes(attrs, R.styleable.MarginScalableTabLayout, defStyleAttr, 0)

    /**
     * The default of 0 means tabs keep their own measured widths.
     */
    private val tabWidth = attributes.getDimensionPixelSize(R.styleable.MarginScalableTabLayout_tabWidth, 0).also { attributes.recycle() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (tabCount == 0) return

        (getChildAt(0) as ViewGroup).run {
            // Inside run, measuredHeight belongs to the strip, so only the strip's width changes.
            measure(
                MeasureSpec.makeMeasureSpec(
                    this@MarginScalableTabLayout.measuredWidth,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    measuredHeight,
                    MeasureSpec.EXACTLY
                )
            )

            val totalContentsWidth = (0 until childCount)
                .map { index -> getChildAt(index) }
                .fold(0) { acc, stripTabView ->
                    acc + (stripTabView?.run {
                        // Here measuredWidth and measuredHeight belong to the tab, so a tab forced
                        // to tabWidth keeps its own height.
                        if (tabWidth == 0) measuredWidth
                        else {
                            measure(
                                MeasureSpec.makeMeasureSpec(
                                    tabWidth,
                                    MeasureSpec.EXACTLY
                                ),
                                MeasureSpec.makeMeasureSpec(
                                    measuredHeight,
                                    MeasureSpec.EXACTLY
                                )
                            )

                            tabWidth
                        }
                    } ?: 0)
                }

            // A single tab has no gaps to distribute
            if (childCount > 1) {
                // Integer division drops the remainder. Example: width 360 with no padding and
                // three 80-wide tabs gives (360 − 240) / 2 = 60 to each of the first two tabs.
                val distance =
                    (this@MarginScalableTabLayout.measuredWidth - paddingLeft - paddingRight - totalContentsWidth) / (childCount - 1)
                (0 until (childCount - 1)).map { getChildAt(it) }
                    .forEach { stripTabView ->
                        (stripTabView?.layoutParams as MarginLayoutParams).run {
                            // The last tab is left untouched, so n tabs get n − 1 gaps, all of
                            // them between tabs.
                            rightMargin = distance
                        }
                    }
            }
        }
    }
}
