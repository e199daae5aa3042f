/*
 * A ConstraintLayout clipped to a rounded outline whose radius and rounded corners come from XML
 * attributes. Because the attribute set is required, it is built from inflated layouts.
 */
package com.naver.series.common.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.naver.series.R

class RoundConstraintLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attr, defStyleAttr) {

    private var cornerRadius = 0.toFloat()
    private var cornerPosition = RoundCornerPosition.ALL

    init {
        initAttributes(context, attr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundConstraintLayout)
        cornerRadius = typedArray.getDimension(R.styleable.RoundConstraintLayout_roundCornerRadius, 0.toFloat())
        // The integer attribute is used as an ordinal into RoundCornerPosition; the default 0
        // picks the first constant, and a value past the last constant throws.
        cornerPosition = RoundCornerPosition.values().get(typedArray.getInt(R.styleable.RoundConstraintLayout_roundCornerPosition, 0))
        typedArray.recycle()

        outlineProvider = RoundCornerOutlineProvider(cornerRadius, cornerPosition)
        // Clipping to the outline cuts the children off at the outline's corners.
        clipToOutline = true
    }

}
