/*
 * A TabLayout that shares out leftover width as equal horizontal padding around each tab, and
 * optionally as padding on the layout's own sides. Each measure pass resets the tab minimum widths
 * and measures normally. It then raises each tab's minimum width by twice the computed padding and
 * measures the children again. It also stops ancestors from intercepting its touches.
 */
package com.naver.series.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.tabs.TabLayout
import com.naver.series.R
import com.naver.series.extension.dp

class PaddingScalableTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        TabLayout(context, attrs, defStyleAttr) {

    private val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.PaddingScalableTabLayout, defStyleAttr, 0)
    private val paddingScalable: Boolean

    init {
        paddingScalable = styledAttributes.getBoolean(R.styleable.PaddingScalableTabLayout_paddingScalable, false)
        styledAttributes.recycle()

        if (minimumWidth != 0) {
            throw IllegalStateException("minimumWidth is not supported")
        }
    }

    private fun getTabViewAt(index: Int): TabLayout.TabView? {
        return getTabAt(index)?.view
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // This runs on every intercept check, so an enclosing scroller cannot take over the
        // gesture.
        parent.requestDisallowInterceptTouchEvent(true)

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Minimum widths are cleared first because the previous pass raised them; otherwise the summed
     * widths would include the old padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure(tab.view)의 widthMeasureSpec 가 0 이면 tab.view.minimumWidth 을 고려하기 때문에 의도와 달라질 수 있다.
        (0 until tabCount)
                .mapNotNull { getTabViewAt(it) }
                .forEach { it.minimumWidth = 0 }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (tabCount == 0) {
            return
        }

        if (tabCount == 1) {
            // With one tab, the tab strip at child 0 is centered instead of padded.
            val view = getChildAt(0)
            (view as? LinearLayout)?.gravity = Gravity.CENTER_HORIZONTAL
            return
        }

        val entireChildrenWidth = (0 until tabCount).fold(0f) { sum, i ->
            val childWidth = getTabViewAt(i)?.measuredWidth?.toFloat() ?: 0f
            sum + childWidth
        }
        // The divisor counts two padding slots per tab, plus two for the layout sides when
        // scalable. For example, with width 1000 and three 200px tabs, scalable gives 400/8=50:
        // layout padding 50 on each side and each tab at least 300. Not scalable gives 400/6≈66,
        // so each tab is at least 333.
        val numberOfChildren = (if (paddingScalable) tabCount + 1 else tabCount) * 2
        // The padding never drops below 8.dp(), so crowded tabs can exceed the available width.
        val newHorizontalPadding = ((measuredWidth - entireChildrenWidth) / numberOfChildren).coerceAtLeast(8.dp().toFloat())
        if (paddingScalable) {
            setPadding(newHorizontalPadding.toInt(), paddingTop, newHorizontalPadding.toInt(), paddingBottom)
        }
        for (i in 0 until tabCount) {
            getTabViewAt(i)?.let {
                it.minimumWidth = (it.measuredWidth + 2 * newHorizontalPadding).toInt()
            }
        }

        // 변경된 최소 너비로 탭들을 다시 측정한다.
        measureChildren(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY))
    }

    companion object
}
