/*
 * Lets its child be wider than the view by measuring the child's width as UNSPECIFIED, with the
 * available width as only a hint, while the height follows the normal child-spec rules. When the
 * content can scroll either way, it asks its parent chain not to intercept from ACTION_DOWN until
 * ACTION_UP or ACTION_CANCEL. That keeps an enclosing scroller from taking the horizontal drag.
 * When it cannot scroll, it declines to intercept.
 */
package com.naver.gfpsdk.internal.provider.admute

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView

/**
 * 가로 스크롤이 가능할때만 인터셉트.
 */
class InterceptingHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    internal fun canScroll(): Boolean {
        // Direction 1 checks for hidden content to the right and -1 to the left, so this is false
        // when the child fits.
        return canScrollHorizontally(1) || canScrollHorizontally(-1)
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams

        val horizontalPadding = paddingLeft + paddingRight
        // UNSPECIFIED lets the child grow past the viewport. The size is clamped at 0 so that
        // large padding cannot produce a negative value.
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(parentWidthMeasureSpec) - horizontalPadding).coerceAtLeast(0),
            MeasureSpec.UNSPECIFIED,
        )
        val childHeightSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom,
            lp.height,
        )

        child.measure(childWidthSpec, childHeightSpec)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ) {
        // If the child's layout params are not MarginLayoutParams, this cast throws.
        val lp = child.layoutParams as MarginLayoutParams

        // Margins and widthUsed are subtracted here as well, so the width hint leaves them out.
        val horizontalPadding = paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(parentWidthMeasureSpec) - horizontalPadding).coerceAtLeast(0),
            MeasureSpec.UNSPECIFIED,
        )
        val childHeightSpec = getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height,
        )
        child.measure(childWidthSpec, childHeightSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Inside run, the receiver is the parent, so requestDisallowInterceptTouchEvent is sent to
        // it. The return false leaves onInterceptTouchEvent itself. With no parent, this whole
        // block is skipped and super decides.
        parent?.run {
            if (!canScroll()) {
                return false
            }
            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    requestDisallowInterceptTouchEvent(false)
                }
                else -> {
                    // no-op
                }
            }
        }
        // Whatever the parent was told, the scroll view's own drag detection still decides whether
        // this view intercepts.
        return super.onInterceptTouchEvent(ev)
    }
}
