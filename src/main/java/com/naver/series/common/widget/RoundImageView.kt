/*
 * Image view that reads a corner radius and corner position from its XML attributes once, at
 * construction. It installs a matching outline provider and clips its drawing to that outline.
 */
package com.naver.series.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.naver.series.R

class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private var cornerPosition = RoundCornerPosition.ALL

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        cornerRadius = a.getDimension(R.styleable.RoundImageView_rounded_corner_radius, 0f)
        // The attribute integer indexes this enum's declaration order, so 0 is ALL and 8 is
        // LEFT_TOP.
        cornerPosition = RoundCornerPosition.values()[a.getInt(R.styleable.RoundImageView_rounded_corner_position, 0)]
        a.recycle()
        outlineProvider = RoundCornerOutlineProvider(cornerRadius, cornerPosition)
        // Without clipping, the outline would shape only shadows, not the drawn image.
        clipToOutline = true
    }
}
