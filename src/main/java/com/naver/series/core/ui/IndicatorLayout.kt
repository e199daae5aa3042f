/*
 * Draws a row of indicator dots, one per adapter item, centred in the view, with the current
 * item's dot drawn over its slot. `attachTo` links the view to a RecyclerView or a ViewPager2
 * through an item decoration. On every draw pass of that list, the decoration reads the adapter
 * count and requests a new layout when the count changes. `onMeasure` sizes the view from that
 * count, and `onDraw` paints every inactive dot and then the active one. Subclasses can change the
 * dot count and the position offset through the two open hooks.
 */
package com.naver.series.core.ui

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * - RecyclerView 와 ViewPager2에 이 뷰를 붙이기 위해 필요한
 * [attachTo] 를 선언한 View
 *
 * - [RecyclerView] 또는 [ViewPager2] 에 attach 해야만 indicator 를 그릴 수 있음
 */
open class IndicatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Property initialisers and init blocks run in source order, so every attribute read must stay
     * above the init block that recycles this array.
     */
    private val styledAttributes: TypedArray =
        context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout, defStyleAttr, 0)
        
    /**
     * A drawable is null when its attribute is unset; that kind of dot is then never drawn and
     * adds 0 to the slot size.
     */
    private val inactiveDrawable = styledAttributes.getDrawable(R.styleable.IndicatorLayout_indicatorDrawableInactive)
    private val activeDrawable = styledAttributes.getDrawable(R.styleable.IndicatorLayout_indicatorDrawableActive)
    
    /**
     * Both tints default to Color.TRANSPARENT and are applied with setTint before each draw.
     */
    private val inactiveTint = styledAttributes.getColor(R.styleable.IndicatorLayout_indicatorTintInactive, Color.TRANSPARENT)
    private val activeTint = styledAttributes.getColor(R.styleable.IndicatorLayout_indicatorTintActive, Color.TRANSPARENT)
    
    /**
     * Gap in pixels between neighbouring slots, default 0.
     */
    private val indicatorMargin = styledAttributes.getDimensionPixelSize(R.styleable.IndicatorLayout_indicatorsMargin, 0)
    
    init {
        styledAttributes.recycle()
    }
    
    /**
     * Every slot is as wide as the wider drawable, so both kinds of dot line up; with an 8px
     * inactive dot and a 12px active dot, slots are 12px and the inactive dot sits 2px in from the
     * slot edge.
     */
    private val indicatorWidth = (inactiveDrawable?.intrinsicWidth ?: 0).coerceAtLeast(activeDrawable?.intrinsicWidth ?: 0)
    private val indicatorHeight = (inactiveDrawable?.intrinsicHeight ?: 0).coerceAtLeast(activeDrawable?.intrinsicHeight ?: 0)
    
    /**
     * Each attachTo sets one of these two fields; drawActiveIndicators draws an active dot for
     * each non-null one.
     */
    private var recyclerView: RecyclerView? = null
    private var viewPager: ViewPager2? = null
    
    /**
     * Last count read from the adapter; it drives measuring and drawing and changes only inside
     * the decorations.
     */
    private var itemCount: Int = 0
    
    fun attachTo(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Runs on each draw pass of the list, so a change in the adapter count shows up at the
            // next frame without an adapter observer.
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(c, parent, state)
                
                (parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>)?.let {
                    val itemCount = this@IndicatorLayout.getItemCount(it)
                    // Requesting a layout only when the count differs avoids a new layout on every
                    // frame.
                    if (itemCount != this@IndicatorLayout.itemCount) {
                        this@IndicatorLayout.itemCount = itemCount
                        this@IndicatorLayout.requestLayout()
                    }
                }
            }
        })
        
        // The active dot moves only once scrolling settles, not while the list is moving.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    invalidate()
                }
            }
        })
    }
    
    fun attachTo(viewPager2: ViewPager2) {
        viewPager = viewPager2
        
        // The decoration goes on the pager's inner RecyclerView and updates the count the same way
        // as the RecyclerView version.
        viewPager2.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(c, parent, state)
                
                (parent.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>)?.let {
                    val itemCount = this@IndicatorLayout.getItemCount(it)
                    if (itemCount != this@IndicatorLayout.itemCount) {
                        this@IndicatorLayout.itemCount = itemCount
                        this@IndicatorLayout.requestLayout()
                    }
                }
            }
        })
        
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Triggers a new measure and layout so the dots are shown again with the new
                // currentItem.
                requestLayout()
            }
        })
    }
    
    /**
     * The value returned here becomes the number of dots and the modulus in the RecyclerView
     * position maths.
     */
    open fun getItemCount(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) = adapter.itemCount
    
    /**
     * Subtracted from the visible position before the modulo in drawActiveIndicators; default 0.
     */
    open fun getFirstPositionFromAdapter() = 0
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        
        // Inactive dots go first so the active dot paints over its slot.
        drawInactiveIndicators(canvas)
        drawActiveIndicators(canvas)
        
        canvas.restore()
    }
    
    /**
     * In AT_MOST or UNSPECIFIED mode the content size is used and the given size is ignored; for 5
     * items, 12px slots and a 4px margin the width is 60 + 16 = 76 plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        
        val paddingHorizontal = paddingStart + paddingEnd
        val paddingVertical = paddingTop + paddingBottom
        
        // Clamping keeps an empty list at width 0 rather than minus one margin.
        val totalIndicatorWidth = (indicatorWidth * itemCount) + (indicatorMargin * (itemCount - 1).coerceAtLeast(0))
        
        setMeasuredDimension(
            if (widthMode != MeasureSpec.EXACTLY) paddingHorizontal + totalIndicatorWidth else widthSize,
            if (heightMode != MeasureSpec.EXACTLY) paddingVertical + indicatorHeight else heightSize
        )
    }
    
    private fun drawInactiveIndicators(canvas: Canvas) {
        val totalIndicatorWidth = (indicatorWidth * itemCount) + (indicatorMargin * (itemCount - 1).coerceAtLeast(0))
        // Centred within the measured width with padding ignored; if the width is 100 and the dots
        // total 76, the first slot starts at x = 12.
        var startX = (measuredWidth - totalIndicatorWidth) / 2
        
        inactiveDrawable?.setTint(inactiveTint)
        
        repeat(itemCount) {
            inactiveDrawable?.let {
                val startY = getCenteredTop(it.intrinsicHeight)
                val left = startX + (indicatorWidth - it.intrinsicWidth) / 2
                it.setBounds(left, startY, left + it.intrinsicWidth, startY + it.intrinsicHeight)
                it.draw(canvas)
                startX += indicatorWidth + indicatorMargin
            }
        }
    }
    
    private fun drawActiveIndicators(canvas: Canvas) {
        // Returning early keeps the `% itemCount` below from dividing by zero.
        if (itemCount == 0) {
            return
        }
        
        val totalIndicatorWidth = (indicatorWidth * itemCount) + (indicatorMargin * (itemCount - 1).coerceAtLeast(0))
        
        activeDrawable?.setTint(activeTint)
        
        recyclerView?.let {
            val startX = (measuredWidth - totalIndicatorWidth) / 2
            // The layout manager must be a LinearLayoutManager or a subclass; any other manager,
            // or none, makes this cast throw.
            val layoutManager = it.layoutManager as LinearLayoutManager
            // getFirstVisibleItemOffset(layoutManager)는 스크롤 위치에 따라 마이너스(infinite recyclerview 일때 이전 리스트 방향으로 스크롤) 인 경우도 있어서 itemCount를 더하고 itemCount로 나눈 나머지를 구해준다. (-2 % 6 => 4)
            // 나누고 난 나머지를 과거 position에 빼주면 현재 위치 position을 구할 수 있다.(ex positionFrozen = 3, itemCount = 3이라면 현재 position은 0)
            val position = (getFirstVisibleItemOffset(layoutManager) + itemCount - getFirstPositionFromAdapter()) % itemCount
            
            activeDrawable?.let {
                // Slot start plus the centring offset; with startX 12, 12px slots, a 4px margin
                // and position 2, left = 12 + 24 + 8 = 44 for a 12px drawable.
                val left = startX + (indicatorWidth * position) + (indicatorMargin * position) +
                        (indicatorWidth - it.intrinsicWidth) / 2
                val right = left + it.intrinsicWidth
                val top = getCenteredTop(it.intrinsicHeight)
                val bottom = top + it.intrinsicHeight
                
                it.setBounds(left, top, right, bottom)
                it.draw(canvas)
            }
        }
        
        // The pager's currentItem is used as-is, with no modulo and no first-position offset.
        viewPager?.let {
            activeDrawable?.let { drawable ->
                val left = ((measuredWidth - totalIndicatorWidth) / 2) +
                        (indicatorWidth * it.currentItem) +
                        (indicatorMargin * it.currentItem) +
                        (indicatorWidth - drawable.intrinsicWidth) / 2
                val right = left + drawable.intrinsicWidth
                val top = getCenteredTop(drawable.intrinsicHeight)
                val bottom = top + drawable.intrinsicHeight
                
                drawable.setBounds(left, top, right, bottom)
                drawable.draw(canvas)
            }
        }
    }
    
    /**
     * Prefers the first fully visible item when it is above 0, and otherwise falls back to the
     * first partly visible one; if item 4 is cut off and item 5 is fully shown, this returns 5.
     */
    private fun getFirstVisibleItemOffset(linearLayoutManager: LinearLayoutManager): Int {
        val position = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        return if (position > 0) position else linearLayoutManager.findFirstVisibleItemPosition()
    }
    
    /**
     * Space that use not touched in the vertical size, Center the indicators using it.
     */
    private fun getCenteredTop(height: Int) =
        ((measuredHeight - height) / 2).coerceIn(0, measuredHeight)
} // class IndicatorLayout
