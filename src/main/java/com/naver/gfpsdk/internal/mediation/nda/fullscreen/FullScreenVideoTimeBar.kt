/*
 * Draws a horizontal video progress strip in three layers (unplayed, buffered and played) plus a
 * dot marking the reward grant time. The video player pushes progress through update, onLayout
 * fixes the bar rectangle, and internalUpdate turns the stored millisecond values into played and
 * buffered rectangles before requesting a redraw. Since onLayout also calls internalUpdate, values
 * received before layout are placed once the bar has a size.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.ads.util.DeviceUtils
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.Updatable
import com.naver.gfpsdk.mediation.nda.R

/**
 * Horizontal time bar for full screen video ads that shows the played and buffered
 * positions and a cue point at the reward grant time.
 */
class FullScreenVideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Updatable {

    private val progressBar = RectF()
    private val playedBar = RectF()
    private val bufferedBar = RectF()
    private val playedPaint = Paint()
    private val bufferedPaint = Paint()
    private val unplayedPaint = Paint()

    /**
     * Compared directly with duration, so it must use the same milliseconds; zero or less means no
     * cue point.
     */
    private var rewardGrant: Long = 0L

    private var bufferedPosition: Long = 0
    private var duration: Long = 0
    private var position: Long = 0

    private val barHeight: Int

    init {
        playedPaint.color = ContextCompat.getColor(context, R.color.gfp__ad__fullscreen_video_time_bar_playing)
        bufferedPaint.color = ContextCompat.getColor(context, R.color.gfp__ad__fullscreen_video_time_bar_buff)
        unplayedPaint.color = ContextCompat.getColor(context, R.color.gfp__ad__fullscreen_video_time_bar_def)
        barHeight = DeviceUtils.dpToPixels(context, DEFAULT_BAR_HEIGHT_DP)

        setPadding(
            0,
            DeviceUtils.dpToPixels(context, DEFAULT_BAR_PADDING_DP),
            0,
            DeviceUtils.dpToPixels(context, DEFAULT_BAR_PADDING_DP)
        )
    }

    fun setRewardGrant(rewardGrant: Long) {
        this.rewardGrant = rewardGrant
    }

    private fun drawCuePoint(canvas: Canvas) {
        val duration = this.duration
        val rewardGrant = this.rewardGrant
        // No dot without a known duration or a positive grant, nor when the grant equals the
        // duration and would sit at the very end. For example, a grant of 15000 with a duration of
        // 30000 puts the dot at half the bar width.
        if (duration <= 0 || rewardGrant <= 0 || duration == rewardGrant) {
            return
        }
        val progressBarWidth = progressBar.width()
        val cueBarTimeFraction = rewardGrant.toFloat() / duration
        val cueBarRectXMidPoint = progressBarWidth * cueBarTimeFraction
        val radius: Float = progressBar.height() - progressBar.centerY()
        canvas.drawCircle(cueBarRectXMidPoint, progressBar.centerY(), radius, playedPaint)
    }

    private fun drawTimeBar(canvas: Canvas) {
        // The coloured strips are thinner than progressBar by the vertical padding and centred on
        // it; with an unknown duration the whole progressBar is filled with the unplayed colour
        // instead.
        val barY = (progressBar.height() - paddingTop - paddingBottom)
        val barTop = progressBar.centerY() - barY / 2
        val barBottom = barTop + barY

        if (duration <= 0) {
            canvas.drawRect(progressBar.left, progressBar.top, progressBar.right, progressBar.bottom, unplayedPaint)
            return
        }
        var unplayedLeft = progressBar.left
        // Segments never overlap: unplayed starts after both the buffered and played ends,
        // buffered starts after the played end, and played is drawn last.
        unplayedLeft = unplayedLeft.coerceAtLeast(bufferedBar.right).coerceAtLeast(playedBar.right)
        val unplayedRight = progressBar.right
        if (unplayedLeft < unplayedRight) {
            canvas.drawRect(unplayedLeft, barTop, unplayedRight, barBottom, unplayedPaint)
        }

        var bufferedLeft = bufferedBar.left
        bufferedLeft = bufferedLeft.coerceAtLeast(playedBar.right)
        val bufferedRight = bufferedBar.right
        if (bufferedRight > bufferedLeft) {
            canvas.drawRect(bufferedLeft, barTop, bufferedRight, barBottom, bufferedPaint)
        }

        val playedLeft = playedBar.left
        val playedRight = playedBar.right
        if (playedBar.width() > 0f) {
            canvas.drawRect(playedLeft, barTop, playedRight, barBottom, playedPaint)
        }
    }

    private fun internalUpdate() {
        bufferedBar.set(progressBar)
        playedBar.set(progressBar)
        if (duration > 0) {
            // Float times Long over Long keeps the fraction: width 300, buffered 12000 ms and
            // duration 30000 ms give 120 px, truncated to an int. The right edge is clamped to the
            // bar, so values past the duration stay inside.
            val bufferedRight: Int = (progressBar.width() * bufferedPosition / duration).toInt()
            bufferedBar.right = (progressBar.left + bufferedRight).coerceAtMost(progressBar.right)
            val playedRight = progressBar.width() * position / duration
            playedBar.right = (progressBar.left + playedRight).coerceAtMost(progressBar.right)
        } else {
            bufferedBar.right = progressBar.left
            playedBar.right = progressBar.left
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Restoring to the saved count in finally returns the canvas to its prior state even if
        // drawing throws.
        val saveCount = canvas.save()
        try {
            drawTimeBar(canvas)
            drawCuePoint(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Compute the bar's offset and size from this view's size.
        val barY = (bottom - top - barHeight) / 2f
        val barLeft = paddingLeft.toFloat()
        val barRight = (right - left - paddingRight).toFloat()
        val barBottom = barY + barHeight
        // The bar is vertically centred: a 15 px view with a 5 px bar gives a top of 5 and a
        // bottom of 10.
        progressBar.set(barLeft, barY, barRight, barBottom)
        internalUpdate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Width always follows the spec size; height is the exact size when given, otherwise
        // barHeight, capped by the limit under AT_MOST. Measured height leaves out the padding, so
        // then the bar fills the view.
        heightSize = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> barHeight.coerceAtMost(heightSize)
            else -> barHeight
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize)
    }

    override fun update(state: VideoAdState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        when (progressUpdate) {
            // Before timing is ready every value resets to zero, which clears both bars and leaves
            // the full unplayed bar.
            VideoProgressUpdate.VIDEO_TIME_NOT_READY -> {
                position = 0L
                duration = 0L
                bufferedPosition = 0L
            }
            else -> {
                duration = progressUpdate.durationMillis
                position = progressUpdate.currentTimeMillis
                bufferedPosition = progressUpdate.bufferedTimeMillis
            }
        }
        internalUpdate()
    }

    companion object {
        const val DEFAULT_BAR_HEIGHT_DP = 5f
        const val DEFAULT_BAR_PADDING_DP = 2f
    }
}
