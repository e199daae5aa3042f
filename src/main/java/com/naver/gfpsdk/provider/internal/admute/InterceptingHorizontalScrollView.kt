/*
 * Lets content wider than the view scroll horizontally inside a parent that would otherwise take
 * the gesture. Both measure overrides give the child an UNSPECIFIED width so it can grow past the
 * visible area, while its height follows the normal parent rules. When the content can scroll
 * either way, a touch-down asks the parent to stop intercepting until the gesture ends.
 */
package com.naver.gfpsdk.provider.internal.admute

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.HorizontalScrollView
import androidx.annotation.VisibleForTesting

/**
 * A customized [HorizontalScrollView] that, while it can be scrolled, keeps its parent
 * from intercepting touch events.
 */
internal class InterceptingHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    @VisibleForTesting
    internal fun canScroll() = canScrollHorizontally(1) || canScrollHorizontally(-1)

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val lp = child.layoutParams
        val totalHorizontalPadding = paddingLeft + paddingRight
        // The size is only a hint of the space left after padding; for example, a 300px spec with
        // 16px padding on each side gives 268, floored at 0.
        val childWidthMeasureSpec = makeMeasureSpec(
            (getSize(parentWidthMeasureSpec) - totalHorizontalPadding).coerceAtLeast(0),
            UNSPECIFIED
        )
        val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
            parentHeightMeasureSpec, paddingTop + paddingBottom,
            lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int, widthUsed: Int,
        parentHeightMeasureSpec: Int, heightUsed: Int
    ) {
        // The child must carry MarginLayoutParams, or this cast throws.
        val lp = child.layoutParams as MarginLayoutParams
        val horizontalMargins = paddingLeft + paddingRight + widthUsed + lp.leftMargin + lp.rightMargin
        val childWidthMeasureSpec = makeMeasureSpec(
            (getSize(parentWidthMeasureSpec) - horizontalMargins).coerceAtLeast(0),
            UNSPECIFIED
        )
        val childHeightMeasureSpec = ViewGroup.getChildMeasureSpec(
            parentHeightMeasureSpec,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height
        )
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        parent?.let {
            // With nothing to scroll, this returns false without calling super, so this view does
            // not intercept the event and the parent keeps its normal handling.
            if (!canScroll()) {
                return false
            }

            when (ev?.action) {
                MotionEvent.ACTION_DOWN -> {
                    it.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    it.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
