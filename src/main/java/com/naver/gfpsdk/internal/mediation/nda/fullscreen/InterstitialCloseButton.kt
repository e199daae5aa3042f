/*
 * Custom view that drives the close control of an interstitial video ad through three states: a
 * countdown text, a skip button with its label, and a close icon. Callers set the starting state
 * with showCloseButtonOnInitialize and push remaining seconds into
 * updateCloseButtonWithVideoProgress. They then switch to the skip or close button through one of
 * the animated methods or showCloseButtonOnCompanionAd. Click listeners are stored in fields and
 * attached to a button only when it is shown. countTextAlpha fades every countdown redraw, and
 * closeButtonAnimator blocks a second animation while it is set.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import com.naver.gfpsdk.mediation.nda.R
import java.text.MessageFormat
import kotlin.math.roundToInt

internal class InterstitialCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val easeInInterpolator = AccelerateInterpolator(1.3f)

    /**
     * Pattern passed to MessageFormat in updateCountText, with the seconds as its only argument.
     */
    private val countTextFormat = resources.getString(R.string.gfp__ad__interstitial_count_text)

    private val counterStrongColor: Int =
        ResourcesCompat.getColor(resources, R.color.gfp__ad__fullscreen_video_close_counter, null)

    private val closeTextColor: Int =
        ResourcesCompat.getColor(resources, R.color.gfp__ad__fullscreen_video_button_text, null)

    /**
     * Kept so that a listener set before its button appears can be attached when the button is
     * shown; skipClickListener works the same way for the skip button, or for the close icon after
     * showCloseButtonWithAnimation with a companion ready.
     */
    private var closeClickListener: OnClickListener? = null
    private var skipClickListener: OnClickListener? = null
    /**
     * Non-null while an animation set from one of the animated methods is held; both methods
     * return early while it is set.
     */
    private var closeButtonAnimator: AnimatorSet? = null
    /**
     * Multiplier for the countdown text and its highlighted number; the fade-out animation drives
     * it from 1 to 0, so any redraw after that stays fully transparent.
     */
    private var countTextAlpha = 1.0f

    private val countText: TextView
    private val skipText: TextView

    @VisibleForTesting
    internal val closeButton: ImageView

    @VisibleForTesting
    internal val skipButton: ImageView

    /**
     * Inflates the layout into this frame and binds the four child views; every method depends on
     * these fields being assigned here.
     */
    init {
        inflate(context, R.layout.gfp__ad__interstitial_close_button, this)
        countText = findViewById(R.id.gfp__ad__interstitial_count_text_button)
        closeButton = findViewById(R.id.gfp__ad__interstitial_close_icon)
        skipButton = findViewById(R.id.gfp__ad__interstitial_skip_button)
        skipText = findViewById(R.id.gfp__ad__interstitial_skip_text_button)
    }

    private fun showCloseButton() {
        closeButton.visibility = VISIBLE
        closeButton.alpha = 1.0f
        closeButton.setOnClickListener(closeClickListener)
        skipButton.visibility = GONE
    }

    /**
     * Shows the countdown with its colour faded by countTextAlpha and a fixed right padding taken
     * from resources.
     */
    private fun showCountdown(remainSeconds: Int) {
        countText.visibility = VISIBLE
        updateCountText(remainSeconds)
        countText.setTextColor(adjustAlpha(closeTextColor, countTextAlpha))

        countText.setPadding(
            countText.paddingLeft,
            countText.paddingTop,
            context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_button_text_padding),
            countText.paddingBottom
        )
    }

    private fun updateCountText(secNumber: Int) {
        // The seconds go in as a string, so MessageFormat inserts the digits as they are instead
        // of formatting them as a number.
        val countString =
            MessageFormat.format(countTextFormat, secNumber.toString())

        // Finds the first occurrence of the digits; if the formatted text lacks them, nothing is
        // set and the view keeps its old text. For 12, the span covers the two characters starting
        // at that index.
        val indexOfNum = countString.indexOf(secNumber.toString())
        if (indexOfNum > -1) {
            val strongCountString = SpannableString(countString)
            strongCountString.setSpan(
                ForegroundColorSpan(adjustAlpha(counterStrongColor, countTextAlpha)), indexOfNum,
                indexOfNum + secNumber.toString().length, 0
            )
            countText.setText(SpannableStringBuilder().append(strongCountString), TextView.BufferType.SPANNABLE)
        }
    }

    @ColorInt
    @VisibleForTesting
    internal fun adjustAlpha(@ColorInt color: Int, factor: Float): Int {
        // Only the alpha channel is scaled and rounded, and RGB is kept: alpha 255 with factor 0.5
        // gives 127.5, which rounds to 128, and factor 0 gives a fully transparent colour.
        val alpha = (Color.alpha(color) * factor).roundToInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * Reports the visible state as text, checked in priority order: a visible skip button gives an
     * empty string, a visible close icon gives its content description, and otherwise the current
     * countdown text is returned.
     */
    internal fun getCloseButtonText(): String =
        when {
            skipButton.visibility == VISIBLE -> ""
            closeButton.visibility == VISIBLE -> closeButton.contentDescription
            else -> countText.text
        }.toString()

    internal fun setCloseClickListener(clickListener: OnClickListener) {
        closeClickListener = clickListener
        // Attaches at once only when the close icon is already fully shown; if it is hidden or
        // still fading, the stored listener is attached later by showCloseButton or by an
        // animation start.
        if (closeButton.visibility == VISIBLE && closeButton.alpha == 1.0f) {
            closeButton.setOnClickListener(clickListener)
        }
    }

    internal fun setSkipClickListener(clickListener: OnClickListener) {
        skipClickListener = clickListener
        if (skipButton.visibility == VISIBLE && skipButton.alpha == 1.0f) {
            skipButton.setOnClickListener(clickListener)
        }
    }

    /**
     * Replaces the countdown with the skip button when a companion ad is ready, and with the close
     * icon otherwise. Meanwhile the count text fades out, widens to the skip label's width and
     * grows its right padding.
     */
    internal fun showCloseButtonBasedOnSkippAbleWithAnimation(isCompanionAdReady: Boolean) {
        if (closeButtonAnimator != null) {
            return
        }

        val buttonToGo = if (isCompanionAdReady) { skipButton } else { closeButton }
        val newOnClickListener = if (isCompanionAdReady) { skipClickListener } else { closeClickListener }

        // Right margin of the target button, or 0 when its layout params carry no margins.
        var imageButtonMargin = 0
        (buttonToGo.layoutParams as? MarginLayoutParams)?.let {
            imageButtonMargin = it.rightMargin
        }
        val targetRightMargin =
            context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image)
        // Distance the right padding grows: with a margin of 8px and a target of 20px, the padding
        // slides from 8 to 20.
        val textViewPadding = targetRightMargin - imageButtonMargin

        val countTextWidth = countText.width
        // Widths are read now, at call time, and the count text grows by this width change over
        // the slide.
        val delta = skipText.width - countTextWidth

        with(AnimatorSet()) {
            val alphaAnimation = ValueAnimator.ofFloat(1.0f, 0f).apply {
                addUpdateListener { animation: ValueAnimator ->
                    countTextAlpha = animation.animatedValue as Float
                    // Redraws with 0 seconds on each frame, so both the highlighted number and the
                    // base colour pick up the new alpha.
                    updateCountText(0)
                    countText.setTextColor(adjustAlpha(closeTextColor, countTextAlpha))
                }
                duration = 200
                interpolator = easeInInterpolator
            }
            val countTextSlidingAnimation = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener { animation: ValueAnimator ->
                    val prog = animation.animatedValue as Float
                    // Width follows progress linearly: at prog 0.5 with widths 100 and 160, the
                    // width is 130.
                    countText.setWidth(countTextWidth + (delta * prog).toInt())
                    countText.setPadding(
                        countText.paddingLeft,
                        countText.paddingTop,
                        imageButtonMargin + (textViewPadding * prog).toInt(),
                        countText.paddingBottom
                    )
                }
                duration = 500
                interpolator = easeInInterpolator
            }
            val buttonAppearAnimation = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener { animation: ValueAnimator ->
                    val value = animation.animatedValue as Float
                    buttonToGo.alpha = value
                    skipText.alpha = value
                }
                duration = 300
                // Starts when the 200ms fade-out ends, so the button and skip label fade in only
                // once the countdown is invisible.
                startDelay = 200
                interpolator = easeInInterpolator
            }
            playTogether(alphaAnimation, countTextSlidingAnimation, buttonAppearAnimation)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Visibility and listener are set at start, so the button is clickable while
                    // still fading in; the other button is hidden so only one shows.
                    buttonToGo.visibility = VISIBLE
                    buttonToGo.setOnClickListener(newOnClickListener)
                    if (isCompanionAdReady) {
                        closeButton.visibility = GONE
                    } else {
                        skipButton.visibility = GONE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Clearing the field lets a later animated call run again.
                    closeButtonAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    // Jump straight to the padding the sliding animation would have ended with.
                    countText.setPadding(
                        countText.paddingLeft,
                        countText.paddingTop,
                        targetRightMargin,
                        countText.paddingBottom
                    )
                    closeButtonAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })

            // Stored before start, so a call made during the animation is stopped by the guard.
            closeButtonAnimator = this

            start()
        }
    }

    /**
     * Hides the countdown and shows the close icon at once, without animation, with the skip
     * button hidden.
     */
    internal fun showCloseButtonOnCompanionAd() {
        countText.visibility = GONE
        showCloseButton()
    }

    internal fun showCloseButtonOnInitialize(showCloseButton: Boolean, initRemainSeconds: Int) {
        if (showCloseButton) {
            showCloseButton()
        } else {
            showCountdown(initRemainSeconds)
        }
    }

    /**
     * Cross-fades from the skip button and label to the close icon, which takes the skip listener
     * when a companion ad is ready. closeButtonAnimator is not cleared by this listener, so after
     * this call neither animated method runs again.
     */
    internal fun showCloseButtonWithAnimation(isCompanionAdReady: Boolean) {
        if (closeButtonAnimator != null) {
            return
        }

        with(AnimatorSet()) {
            val buttonAppearAnimation = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener { animation: ValueAnimator ->
                    val value = animation.animatedValue as Float
                    closeButton.alpha = value
                    skipButton.alpha = 1.0f - value
                    skipText.alpha = 1.0f - value
                }
                duration = 300
                startDelay = 190
                interpolator = easeInInterpolator
            }

            play(buttonAppearAnimation)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    closeButton.visibility = VISIBLE
                    if (isCompanionAdReady) {
                        closeButton.setOnClickListener(skipClickListener)
                    } else {
                        closeButton.setOnClickListener(closeClickListener)
                    }
                    countText.visibility = GONE

                    // A skip button that is already nearly transparent, for example one never
                    // faded in, is hidden at once instead of after the fade.
                    if (skipButton.alpha < 0.1f) {
                        skipButton.visibility = GONE
                        skipText.visibility = GONE
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    skipButton.visibility = GONE
                    skipText.visibility = GONE
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            closeButtonAnimator = this

            start()
        }
    }

    internal fun updateCloseButtonWithVideoProgress(remainingSeconds: Int) {
        // Clamped to at least 1, so progress never shows 0; a value of -2 displays 1. The colour
        // is reapplied with the current countTextAlpha.
        updateCountText(remainingSeconds.coerceAtLeast(1))
        countText.setTextColor(adjustAlpha(closeTextColor, countTextAlpha))
    }
}
