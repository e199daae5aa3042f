/*
 * A horizontal scroll view that draws a divider drawable fixed to its right edge whenever its
 * content can scroll. When it does scroll, it widens the content by a styled extra width. A scroll
 * requested before the first layout is stored and run in onLayout. Scrolling to a child goes
 * through a focus request that reaches computeScrollDeltaToGetChildRectOnScreen, which can nudge
 * the delta past gaps between items.
 */
package com.naver.series.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import com.nhn.android.nbooks.R

class DrawableDividerHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    private val typedArray: TypedArray
    private val extraWidth: Int

    init {
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawableDividerHorizontalScrollView, defStyleAttr, 0)
        // Index 0 is the first attribute of the styleable. The default 0 turns off the widening in
        // onMeasure.
        extraWidth = typedArray.getDimensionPixelSize(0, 0)
        // After recycling, typedArray must not be read again.
        typedArray.recycle()
    }

    private val divider = AppCompatResources.getDrawable(context, R.drawable.viewer_settings_divider)
    private var laidOut = false
    /**
     * Only the latest request is kept, because a new call overwrites an unserved one.
     */
    private var pendingScroll: Pair<View?, Int>? = null

    fun scrollToChildWhenReady(child: View?, defaultPosition: Int) {
        pendingScroll = Pair(child, defaultPosition)
        // laidOut is set only in onLayout and never reset, so later calls scroll at once.
        if (laidOut) {
            scrollToChild(child, defaultPosition)
            pendingScroll = null
        }
    }

    private fun scrollToChild(child: View?, defaultPosition: Int) {
        if (child != null) {
            // The single child must be a ViewGroup, or this cast throws.
            val viewGroup = getChildAt(0) as ViewGroup
            viewGroup.requestChildFocus(child, child)
        } else {
            // defaultPosition is a horizontal scroll offset in pixels.
            scrollTo(defaultPosition, 0)
        }
    }

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        val dx = super.computeScrollDeltaToGetChildRectOnScreen(rect)
        // This is the viewport's right edge after applying dx.
        val dxPlusMargin = scrollX + width + dx
        val margin = context.resources.getDimensionPixelOffset(R.dimen.viewer_settings_theme_margin)
        val rectWidth = rect?.width() ?: 0
        val marginHalf = (rectWidth / 2) + (margin / 2)
        // A null rect counts as width 0 and skips this early return.
        if (rect != null) {
            if (rect.left < dx + marginHalf) return dx
        }

        val viewGroup = getChildAt(0) as ViewGroup
        val noChild = viewGroup.children.none { dxPlusMargin > it.x && dxPlusMargin < it.x + it.width }

        // Example: scrollX 0, width 300, dx 100 gives an edge at 400. A rect 80 wide with margin
        // 20 gives marginHalf 50. With rect.left 350, which is not below 150, and 400 lying
        // between children, the result is 150.
        return if (noChild) dx + marginHalf else dx
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // A positive range minus extent means the content is wider than the view.
        if (computeHorizontalScrollRange() - computeHorizontalScrollExtent() > 0) {
            divider?.let { drawable ->
                val width = drawable.intrinsicWidth
                val height = drawable.intrinsicHeight

                // The canvas is in scrolled content coordinates, so adding scrollX pins the
                // divider to the visible right edge. The divider is centred vertically.
                val left = getWidth() - width + scrollX
                val top = (getHeight() - height) / 2

                canvas.run {
                    save()
                    drawable.setBounds(left, top, left + width, top + height)
                    drawable.draw(canvas)
                    restore()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The pending scroll runs only after super has placed the child, so child positions are
        // valid.
        laidOut = true
        pendingScroll?.let {
            scrollToChild(it.first, it.second)
            pendingScroll = null
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val child = getChildAt(0)
        val isChildWiderThanSelf = child.measuredWidth > measuredWidth

        // When the content scrolls, widen it by extraWidth and pad its end so the divider does not cover it.
        if (extraWidth != 0 && isChildWiderThanSelf) {
            // The width is forced exactly, while the height may not grow past its first
            // measurement.
            val measureWidthSpec = MeasureSpec.makeMeasureSpec(child.measuredWidth + extraWidth, MeasureSpec.EXACTLY)
            val measureHeightSpec = MeasureSpec.makeMeasureSpec(child.measuredHeight, MeasureSpec.AT_MOST)
            child.measure(measureWidthSpec, measureHeightSpec)
            // This replaces the right padding rather than adding to it.
            child.setPadding(child.paddingLeft, child.paddingTop, extraWidth, child.paddingBottom)
        }
    }
}
