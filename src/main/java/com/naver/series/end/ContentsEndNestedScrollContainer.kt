/*
 * Makes a ConstraintLayout exactly as tall as its parent's measured height plus the heights of the
 * children placed before the anchor, minus a styled offset, so those earlier children make the
 * content overflow a scrolling parent. The anchor is found by id during measuring and exposed for
 * the parent to read.
 */
package com.naver.series.end

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children

import com.naver.series.R

import com.naver.series.logging.Logger

class ContentsEndNestedScrollContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle)  {
    var anchorView: View? = null
        private set
    private val anchorViewId: Int
    private val heightOffset: Int

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ContentsEndNestedScrollContainer, defStyle, 0)
        // Index 0 is the anchor id and index 1 the height offset; missing attributes default to 0.
        anchorViewId = array.getResourceId(0, 0)
        heightOffset = array.getDimensionPixelSize(1, 0)
        Logger.info("anchorViewId $anchorViewId")
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // These casts throw unless the parent is a View and the layout params are margin params.
        val childParams = layoutParams as MarginLayoutParams
        val parentView = parent as View
        val parentHorizontalPadding =
            parentView.paddingLeft + parentView.paddingRight + childParams.marginStart + childParams.marginEnd
        val childWidthSpec =
            ViewGroup.getChildMeasureSpec(
                widthMeasureSpec,
                parentHorizontalPadding,
                childParams.width
            )
        // The spec is built only to read back the parent's measured height as maxHeight.
        val parentLayoutHeightSpec = MeasureSpec.makeMeasureSpec(
            (parentView.measuredHeight),
            MeasureSpec.AT_MOST
        )
        val maxHeight = parentLayoutHeightSpec.let(MeasureSpec::getSize)
        var extendHeight = 0
        // Children above the anchor view extend the height beyond the parent's
        for (child in children) {
            // Children are walked in child order, not by constraints; only those before the anchor
            // are summed, and anchorView keeps its old value if no id matches.
            if (child.id == anchorViewId) {
                anchorView = child
                break
            }
            // A spec of mode 0 (UNSPECIFIED) lets each child report its natural height.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, 0))
            extendHeight += child.measuredHeight
        }
        Logger.debug("extendHeight=$extendHeight, originHeight=$maxHeight")
        // Example: parent 2000, children above the anchor 600 and 400, offset 100 gives an exact
        // height of 2900.
        super.onMeasure(
            childWidthSpec,
            MeasureSpec.makeMeasureSpec(
                maxHeight+ extendHeight - heightOffset,
                MeasureSpec.EXACTLY
            )
        )
    }
}
