/*
 * Widens each visible tab of a TabLayout so the tabs fill its width. After a normal measure with
 * the tabs' minimum widths cleared, it splits the free space into equal padding on both sides of
 * every visible tab. With isEdgeEqualPadding, one extra share also becomes the layout's own left
 * and right padding. It then re-measures the children with the widened minimums.
 * selfAppliedEdgePadding remembers the padding this view set itself, so the next measure adds it
 * back to the free space. With one visible tab it left-aligns that tab instead and ignores
 * touches; with none it only measures normally.
 */
package com.naver.series.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.naver.series.core.ui.R
import com.naver.series.extension.android.intDpToPx
import kotlin.math.roundToInt

class PaddingScalableTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    private val attributes = context.obtainStyledAttributes(
        attrs,
        R.styleable.PaddingScalableTabLayout,
        defStyleAttr,
        0
    )
    private val isEdgeEqualPadding =
        attributes.getBoolean(R.styleable.PaddingScalableTabLayout_isEdgeEqualPadding, false)
    /**
     * Captured once at construction from the padding given in XML or style, and used as the
     * baseline when no self-applied padding exists.
     */
    private val initialHorizontalPadding = paddingLeft + paddingRight

    private fun getTabView(i: Int) = getTabAt(i)?.view

    init {
        attributes.recycle()
        // error throws IllegalStateException, so a nonzero minimum width makes construction fail.
        if (minimumWidth != 0) error("minimumWidth is not supported")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Asks every ancestor not to intercept for the rest of this gesture, so an enclosing
        // scroller does not take drags that start inside the tabs.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    private var selfAppliedEdgePadding = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val visibleTabViews =
            (0 until tabCount).map { getTabView(it) }.filter { it?.visibility == View.VISIBLE }
        // Clearing the minimums set by the previous pass lets super measure each tab at its
        // natural width; without this, tab widths would grow on every pass.
        visibleTabViews.forEach { it?.minimumWidth = 0 }
        val visibilityTabCount = visibleTabViews.size
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (visibilityTabCount == 0) return
        // A single visible tab is placed at the start, with the tab_layout_padding_vertical
        // dimension as left padding and none on the right. Resetting selfAppliedEdgePadding makes
        // later passes fall back to the XML padding.
        if (visibilityTabCount == 1) {
            (getChildAt(0) as? LinearLayout)?.gravity = Gravity.START
            setPadding(
                context.resources.getDimensionPixelSize(R.dimen.tab_layout_padding_vertical),
                paddingTop,
                0,
                paddingBottom,
            )
            selfAppliedEdgePadding = 0
            return
        }

        // 기존 사이즈 적용
        val contentWidth = (0 until tabCount).map { getTabView(it) }
            .filter { it?.visibility == View.VISIBLE }.fold(0) { acc, v ->
                acc + (v?.measuredWidth ?: 0)
            }

        val divider = if (isEdgeEqualPadding) visibilityTabCount + 1 else visibilityTabCount
        val minSpace = TAB_MIN_SPACE_DP.intDpToPx().roundToInt()

        // Subtracting the padding this view applied itself (or the XML padding on the first pass)
        // adds that padding back, so only padding beyond it counts as taken. Example: width 360,
        // three visible 60-wide tabs, no edge padding: free space 180, and 180 / (3 × 2) = 30.
        val availableSpace = measuredWidth - (paddingLeft + paddingRight - (if (selfAppliedEdgePadding != 0) selfAppliedEdgePadding else initialHorizontalPadding)) - contentWidth
        // Integer division, raised to at least TAB_MIN_SPACE_DP converted to pixels and rounded;
        // with edge padding, the same 180 gives 180 / 8 = 22.
        val paddingValue =
            (availableSpace / (divider * 2)).coerceAtLeast(minSpace)

        if (isEdgeEqualPadding) {
            setPadding(
                paddingValue,
                paddingTop,
                paddingValue,
                paddingBottom
            )
            selfAppliedEdgePadding = paddingValue * 2
        }

        (0 until tabCount)
            .forEach { idx ->
                getTabView(idx)?.let {
                    if (it.visibility == View.VISIBLE) {
                        // Adds the share on both sides: in the example each tab becomes 60 + 2 ×
                        // 30 = 120 wide, filling the 360.
                        it.minimumWidth = it.measuredWidth + (paddingValue * 2)
                    }
                }
            }

        // Re-measures with an unspecified width so the raised minimum widths take effect, keeping
        // the height already measured.
        measureChildren(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val tabCount = (0 until tabCount)
            .mapNotNull { getTabView(it) }
            .filter { it.visibility == View.VISIBLE }
            .size
        // With exactly one visible tab, touches are not handled here, so the layout neither
        // scrolls nor consumes them.
        if (tabCount == 1) return false

        return super.onTouchEvent(ev)
    }

    companion object {
        private const val TAB_MIN_SPACE_DP = 8
    }
}
