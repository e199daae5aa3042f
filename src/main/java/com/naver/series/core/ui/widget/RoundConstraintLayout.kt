/*
 * Clips a ConstraintLayout to a rounded outline whose radius and rounded corners come from XML
 * attributes. Both constructors end in init, which reads the attributes once, passes them to
 * RoundCornerOutlineProvider and turns on outline clipping.
 */
package com.naver.series.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.series.core.ui.R

/**
 * Corener radius가 적용되는 ConstraintLayout
 * @property cornerRadius Float   corner radius pixel값
 * @property cornerPosition RoundCornerPosition corner를 적용할 뷰의 위치
 */
class RoundConstraintLayout: ConstraintLayout {

    private var cornerRadius = 0f
    private var cornerPosition = RoundCornerPosition.ALL


    constructor(context: Context, attr: AttributeSet): this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet, defStyleAttr: Int)
            :super(context, attr, defStyleAttr) {
        init(context, attr)
    }

    private fun init(context: Context, attr: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.RoundConstraintLayout)
        cornerRadius = typedArray.getDimension(R.styleable.RoundConstraintLayout_corner_radius, 0f)
        // The stored int is used as an index into RoundCornerPosition.values(), so the attribute's
        // values must follow the enum's declaration order; a missing value gives 0, which is ALL.
        cornerPosition = RoundCornerPosition.values()[typedArray.getInt(R.styleable.RoundConstraintLayout_corner_position, 0)]
        typedArray.recycle()
        outlineProvider = RoundCornerOutlineProvider(cornerRadius, cornerPosition)
        clipToOutline = true
    }
}
