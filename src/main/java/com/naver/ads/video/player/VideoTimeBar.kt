/*
 * Draws a horizontal progress bar for a video ad, with the played segment layered over the
 * buffered segment, which sits over the unplayed track. update copies the duration and positions
 * from each progress report. updateProgressRects turns those values into pixel extents inside
 * barBounds, and onDraw paints them through drawBar. barBounds is set only in onLayout, so extents
 * computed before the first layout are empty and get recomputed there. Colors, bar height and
 * corner radius come from XML attributes, falling back to resource defaults.
 */
package com.naver.ads.video.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import com.naver.ads.util.DeviceUtils
import com.naver.ads.video.R
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoProgressUpdate

class VideoTimeBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), Updatable {

    /**
     * The bar area in view pixels: horizontally inside the padding, vertically centered, and set
     * only in onLayout.
     */
    private val barBounds = RectF()
    /**
     * Only the right edges of these two rects follow progress; their left, top and bottom always
     * match barBounds.
     */
    private val bufferedRect = RectF()
    private val playedRect = RectF()

    @VisibleForTesting
    internal val playedPaint = Paint()

    @VisibleForTesting
    internal val bufferedPaint = Paint()

    @VisibleForTesting
    internal val unplayedPaint = Paint()

    private var barHeight = 0
    private var cornerRadius = 0
    /**
     * Media times in milliseconds, as reported by update; a duration of zero or less means there
     * is no progress to show.
     */
    private var duration: Long
    private var bufferedPosition: Long
    private var playedPosition: Long

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoTimeBar)
        playedPaint.color = typedArray.getColor(
            R.styleable.VideoTimeBar_naver__ads__played_color,
            ContextCompat.getColor(context, R.color.naver__ads__time_bar_played)
        )
        bufferedPaint.color = typedArray.getInt(
            R.styleable.VideoTimeBar_naver__ads__buffered_color,
            ContextCompat.getColor(context, R.color.naver__ads__time_bar_buffered)
        )
        unplayedPaint.color = typedArray.getInt(
            R.styleable.VideoTimeBar_naver__ads__unplayed_color,
            ContextCompat.getColor(context, R.color.naver__ads__time_bar_unplayed)
        )

        barHeight = typedArray.getDimensionPixelSize(
            R.styleable.VideoTimeBar_naver__ads__bar_height,
            DeviceUtils.dpToPixels(context, DEFAULT_BAR_HEIGHT_DP)
        )
        cornerRadius = typedArray.getDimensionPixelSize(
            R.styleable.VideoTimeBar_naver__ads__corner_radius,
            DeviceUtils.dpToPixels(context, DEFAULT_CORNER_RADIUS_DP)
        )

        duration = 0L
        bufferedPosition = 0L
        playedPosition = 0L

        typedArray.recycle()
    }

    /**
     * Scales positions to pixels: on a 200px bar, 30000 ms played of 60000 ms gives right = left +
     * 100, and positions past the duration are clamped to the bar's right end.
     */
    private fun updateProgressRects() {
        playedRect.set(barBounds)
        bufferedRect.set(barBounds)

        if (duration > 0L) {
            val playedWidth = ((barBounds.width() * playedPosition) / duration).toInt()
            playedRect.right = (barBounds.left + playedWidth).coerceAtMost(barBounds.right)

            val bufferedWidth = (barBounds.width() * bufferedPosition) / duration
            bufferedRect.right = (barBounds.left + bufferedWidth).coerceAtMost(barBounds.right)
        } else {
            // Without a positive duration, both segments collapse to zero width.
            playedRect.right = barBounds.left
            bufferedRect.right = playedRect.right
        }

        invalidate()
    }

    private fun drawBar(canvas: Canvas) {
        // A negative radius is drawn as square corners.
        val cornerRadius: Float = if (cornerRadius > 0) cornerRadius.toFloat() else 0f
        val barHeight: Float = barBounds.height()
        val barDividerY = barBounds.centerY()

        val barTop = barDividerY - barHeight / 2
        val barBottom = barTop + barHeight

        // With no duration, the whole bar is filled in the unplayed color with square corners.
        if (duration <= 0L) {
            // draw unplayed
            canvas.drawRect(barBounds.left, barBounds.top, barBounds.right, barBounds.bottom, unplayedPaint)
        } else {
            val (startCorner, endCorner) = barBounds.left to barBounds.right

            if (startCorner < endCorner) {
                // draw unplayed
                canvas.drawRect(startCorner, barTop, endCorner, barBottom, unplayedPaint)
            }

            // draw buffered
            if (startCorner < bufferedRect.right) {
                // The right corners are rounded unless the buffered segment reaches the end of the
                // bar.
                val bufferedCorners = createCornerRadii(if (endCorner == bufferedRect.right) 0f else cornerRadius)
                val bufferedPath = Path()
                bufferedPath.addRoundRect(
                    RectF(startCorner, barTop, bufferedRect.right, barBottom),
                    bufferedCorners,
                    Path.Direction.CW
                )
                canvas.drawPath(bufferedPath, bufferedPaint)
            }

            // draw played
            if (startCorner < playedRect.right) {
                // The same corner rule as buffered; this segment is drawn last, so it covers the
                // buffered one.
                val playedCorners = createCornerRadii(if (endCorner != playedRect.right) cornerRadius else 0f)
                val playedPath = Path()
                playedPath.addRoundRect(
                    RectF(startCorner, barTop, playedRect.right, barBottom),
                    playedCorners,
                    Path.Direction.CW
                )
                canvas.drawPath(playedPath, playedPaint)
            }
        }
    }

    /**
     * The radii follow the addRoundRect order (top-left, top-right, bottom-right, bottom-left,
     * each as an x then y pair), so only the right side is rounded.
     */
    private fun createCornerRadii(rightCorner: Float): FloatArray {
        return floatArrayOf(
            0f, 0f,
            rightCorner, rightCorner,
            rightCorner, rightCorner,
            0f, 0f
        )
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawBar(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centers the bar vertically: a 20px-tall view with a 4px bar gives a top of 8 and a
        // bottom of 12.
        val barTop = (bottom - top - barHeight) / 2f
        val barLeft = paddingLeft.toFloat()
        val barRight = (right - left - paddingRight).toFloat()
        barBounds.set(barLeft, barTop, barRight, barTop + barHeight)
        // Extents depend on the new bounds, so they are recomputed here.
        updateProgressRects()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY keeps the given height, AT_MOST caps barHeight at the limit, and any other mode
        // uses barHeight; the width always takes the spec size.
        var size = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSpecSize
            MeasureSpec.AT_MOST -> barHeight.coerceAtMost(heightSpecSize)
            else -> barHeight
        }

        setMeasuredDimension(widthSpecSize, size)
    }

    fun setBufferedColor(@ColorInt bufferedColor: Int) {
        bufferedPaint.color = bufferedColor
        invalidate()
    }

    /**
     * Takes effect on the next draw, because drawBar reads this field each time.
     */
    fun setCornerRadius(cornerRadius: Int) {
        this.cornerRadius = cornerRadius
        invalidate()
    }

    fun setPlayedColor(@ColorInt playedColor: Int) {
        playedPaint.color = playedColor
        invalidate()
    }

    fun setUnplayedColor(@ColorInt unplayedColor: Int) {
        unplayedPaint.color = unplayedColor
        invalidate()
    }

    override fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        // NOT_READY resets every value to zero, which drawBar renders as an empty unplayed bar.
        if (progressUpdate != VideoProgressUpdate.NOT_READY) {
            duration = progressUpdate.durationMillis
            bufferedPosition = progressUpdate.bufferedTimeMillis
            playedPosition = progressUpdate.currentTimeMillis
        } else {
            duration = 0L
            bufferedPosition = 0L
            playedPosition = 0L
        }
        updateProgressRects()
    }

    private companion object {
        /**
         * Defaults in dp, converted to pixels only when the attributes leave them out.
         */
        const val DEFAULT_BAR_HEIGHT_DP = 4f
        const val DEFAULT_CORNER_RADIUS_DP = 2f
    }
}
