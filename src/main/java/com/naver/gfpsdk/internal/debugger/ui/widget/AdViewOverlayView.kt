/*
 * Draws translucent, outlined rectangles with name labels over a displayed capture, one for each
 * view in a list of bounds recorded in another coordinate space. updateBounds replaces the list
 * and the scale factors and requests a redraw. onDraw maps each rectangle through those factors,
 * and setShowHidden toggles whether entries whose visibility is not "VISIBLE" are drawn. pickColor
 * gives callers a color per index from a fixed palette.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class AdViewOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * The visibility field is compared against the exact string "VISIBLE", and any other value
     * hides the entry unless hidden views are shown.
     */
    data class ViewBoundsInfo(
        val name: String,
        val bounds: Rect, // In original coordinate system
        val visibility: String,
        val color: Int
    )

    private var viewBounds = listOf<ViewBoundsInfo>()
    private var showHidden = false
    /**
     * Each factor is display size divided by original size on its axis. Both start at 1, so bounds
     * are drawn unscaled until updateBounds gets a valid original size.
     */
    private var scaleX = 1f
    private var scaleY = 1f
    
    private val fillPaint = Paint().apply { style = Paint.Style.FILL }
    private val strokePaint = Paint().apply { 
        style = Paint.Style.STROKE
        strokeWidth = 2f
    }
    private val textPaint = Paint().apply {
        color = android.graphics.Color.WHITE
        textSize = 24f
        isAntiAlias = true
        setShadowLayer(2f, 1f, 1f, android.graphics.Color.BLACK)
    }

    fun updateBounds(
        bounds: List<ViewBoundsInfo>,
        originalWidth: Int,
        originalHeight: Int,
        displayWidth: Int,
        displayHeight: Int
    ) {
        viewBounds = bounds
        // A zero or negative original size keeps the previous scale instead of dividing by zero,
        // while the new bounds are still stored and redrawn.
        if (originalWidth > 0 && originalHeight > 0) {
            // Example: an original of 1080x1920 shown at 540x960 gives 0.5 on both axes, so a left
            // edge at 200 is drawn at 100.
            scaleX = displayWidth.toFloat() / originalWidth.toFloat()
            scaleY = displayHeight.toFloat() / originalHeight.toFloat()
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw view bounds scaled to the displayed size
        for (view in viewBounds) {
            if (!showHidden && view.visibility != "VISIBLE") continue

            // Scale bounds from original coordinates to current display size
            val left = view.bounds.left * scaleX
            val top = view.bounds.top * scaleY
            val right = view.bounds.right * scaleX
            val bottom = view.bounds.bottom * scaleY

            // Draw filled rectangle with transparency
            fillPaint.color = android.graphics.Color.argb(50, 
                android.graphics.Color.red(view.color),
                android.graphics.Color.green(view.color),
                android.graphics.Color.blue(view.color)
            )
            // The fill uses alpha 50 out of 255 with the entry's RGB, so the content stays visible
            // underneath, and the border then uses the full color.
            canvas.drawRect(left, top, right, bottom, fillPaint)

            // Draw border
            strokePaint.color = view.color
            canvas.drawRect(left, top, right, bottom, strokePaint)

            // Draw label if there's space
            val labelY = top + textPaint.textSize + 4f
            // The baseline sits 28 px below the top (text size 24 plus 4), so a box shorter than
            // that after scaling gets no label.
            if (labelY < bottom) {
                canvas.drawText(view.name, left + 4f, labelY, textPaint)
            }
        }
    }

    fun setShowHidden(show: Boolean) {
        showHidden = show
        invalidate()
    }

    companion object {
        private val colors = intArrayOf(
            android.graphics.Color.parseColor("#FF6B6B"),
            android.graphics.Color.parseColor("#4ECDC4"),
            android.graphics.Color.parseColor("#45B7D1"),
            android.graphics.Color.parseColor("#96CEB4"),
            android.graphics.Color.parseColor("#FFEAA7"),
            android.graphics.Color.parseColor("#DDA0DD"),
            android.graphics.Color.parseColor("#FF8C42"),
            android.graphics.Color.parseColor("#98D8C8"),
            android.graphics.Color.parseColor("#F7DC6F"),
            android.graphics.Color.parseColor("#BB8FCE")
        )

        /**
         * The index wraps over the ten palette colors; for example, index 12 gives the third
         * color.
         */
        fun pickColor(index: Int): Int {
            return colors[index % colors.size]
        }
    }
}
