/*
 * A SwitchCompat whose measured width can be forced to the switchSetWidth attribute, read once in
 * the constructor. onMeasure lets SwitchCompat measure normally first. Then, for a positive width,
 * it writes that width into a declared SwitchCompat field by reflection and replaces the measured
 * width, keeping the measured height.
 */
package com.naver.series.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.naver.series.core.ui.R
import timber.log.Timber

class AdjustableSwitchCompat : SwitchCompat {

    private val switchWidth: Int

    /**
     * JvmOverloads adds the two-argument constructor that layout inflation calls, with switchStyle
     * as the default style.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.switchStyle): super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdjustableSwitchCompat)
        switchWidth = typedArray.getDimensionPixelSize(R.styleable.AdjustableSwitchCompat_switchSetWidth, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A width of 0 means the attribute was absent, so the normal measurement stands.
        if (switchWidth <= 0) return
        // Overwrites a private SwitchCompat field via reflection to apply the custom width
        try {
            val field = SwitchCompat::class.java.getDeclaredField("A0")
            field.setAccessible(true)
            field.setInt(this, switchWidth)
            setMeasuredDimension(switchWidth, measuredHeight)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
