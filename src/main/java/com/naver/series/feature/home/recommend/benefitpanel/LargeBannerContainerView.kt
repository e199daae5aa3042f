/*
 * Measures its children inside a box three fifths as wide as the width the parent offers. The
 * parent's height spec is passed through unchanged.
 */
package com.naver.series.feature.home.recommend.benefitpanel

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class LargeBannerContainerView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The result is truncated to whole pixels. For example, a 1000 px offer gives 600 px, and
        // 1001 px gives 600 px.
        val width = (MeasureSpec.getSize(widthMeasureSpec) * (3f / 5f)).toInt()
        // EXACTLY forces this width whatever mode the parent used. If the parent offers a size of
        // 0, the width becomes 0.
        val widthMeasureSpec: Int =
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object LargeBannerContainerCompanion
}
