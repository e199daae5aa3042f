/*
 * A FrameLayout that keeps its own background layer as its first child, beneath any media views
 * added later. The layer is a center-cropped image covered by a full-size overlay.
 * enableBackgroundBlur and disableBackgroundBlur switch it between a given drawable under a
 * half-transparent black tint and nothing at all. Measuring, removeView and removeAllViews treat
 * the layer specially, so it stays attached and takes the size of the content.
 */
package com.naver.gfpsdk.internal.provider

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.naver.ads.util.measureWithSize

class NdaMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Added first, so FrameLayout draws it beneath every content view appended afterwards.
     */
    private val backgroundContainer = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }
    private val thumbnailImageView = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val blurView = View(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    init {
        backgroundContainer.addView(thumbnailImageView)
        backgroundContainer.addView(blurView)
        addView(backgroundContainer)
    }

    internal fun disableBackgroundBlur() {
        thumbnailImageView.setImageDrawable(null)
        blurView.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Shows the drawable cropped to fill, under a black overlay with alpha 127 of 255.
     */
    internal fun enableBackgroundBlur(blurDrawable: Drawable) {
        thumbnailImageView.setImageDrawable(blurDrawable)
        blurView.setBackgroundColor(Color.argb(127, 0, 0, 0))
    }

    // Sizes the view to its largest content child; the background container then takes that size.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the background container is attached, so the default FrameLayout measurement
        // applies.
        if (childCount == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The container is skipped so it cannot affect the size it is later forced to match.
            if (backgroundContainer == child) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val (childWidth, childHeight) = child.measuredWidth to child.measuredHeight
            // Each child is resolved against the spec and the largest result wins. For example, an
            // AT_MOST 500 width with children 300 and 420 wide gives 420, while EXACTLY 500 gives
            // 500. Only width also honours suggestedMinimumWidth.
            maxWidth = resolveSize(
                suggestedMinimumWidth.coerceAtLeast(childWidth),
                widthMeasureSpec
            ).coerceAtLeast(maxWidth)
            maxHeight = resolveSize(
                childHeight,
                heightMeasureSpec
            ).coerceAtLeast(maxHeight)
        }
        backgroundContainer.measureWithSize(maxWidth, maxHeight)
        setMeasuredDimension(maxWidth, maxHeight)
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Re-adds the background container after clearing, so the view keeps its background layer.
        super.addView(backgroundContainer)
    }

    override fun removeView(view: View) {
        // Requests to detach the background container are silently ignored.
        if (backgroundContainer == view) return
        super.removeView(view)
    }
}
