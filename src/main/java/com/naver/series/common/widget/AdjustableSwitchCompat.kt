/*
 * A SwitchCompat whose width can be forced by a switchWidth attribute given in pixels. After the
 * normal measure, a positive width is written by reflection into SwitchCompat's declared field z
 * and used as the measured width. Any failure is logged, and the default measurement is kept.
 */
package com.naver.series.common.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.SwitchCompat

import com.naver.series.R

import timber.log.Timber

class AdjustableSwitchCompat @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.naver.series.common.R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr) {

    private val switchWidth: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdjustableSwitchCompat)
        switchWidth = typedArray.getDimensionPixelSize(R.styleable.AdjustableSwitchCompat_switchWidth, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A value of zero, which is the default when the attribute is absent, or a negative value
        // keeps the stock size.
        if (switchWidth <= 0) return
        try {
            // 실제 SwitchCompat 에 설정하고자 하는 z 값을 직접 세팅해준다.
            // 문제가 생겨도 기본 스위치처럼 보여지기 위해 try catch 로 감싸준다.
            val width = SwitchCompat::class.java.getDeclaredField("z")
            width.isAccessible = true
            width.setInt(this, switchWidth)
            // The height stays what super.onMeasure computed.
            setMeasuredDimension(switchWidth, measuredHeight)
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
