/*
 * Lays out a leave-confirmation card inflated from a layout resource and sizes it by hand on each
 * measure pass. onMeasure caps the card width, takes its height from the measured title, and
 * splits the width between the two buttons. The click setters attach the caller's listeners to the
 * positive and negative buttons, and startAnimation fades the whole view from transparent to
 * opaque.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.naver.ads.util.ViewSizeUtil
import gi.IdRes
import gi.LayoutRes
import mi.CompatView
import vd.Interpolators

internal class PreventLeaveDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), CompatView {
    /**
     * Sizes used by onMeasure, each converted once when the view is built.
     */
    private val maxWidth = dpToPixelsCompat(374F)
    private val minHeight = dpToPixelsCompat(136F)
    private val verticalMargin = dpToPixelsCompat(30F)
    private val horizontalMargin = dpToPixelsCompat(20F)
    private val titleBottomMargin = dpToPixelsCompat(20F)
    private val buttonBetweenMargin = dpToPixelsCompat(5F)
    private val buttonHeight = dpToPixelsCompat(34F)

    private val container: LinearLayout
    private val positiveButton: TextView
    private val negativeButton: TextView
    private val titleText: TextView

    init {
        inflate(context, LayoutRes.gfp__ad__reward_video_prevent_leave, this)
        container = findViewById(IdRes.gfp__ad__reward_video_prevent_leave_container)
        positiveButton = findViewById(IdRes.gfp__ad__reward_video_prevent_leave_positive_btn)
        negativeButton = findViewById(IdRes.gfp__ad__reward_video_prevent_leave_negative_btn)
        titleText = findViewById(IdRes.gfp__ad__reward_video_prevent_leave_title)

        // The weight-500 Typeface.create overload exists only from API 28; older versions keep the
        // layout's typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            titleText.typeface = Typeface.create(null, 500, false)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring the children first makes titleText.measuredHeight available for the height
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val displayWidth = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val displayHeight = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        // Example at density 3: a 1080 px display minus two 60 px margins gives 960, which stays
        // under maxWidth 1122.
        val width = (displayWidth - horizontalMargin * 2).let {
            if (it > maxWidth) maxWidth else it
        }
        // A title with zero height falls back to the full display height. Otherwise, at density 3,
        // 180 + 60 title + 60 + 102 = 402, which is raised to minHeight 408.
        val dynamicHeight = if (titleText.measuredHeight > 0) {
            val normalHeight = verticalMargin * 2 + titleText.measuredHeight + titleBottomMargin + buttonHeight
            normalHeight.coerceAtLeast(minHeight)
        } else {
            displayHeight
        }

        // 버튼 너비 계산
        val buttonWidth = (width - (horizontalMargin * 2)) / 2F
        positiveButton.layoutParams.apply {
            this.width = (buttonWidth - buttonBetweenMargin).toInt()
            this.height = buttonHeight
        }
        negativeButton.layoutParams.apply {
            this.width = (buttonWidth - buttonBetweenMargin).toInt()
            this.height = buttonHeight
        }

        ViewSizeUtil.resize(container, width, dynamicHeight)
    }

    /**
     * Overridden so the frame itself never gets the click; only the positive button does, which is
     * how PreventLeaveDialog's setter reaches it.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        positiveButton.setOnClickListener(listener)
    }

    internal fun setCloseClickListener(listener: View.OnClickListener?) {
        negativeButton.setOnClickListener(listener)
    }

    /**
     * Builds a new 300 ms animator on every call. Alpha follows the animated fraction, which for
     * this 0-to-1 range equals the animated value.
     */
    internal fun startAnimation() {
        val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
        valueAnimator.addUpdateListener {
            this@PreventLeaveDialogView.alpha = valueAnimator.animatedFraction
        }
        valueAnimator.duration = 300L
        valueAnimator.interpolator = Interpolators.FADE_IN
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) {}
            override fun onAnimationEnd(p0: Animator) {}
            // A cancelled fade jumps to fully opaque so the card never stays partly transparent.
            override fun onAnimationCancel(p0: Animator) {
                this@PreventLeaveDialogView.alpha = 1F
            }

            override fun onAnimationRepeat(p0: Animator) {}
        })
        valueAnimator.start()
    }
}
