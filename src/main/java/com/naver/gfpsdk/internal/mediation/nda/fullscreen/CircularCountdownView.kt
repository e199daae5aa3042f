/*
 * Draws a countdown badge as a rounded rectangle: a filled background, a full stroke track, and a
 * progress stroke traced clockwise from the top centre, with a centred number shown by a text
 * child. setCountdown updates the number and widens the view once the count reaches three digits.
 * setProgress clamps the value to 0..1 and invalidates, and onDraw then rebuilds the outline path
 * and draws the measured fraction of it. animateCountdown sets the number at once and animates
 * progress from the current value, while animateFadeOut fades alpha to 0 and then sets the view to
 * GONE.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

class CircularCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {
    /**
     * Always used for the height, and for the width while the count is below 100.
     */
    private val baseSize: Int = context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_icon_size)
    private val ovalWidth: Int = context.resources.getDimensionPixelSize(R.dimen.gfp__ad__circular_countdown_oval_width)
    private val cornerRadius: Float = context.resources.getDimension(R.dimen.gfp__ad__circular_countdown_oval_radius)
    private val strokeWidth: Float = context.resources.getDimension(R.dimen.gfp__ad__circular_countdown_stroke_width)
    private val circularBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@CircularCountdownView.getColorCompat(R.color.gfp__ad__circular_countdown_background_default)
        style = Paint.Style.FILL
    }

    private val strokeBackgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@CircularCountdownView.getColorCompat(R.color.gfp__ad__circular_countdown_stroke_background)
        style = Paint.Style.STROKE
        strokeWidth = this@CircularCountdownView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = this@CircularCountdownView.getColorCompat(R.color.gfp__ad__circular_countdown_progress)
        style = Paint.Style.STROKE
        strokeWidth = this@CircularCountdownView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * These rectangles and paths are reused by each onDraw call rather than allocated per frame.
     */
    private val arcRect = RectF()
    private val topRightRect = RectF()
    private val bottomRightRect = RectF()
    private val bottomLeftRect = RectF()
    private val topLeftRect = RectF()

    /**
     * Holds the whole closed outline, while segmentPath holds only the prefix that is drawn for
     * the current progress.
     */
    private val path = Path()
    private val pathMeasure = PathMeasure()
    private val segmentPath = Path()

    private val countdownText: NasTextView = NasTextView(context).apply {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTypeface(null, Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.gfp__ad__circular_countdown_text))
        // Shown until the first setCountdown call.
        text = "0"
    }

    /**
     * Always within 0..1 because setProgress clamps it, and animateCountdown reads it as the start
     * value of its animation.
     */
    private var progress: Float = 0f

    init {
        // A FrameLayout skips onDraw by default, so without this call neither the background nor
        // the progress ring would be painted.
        setWillNotDraw(false)
        addView(countdownText)
        // Hides both this view and its number text from accessibility services.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    /**
     * For example, a count of 99 gives a width of baseSize and a count of 100 gives ovalWidth, and
     * the height stays baseSize in both cases.
     */
    private fun adjustSizeBasedOnCount(count: Int) {
        val desiredWidth = if (count >= 100) ovalWidth else baseSize
        val desiredHeight = baseSize

        val currentParams = layoutParams

        // Returns early when the size already matches, so repeated counts of the same width
        // trigger no extra layout pass.
        if (currentParams != null &&
            currentParams.width == desiredWidth &&
            currentParams.height == desiredHeight
        ) {
            return
        }

        // Before the view has layout params, new FrameLayout params with the desired size are
        // created.
        val paramsToApply = currentParams ?: LayoutParams(desiredWidth, desiredHeight)

        paramsToApply.width = desiredWidth
        paramsToApply.height = desiredHeight
        layoutParams = paramsToApply
        requestLayout()
    }

    /**
     * The text changes immediately, while progress animates from the value last set, so
     * consecutive calls continue from where the ring was drawn; duration defaults to 90 ms.
     */
    fun animateCountdown(count: Int, newProgress: Float, duration: Long = PROGRESS_ANIMATION_DURATION) {
        setCountdown(count)
        val animator = ValueAnimator.ofFloat(progress, newProgress.coerceIn(0f, 1f))
        animator.duration = duration
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Float
            setProgress(animatedValue)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            // On cancel the ring jumps to the target value, so it never stays at an intermediate
            // value.
            override fun onAnimationCancel(animation: Animator) {
                setProgress(newProgress)
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Nothing here restores alpha or visibility, so a caller that shows the view again must reset
     * both.
     */
    fun animateFadeOut(duration: Long = FADE_ANIMATION_DURATION) {
        val fadeAnimator = ValueAnimator.ofFloat(1f, 0f)
        fadeAnimator.duration = duration

        fadeAnimator.addUpdateListener { animation ->
            val alpha = animation.animatedValue as Float
            this.alpha = alpha
        }

        fadeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                visibility = GONE
            }
            override fun onAnimationCancel(animation: Animator) {
                // A cancelled fade still ends fully hidden, the same as a completed one.
                alpha = 0f
                visibility = GONE
            }
            override fun onAnimationRepeat(animation: Animator) {}
        })

        fadeAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        // Insets by half the stroke width so the centred stroke stays inside the view bounds.
        val padding = strokeWidth / 2f

        val left = padding + paddingLeft
        val top = padding + paddingTop
        val right = width - padding - paddingRight
        val bottom = height - padding - paddingBottom

        arcRect.set(left, top, right, bottom)

        // The fill and the full track are drawn on every frame, even when progress is 0.
        canvas.drawRoundRect(arcRect, cornerRadius, cornerRadius, circularBackgroundPaint)

        canvas.drawRoundRect(arcRect, cornerRadius, cornerRadius, strokeBackgroundPaint)

        if (progress > 0f) {
            // Copies the track's stroke settings so the progress line lies exactly over the track.
            progressPaint.style = Paint.Style.STROKE
            progressPaint.strokeWidth = strokeBackgroundPaint.strokeWidth
            progressPaint.strokeCap = strokeBackgroundPaint.strokeCap
            progressPaint.strokeJoin = strokeBackgroundPaint.strokeJoin

            // Clamps the radius to half the width and half the height so opposite corner arcs
            // cannot overlap; for example, a radius of 30 in a 40 by 40 rectangle becomes 20,
            // which draws a circle.
            val r = cornerRadius
                .coerceAtMost((right - left) / 2f)
                .coerceAtMost((bottom - top) / 2f)

            val cx = (left + right) / 2f

            path.reset()
            // Starting at the top centre and going clockwise makes progress grow from twelve
            // o'clock, right, then down.
            path.moveTo(cx, top)
            path.lineTo(right - r, top)
            topRightRect.set(right - 2 * r, top, right, top + 2 * r)
            path.arcTo(topRightRect, -90f, 90f)
            path.lineTo(right, bottom - r)
            bottomRightRect.set(right - 2 * r, bottom - 2 * r, right, bottom)
            path.arcTo(bottomRightRect, 0f, 90f)
            path.lineTo(left + r, bottom)
            bottomLeftRect.set(left, bottom - 2 * r, left + 2 * r, bottom)
            path.arcTo(bottomLeftRect, 90f, 90f)
            path.lineTo(left, top + r)
            topLeftRect.set(left, top, left + 2 * r, top + 2 * r)
            path.arcTo(topLeftRect, 180f, 90f)
            path.lineTo(cx, top)
            path.close()

            // The true flag measures the path as closed, so the length includes the final segment
            // back to the start.
            pathMeasure.setPath(path, true)
            val pathLength = pathMeasure.length

            val progressLength = (progress * pathLength).coerceIn(0f, pathLength)

            // Within half a pixel of the full length the whole closed path is drawn, so no seam
            // gap is left at the start point.
            if (progressLength >= pathLength - 0.5f) {
                canvas.drawPath(path, progressPaint)
            } else {
                segmentPath.reset()
                // Extracts the first progressLength pixels of the outline, starting with a moveTo
                // at the top centre.
                pathMeasure.getSegment(0f, progressLength, segmentPath, true)
                canvas.drawPath(segmentPath, progressPaint)
            }
        }
    }

    fun setCountdown(count: Int) {
        countdownText.text = count.toString()
        adjustSizeBasedOnCount(count)
    }

    /**
     * For example, 1.3 becomes 1 and -0.2 becomes 0.
     */
    fun setProgress(progress: Float) {
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    /**
     * Sets the number and the progress at once without animation.
     */
    fun updateCountdown(count: Int, progress: Float) {
        setCountdown(count)
        setProgress(progress)
    }

    private companion object {
        /**
         * Animation duration for progress updates
         */
        private const val PROGRESS_ANIMATION_DURATION = 90L

        /**
         * Animation duration for fade out when countdown completes
         */
        private const val FADE_ANIMATION_DURATION = 200L
    }
}
