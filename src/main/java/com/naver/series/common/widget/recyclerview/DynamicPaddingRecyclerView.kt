/*
 * RecyclerView that caps its content width by adding equal left and right padding when its exact
 * measured width exceeds a maximum from a dimension resource. The constructor reads that resource
 * and an opt-out flag from attributes. onConfigurationChanged reloads the pixel value, and
 * onMeasure turns it into side padding before measuring. Every background is wrapped in an
 * InsetDrawable inset by that padding, and a width change rewraps it.
 */
package com.naver.series.common.widget.recyclerview

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R

class DynamicPaddingRecyclerView : RecyclerView {

    private var sidePadding: Int = 0
    /**
     * Only stops the background inset; content padding is still applied in onMeasure.
     */
    private var paddingDisabled: Boolean = false
    private var maxWidthResId: Int = 0
    private var maxWidthPx: Int = 0

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val ta = attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.DynamicPadding)
        }
        paddingDisabled =
            ta?.getBoolean(R.styleable.DynamicPadding_disablePadding, false)
                ?: false
        maxWidthResId = ta?.getResourceId(
            R.styleable.DynamicPadding_maxContainerWidthRes,
            com.naver.series.common.R.dimen.scalable_container_width
        )
            ?: com.naver.series.common.R.dimen.scalable_container_width
        maxWidthPx = context.resources.getDimension(maxWidthResId).toInt()
        ta?.recycle()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        // Reloaded because the dimension can differ per configuration; requestLayout then
        // reapplies the padding.
        maxWidthPx = context.resources.getDimension(maxWidthResId).toInt()
        super.onConfigurationChanged(newConfig)
        requestLayout()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        sidePadding = when {
            maxWidthPx <= 0 -> 0
            (MeasureSpec.getMode(widthSpec) == MeasureSpec.EXACTLY) -> {
                val widthSize = MeasureSpec.getSize(widthSpec)
                // Example: exact width 1200 with max 800 gives 200 padding per side.
                when {
                    widthSize <= maxWidthPx -> 0
                    else -> (widthSize - maxWidthPx) / 2
                }
            }
            else -> 0
        }
        setPadding(sidePadding, paddingTop, sidePadding, paddingBottom)
        super.onMeasure(widthSpec, heightSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if(w != oldw) {
            // Reassigning the inner drawable routes it through setBackground, which re-insets it
            // with the sidePadding measured for the new width.
            val drawable = (background as? InsetDrawable)?.drawable
            if(drawable != null) {
                background = drawable
            }
        }
    }

    override fun setBackground(background: Drawable?) {
        val padding = if (paddingDisabled) 0 else sidePadding
        super.setBackground(InsetDrawable(background, padding, 0, padding, 0))
    }
}
