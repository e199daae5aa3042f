/*
 * Image span that draws the line_space drawable inside text, sized through the bounds set in
 * getDrawable.
 */
package com.naver.series.common.text

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import androidx.appcompat.content.res.AppCompatResources
import com.naver.series.R

class NewLineSpan(val context: Context) : DynamicDrawableSpan() {
    override fun getDrawable(): Drawable {
        return AppCompatResources.getDrawable(context, R.drawable.line_space)?.apply {
            // Bounds of 100 by 100 pixels, which DynamicDrawableSpan uses as the span's size.
            bounds = Rect(0, 0, 100, 100)
        }!!
    }
}
