/*
 * Rounds an image view's corners by clipping it to a RoundCornerOutlineProvider outline, with
 * radius and corner position read once from XML in init.
 */
package com.naver.series.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.naver.series.core.ui.R

/**
 * Corener radius가 적용되는 ImageView
 * @property cornerRadius Float   corner radius pixel값
 * @property cornerPosition RoundCornerPosition corner를 적용할 뷰의 위치
 */
class RoundImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f
    private var cornerPosition = RoundCornerPosition.ALL

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView)
        cornerRadius = typedArray.getDimension(R.styleable.RoundImageView_radius, 0f)
        // The corner attribute is taken as an index into RoundCornerPosition.values(), so a
        // missing value or 0 means ALL, and the attribute's values must match the enum's order.
        cornerPosition = RoundCornerPosition.values()[typedArray.getInt(R.styleable.RoundImageView_corner, 0)]
        typedArray.recycle()
        outlineProvider = RoundCornerOutlineProvider(cornerRadius, cornerPosition)
        clipToOutline = true
    }

}
