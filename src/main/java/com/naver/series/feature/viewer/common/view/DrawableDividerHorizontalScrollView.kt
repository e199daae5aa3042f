/*
 * A horizontal scroll view that draws a divider drawable at its visible right edge whenever its
 * content is wider than itself. It also adds a styled right padding to its single child when that
 * child overflows. Scroll requests made before the first layout are held in pendingScroll and run
 * by onLayout; later requests run at once. Focus-driven scrolling is adjusted so that a target
 * child is not left straddling the right edge. The code expects exactly one ViewGroup child.
 */
package com.naver.series.feature.viewer.common.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import com.naver.series.feature.viewer.common.R

/**
 * 가로 스크롤이 가능할 때 오른쪽 끝에 구분선 Drawable 을 그리는 HorizontalScrollView
 */
class DrawableDividerHorizontalScrollView : HorizontalScrollView {
    /**
     * Property initializers run before this body, so the stored attrs are not reset to null
     * afterwards.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attributes = attrs
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attributes = attrs
        this.defStyleAttr = defStyleAttr
    }

    private val divider: Drawable? = AppCompatResources.getDrawable(context, R.drawable.viewer_settings_divider)
    private var attributes: AttributeSet? = null
    private var defStyleAttr: Int = 0
    /**
     * The TypedArray is obtained the first time scrollRightPadding is read, and that read recycles
     * it, so it is used only once.
     */
    private val styledAttributes: TypedArray by lazy { context.obtainStyledAttributes(attributes, R.styleable.DrawableDividerHorizontalScrollView, defStyleAttr, 0) }
    private val scrollRightPadding by lazy { styledAttributes.getDimensionPixelSize(R.styleable.DrawableDividerHorizontalScrollView_scrollRightPadding, 0).also { styledAttributes.recycle() } }
    private var laidOut = false
    /**
     * Only the latest request is kept, and it is cleared once performed.
     */
    private var pendingScroll: Pair<View?, Int>? = null

    /**
     * Without a target view, this scrolls to the given x. Otherwise, the focus request on the
     * content child travels up to this scroll view, which scrolls the view on screen through
     * computeScrollDeltaToGetChildRectOnScreen.
     */
    private fun scrollToView(view: View?, left: Int) {
        if (view == null) {
            scrollTo(left, 0)
        } else {
            val scrollView = getChildAt(0) as ViewGroup
            scrollView.requestChildFocus(view, view)
        }
    }

    fun scrollToViewWhenReady(targetView: View?, left: Int) {
        pendingScroll = targetView to left
        if (laidOut) {
            scrollToView(targetView, left)
            pendingScroll = null
        }
    }

    /**
     * The threshold is half the theme margin plus half the rect width. For example, a 20px margin
     * and a 60px-wide rect give 40. If the rect's left is below delta plus 40, the framework delta
     * is returned. Otherwise 40 is added, but only when the new right edge would not cut through
     * any child.
     */
    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int {
        val scrollDelta = super.computeScrollDeltaToGetChildRectOnScreen(rect)
        // This is the right edge of the viewport after applying the delta, in content coordinates.
        val visibleRight = scrollX + width + scrollDelta
        val rectThreshold = context.resources.getDimensionPixelOffset(R.dimen.viewer_settings_theme_margin) / 2 + (rect?.width() ?: 0) / 2
        if (rect != null && rect.left < scrollDelta + rectThreshold) {
            return scrollDelta
        }
        val rootViewGroup = getChildAt(0) as ViewGroup
        val noChildInDivider = rootViewGroup.children.all {
            !(visibleRight > it.x && visibleRight < it.x + it.width)
        }
        return if (noChildInDivider) {
            scrollDelta + rectThreshold
        } else {
            scrollDelta
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val range = computeHorizontalScrollRange()
        val extent = computeHorizontalScrollExtent()
        // The divider is drawn only when there is something to scroll.
        if (range - extent > 0) {
            divider?.let { setter ->
                val intrinsicWidth = setter.intrinsicWidth
                val intrinsicHeight = setter.intrinsicHeight

                val scrollX = scrollX
                // The bounds add scrollX because the canvas is in scrolled content coordinates,
                // which keeps the divider at the visible right edge and centred vertically. For
                // example, a width of 360, an intrinsic width of 1 and a scrollX of 100 put the
                // divider's left at 459.
                val dividerXDelta = width - intrinsicWidth
                val dividerYDelta = (height - intrinsicHeight) / 2

                canvas.save()
                setter.setBounds(
                    dividerXDelta + scrollX,
                    dividerYDelta,
                    intrinsicWidth + (dividerXDelta + scrollX),
                    intrinsicHeight + dividerYDelta
                )
                setter.draw(canvas)
                canvas.restore()
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Pending scrolls run only after the framework layout has placed the children.
        laidOut = true
        pendingScroll?.let { (view, left) ->
            scrollToView(view, left)
            pendingScroll = null
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val rootSetting = getChildAt(0)
        // Example: a 500px child in a 360px view with 24px padding is measured again at exactly
        // 524px, and its right padding is set to 24, replacing any previous value.
        val isScrollable = rootSetting.measuredWidth > measuredWidth
        val rightPadding = scrollRightPadding
        if (rightPadding != 0 && isScrollable) {
            rootSetting.measure(
                View.MeasureSpec.makeMeasureSpec(
                    rootSetting.measuredWidth + rightPadding,
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    rootSetting.measuredHeight,
                    View.MeasureSpec.AT_MOST
                )
            )
            rootSetting.setPadding(
                rootSetting.paddingLeft,
                rootSetting.paddingTop,
                rightPadding,
                rootSetting.paddingBottom
            )
        }
    }
}
