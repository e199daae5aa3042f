/*
 * Centers its content in a fixed-width column. When it is measured at an exact width wider than
 * the container width, it pads left and right equally and insets its background by the same
 * amount. The container width comes from a dimension resource that is read again on each
 * configuration change. A width change rewraps the background so that its inset follows the latest
 * padding.
 */
package com.naver.series.common.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.series.R.styleable.DynamicPadding
import com.nhn.android.nbooks.R

open class DynamicPaddingConstraintLayout : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // With no attrs, paddingFixed defaults to false and the width resource defaults to
        // scalable_container_width.
        val a = attrs?.let { context.obtainStyledAttributes(it, DynamicPadding) }
        paddingFixed = a?.getBoolean(
            0,
            false
        ) ?: false
        containerWidthRes = a?.getResourceId(
            1,
            R.dimen.scalable_container_width
        ) ?: R.dimen.scalable_container_width
        containerWidthPx = context.resources.getDimension(containerWidthRes).toInt()
        a?.recycle()
    }

    private val paddingFixed: Boolean

    private var containerWidthRes: Int
    private var containerWidthPx: Int

    private var horizontalPadding = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Read again because the same resource can resolve to a different value under the new
        // configuration; requestLayout then reruns onMeasure with it.
        containerWidthPx = context.resources.getDimension(containerWidthRes).toInt()
        super.onConfigurationChanged(newConfig)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only an exact width is centered; wrap_content and unspecified widths, or a container
        // width of zero or less, get no horizontal padding. Example: width 1200 px and container
        // 800 px give 200 px on each side.
        horizontalPadding = if (containerWidthPx > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            if (width > containerWidthPx) {
                // containerWidth보다 넓은 경우 containerWidth에 fit시키고 좌우 여백을 채워 좌우 중앙 정렬한다.
                (width - containerWidthPx) / 2
            } else {
                0
            }
        } else {
            0
        }

        // Set before super.onMeasure so children are measured within the narrowed content width;
        // top and bottom padding are kept.
        setPadding(horizontalPadding, paddingTop, horizontalPadding, paddingBottom)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Unwraps the current InsetDrawable and assigns its inner drawable again, so setBackground
        // rewraps it using the padding from the latest measure.
        if (w != oldw) {
            val insetDrawable = background as? InsetDrawable
            insetDrawable?.drawable?.also { background = it }
        }
    }

    override fun setBackground(background: Drawable?) {
        // With paddingFixed the background keeps its full width.
        val horizontalInset = if (paddingFixed) 0 else horizontalPadding
        super.setBackground(InsetDrawable(background, horizontalInset, 0, horizontalInset, 0))
    }
}
