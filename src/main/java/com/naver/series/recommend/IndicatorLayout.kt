/*
 * Draws a row of indicator dots for a sibling RecyclerView, then lays out its own children in a
 * row just after the dots, with dots and children centred horizontally as one group. When
 * attached, it finds the RecyclerView by a resource id taken from its XML attributes. It then adds
 * an item decoration that, on every draw, sets the dot count to half the adapter's item count and
 * recomputes the start x. dispatchDraw paints inactive dots, then the active one, underneath the
 * children. A scroll listener repaints when scrolling stops, so the active dot follows the list's
 * first position.
 */
package com.naver.series.recommend

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.recommend.viewholder.top.getFirstPosition
import timber.log.Timber

class IndicatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The lookup runs only while this is null, so a later re-attach reuses the reference and does
     * not add a second decoration or listener.
     */
    private var recyclerView: RecyclerView? = null
    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout, defStyleAttr, 0)

    private val inactiveDrawable = ContextCompat.getDrawable(context, R.drawable.indicator_inactive)
    private val activeDrawable = ContextCompat.getDrawable(context, R.drawable.indicator_active)

    private var indicatorCount: Int = 0
    /**
     * Read by raw index into the IndicatorLayout styleable: index 1 for spacing, index 0 for the
     * RecyclerView id. Both default to 0.
     */
    private val indicatorSpacing: Int =
        styledAttributes.getDimensionPixelSize(1, 0)
    private val recyclerViewId: Int =
        styledAttributes.getResourceId(0, 0)

    /**
     * Property initializers and init blocks run in declaration order, so both attribute reads
     * above happen before recycling. No property declared below may read styledAttributes.
     */
    init {
        styledAttributes.recycle()
    }

    /**
     * measuredWidth is still 0 during construction, so this starts at 0 until the decoration
     * computes a real value.
     */
    private var startPosition: Int = measuredWidth / 2

    /**
     * n dots take n × dotWidth + (n − 1) × spacing. For example, 3 dots 10px wide with 4px spacing
     * take 30 + 8 = 38. With 0 dots the spacing term is clamped to 0, and a missing drawable gives
     * 0.
     */
    private fun getIndicatorWidth() =
        (inactiveDrawable?.intrinsicWidth?.times(indicatorCount)?.plus(
            indicatorSpacing.times((indicatorCount - 1).coerceAtLeast(0))
        ) ?: 0)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (recyclerView == null) {
            recyclerView = (this.parent as? ViewGroup)?.findViewById<View>(recyclerViewId) as? RecyclerView
            Timber.v("IndicatorLayout recyclerview : $recyclerView ${this.parent}}")
            recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                    super.onDrawOver(c, parent, state)
                    parent.adapter?.apply {
                        if (parent.adapter != null) {
                            // Integer division rounds down, so 7 items give 3 dots. Layout is only
                            // requested when the count actually changes.
                            val count = itemCount / 2
                            if (count != indicatorCount) {
                                indicatorCount = count
                                // Centres dots plus children: a width of 300 and a total of 100
                                // give a start of 100.
                                startPosition =
                                    (measuredWidth - getTotalChildWidth()) / 2
                                requestLayout()
                            }
                        }
                    }
                }
            })

            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // SCROLL_STATE_IDLE : 스크롤이 아무런 동작이 없는 상태.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // TODO: 인디케이터 부분만 invalidate 하도록 수정
                        invalidate()
                    }
                }
            })
        }
    }

    /**
     * Counts each child's width plus its left margin only; right margins are not included,
     * matching onLayout.
     */
    private fun getTotalChildWidth(): Int {
        var totalWidth = getIndicatorWidth()
        for (i in 0 until childCount) {
            getChildAt(i).run {
                totalWidth += measuredWidth + ((layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            }
        }
        return totalWidth
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Children start right after the last dot. nextEdge moves to each child's right edge, so
        // children sit left to right with only their left margins between them.
        var nextEdge = startPosition + getIndicatorWidth()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val left = nextEdge + ((child.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0)
            // Vertically centred, then pushed down by the child's top margin.
            val top = centerVertically(child.measuredHeight) +
                    ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
            val right = left + child.measuredWidth
            child.layout(left, top, right, top + child.measuredHeight)
            nextEdge = right
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        canvas?.apply {
            save()
            drawInactiveIndicators(this)
            drawActiveIndicator(this)
            restore()
        }
        // Indicators are drawn before super, so children paint on top of them.
        super.dispatchDraw(canvas)
    }

    /**
     * The clamp keeps the top at 0 when the item is taller than this layout.
     */
    private fun centerVertically(childHeight: Int) =
        ((measuredHeight - childHeight) / 2).coerceIn(0, measuredHeight)

    private fun drawInactiveIndicators(canvas: Canvas) {
        var position = startPosition
        (0 until indicatorCount).forEach { _ ->
            inactiveDrawable?.let { drawable ->
                val right = position + drawable.intrinsicWidth
                val top = centerVertically(drawable.intrinsicHeight)
                drawable.setBounds(
                    position,
                    top,
                    right,
                    top + drawable.intrinsicHeight
                )
                drawable.draw(canvas)
                position += drawable.intrinsicWidth + indicatorSpacing
            }
        }
    }

    private fun drawActiveIndicator(canvas: Canvas) {
        // 인디케이터 카운트가 0일때 리턴.
        // 인디케이터 카운트 0일때 % indicatorCount 에서 0으로 나누어 크래쉬 발생.
        if (indicatorCount == 0) {
            return
        }
        recyclerView?.let {
            // Requires a LinearLayoutManager; any other manager type makes this cast throw.
            val layoutManager = it.layoutManager as LinearLayoutManager
            // (처음 아이템 포지션 + (indicatorCount - 1)) % indicatorCount = indicator 인덱스
            val normalizedPosition = (layoutManager.getFirstPosition() + (indicatorCount - 1)) % indicatorCount
            activeDrawable?.let {drawable->
                val left = startPosition +
                    (drawable.intrinsicWidth * normalizedPosition) + (indicatorSpacing * normalizedPosition)
                val right = left + drawable.intrinsicWidth
                val top = centerVertically(drawable.intrinsicHeight)
                drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
                drawable.draw(canvas)
            }
        }
    }
}
