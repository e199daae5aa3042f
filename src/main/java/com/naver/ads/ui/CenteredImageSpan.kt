/*
 * Draws a drawable resource inline in text, centered vertically on its line and shrunk to the
 * font's ascent height when that makes it narrower. The drawable is resolved once, with bounds
 * from drawableBound or from its intrinsic size. That one instance serves getDrawable, draw and
 * getSize, so bounds changed in draw also change later width reports.
 */
package com.naver.ads.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes
import com.naver.ads.util.Validate

class CenteredImageSpan(
    private val context: Context,
    @DrawableRes private val drawableRes: Int,
    private val drawableBound: Rect? = null,
    private val drawableOffset: PointF = PointF(0f, 0f),
    private val marginLeft: Float = 0f,
    private val marginRight: Float = 0f
) : ImageSpan(context, drawableRes) {
    private val drawable: Drawable = Validate.checkNotNull(
        context.getDrawable(drawableRes),
        "Unable to find resource: $drawableRes"
    ).apply {
        if (drawableBound != null) {
            bounds = drawableBound
        } else {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    }

    override fun getDrawable(): Drawable = drawable

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        canvas.save()

        // Example: a 40x20 drawable with ascent -12 gives height 12 and width 24, below 40, so
        // bounds become 24x12; bounds are never enlarged here.
        val ratio = drawable.intrinsicWidth / drawable.intrinsicHeight.toFloat()
        val height = -paint.fontMetricsInt.ascent
        val width = (height * ratio).toInt()
        if (width < drawable.intrinsicWidth) {
            drawable.setBounds(0, 0, width, height)
        }

        val transX = x + marginLeft + drawableOffset.x
        // Centers the bounds between line top and bottom before adding drawableOffset.y; integer
        // division drops half pixels.
        val transY = top + (bottom - top) / 2 - drawable.bounds.height() / 2 + drawableOffset.y
        canvas.translate(transX, transY)

        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // Width is the bounds' right edge plus both margins; fm takes the paint's own metrics so
        // the image leaves line height unchanged, and any exception falls back to the margins
        // alone.
        val marginSize = (marginLeft + marginRight).toInt()
        return try {
            val r = drawable.bounds
            if (fm != null) {
                val pfm = paint.fontMetricsInt
                fm.ascent = pfm.ascent
                fm.descent = pfm.descent
                fm.top = pfm.top
                fm.bottom = pfm.bottom
            }
            r.right + marginSize
        } catch (e: Throwable) {
            marginSize
        }
    }
}
