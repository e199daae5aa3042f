/*
 * A FrameLayout that shows a seconds countdown while a reward video plays, then crossfades it into
 * a reward label and a close icon. Callers feed playback positions to
 * updateCloseButtonWithVideoProgress. Before the trigger point it rewrites the countdown through
 * updateCloseTextButton. Near the reward grant time or the video end it calls
 * runRewardedAnimation, which builds one AnimatorSet and starts it. The close and skip listeners
 * should be set before that animation starts, because its start callback picks one of them for the
 * icon; closeButtonTextAlpha is shared by the fade animator and the countdown span so the
 * highlighted digits fade with the text.
 */
package com.naver.gfpsdk.internal.provider.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import gi.ColorRes
import gi.DimenRes
import gi.IdRes
import gi.LayoutRes
import gi.StringRes
import java.text.MessageFormat
import kotlin.math.ceil
import kotlin.math.roundToInt

class RewardVideoCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Colour of the highlighted seconds digits; updateCloseTextButton scales its alpha by
     * closeButtonTextAlpha.
     */
    private val counterStrongColor: Int =
        ResourcesCompat.getColor(
            resources,
            ColorRes.gfp__ad__reward_video_close_counter,
            null
        )
    private val closeTextColor: Int =
        ResourcesCompat.getColor(
            resources,
            ColorRes.gfp__ad__reward_video_button_text,
            null
        )
    private val easeInInterpolator = AccelerateInterpolator(1.3f)
    /**
     * Pattern passed to MessageFormat.format with the seconds string as its only argument.
     */
    private val rewardCountText: String =
        resources.getString(StringRes.gfp__ad__reward_video_count_text)

    private val closeTextButton: TextView
    private val closeRewardText: TextView
    internal val closeButton: ImageView

    private var skipClickListener: OnClickListener? = null
    private var closeClickListener: OnClickListener? = null
    private var rewardedButtonAnimatorSet: AnimatorSet? = null

    /**
     * Alpha factor for the countdown text; 1 at start, driven toward 0 by the fade animator, set
     * straight to 0 by showRewardedButtonOnInitialize.
     */
    private var closeButtonTextAlpha = 1f

    /**
     * Returns the reward label only once its alpha is exactly 1, so during the crossfade this
     * still reports the countdown text.
     */
    internal val closeButtonText: String
        get() = (if (closeRewardText.alpha == 1f) closeRewardText.text else closeTextButton.text).toString()

    /**
     * Scales only the alpha channel and rounds, e.g. alpha 255 with factor 0.5 gives 127.5,
     * rounded to 128.
     */
    internal fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    init {
        View.inflate(context, LayoutRes.gfp__ad__reward_video_close_button, this)
        closeTextButton =
            findViewById(IdRes.gfp__ad__reward_video_close_count_text_button)
        closeRewardText =
            findViewById(IdRes.gfp__ad__reward_video_close_reward_text_button)
        closeButton = findViewById(IdRes.gfp__ad__reward_video_close_icon)
        closeTextButton.setOnClickListener(null)
        closeRewardText.setOnClickListener(null)
    }

    /**
     * Runs three animators together under an ease-in curve. For the first 150 ms the countdown
     * text fades out. After a 150 ms delay, over 350 ms, the reward label (and the icon unless it
     * was already visible) fades in while the countdown view widens to the reward label's width.
     */
    internal fun initRewardedButtonAnimatorSet(
        isEndCardAnimation: Boolean,
        isCloseButtonShownAlready: Boolean,
        hasCompanionAd: Boolean
    ): AnimatorSet {
        val animatorSet = AnimatorSet()

        val textFadeInAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    // Inverts the animated value so the text alpha goes from 1 to 0; re-rendering
                    // with 1 second makes the digit span pick up the same alpha.
                    closeButtonTextAlpha = 1f - value
                    closeTextButton.setTextColor(adjustAlpha(closeTextColor, closeButtonTextAlpha))
                    updateCloseTextButton(1L)
                }
                duration = 150
            }

        val rightButtonFadeInAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    closeRewardText.alpha = value
                    // An icon that is already showing keeps alpha 1 instead of dropping to 0 and
                    // fading back in.
                    if (!isCloseButtonShownAlready) {
                        closeButton.alpha = value
                    }
                }
                startDelay = 150
                duration = 350
            }

        // Both widths are read now, when the set is built, so a reward label not yet laid out
        // gives a target width of 0.
        val buttonWidthAnimator = ValueAnimator.ofInt(closeTextButton.width, closeRewardText.width)
            .apply {
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Int
                    closeTextButton.width = value
                }
                startDelay = 150
                duration = 350
            }

        animatorSet.run {
            playTogether(
                textFadeInAnimator,
                rightButtonFadeInAnimator,
                buttonWidthAnimator
            )
            interpolator = easeInInterpolator
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    closeButton.visibility = VISIBLE
                    closeTextButton.isHorizontalFadingEdgeEnabled = true
                    closeTextButton.setFadingEdgeLength(20)
                    closeButton.run {
                        // Listeners are read when the animation starts. With a companion ad
                        // outside the end card the icon skips; otherwise it closes.
                        if (hasCompanionAd && !isEndCardAnimation) {
                            setOnClickListener(skipClickListener)
                        } else {
                            setOnClickListener(closeClickListener)
                        }
                    }
                }

                override fun onAnimationEnd(animation: Animator) {
                    closeTextButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                // Snaps every animated property to its final value so a cancelled run never leaves
                // the views half faded.
                override fun onAnimationCancel(animation: Animator) {
                    closeRewardText.alpha = 1F
                    closeButton.alpha = 1F
                    closeTextButton.width = closeRewardText.width
                    closeTextButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        return animatorSet
    }

    /**
     * The set is built only on the first call; later calls restart that same set, and the flags
     * and icon visibility from the first call stay in force.
     */
    internal fun runRewardedAnimation(isEndCardAnimation: Boolean, hasCompanionAd: Boolean) {
        if (rewardedButtonAnimatorSet == null) {
            rewardedButtonAnimatorSet =
                initRewardedButtonAnimatorSet(isEndCardAnimation, (closeButton.visibility == View.VISIBLE), hasCompanionAd)
        }
        rewardedButtonAnimatorSet?.start()
    }

    /**
     * Also kept so the animation start can assign it to the icon again when the close path is
     * chosen.
     */
    internal fun setCloseClickListener(clickListener: OnClickListener) {
        closeButton.setOnClickListener(clickListener)
        closeClickListener = clickListener
    }

    /**
     * Only stored; it reaches the icon when the rewarded animation starts.
     */
    internal fun setSkipClickListener(clickListener: OnClickListener) {
        skipClickListener = clickListener
    }

    /**
     * A null remaining time shows as 0 seconds. The text's right padding depends on whether the
     * icon sits beside it.
     */
    internal fun showCloseButtonOnInitialize(showCloseButton: Boolean, initRemainSeconds: Long?) {
        updateCloseTextButton(initRemainSeconds ?: 0L)

        if (showCloseButton) {
            closeButton.visibility = VISIBLE
            closeButton.alpha = 1F
            val padding =
                context.resources.getDimensionPixelSize(DimenRes.gfp__ad__reward_video_close_button_text_right_padding_for_image)
            closeTextButton.setPadding(
                closeTextButton.paddingLeft,
                closeTextButton.paddingTop,
                padding,
                closeTextButton.paddingBottom
            )
        } else {
            closeButton.visibility = GONE
            val padding =
                context.resources.getDimensionPixelSize(DimenRes.gfp__ad__reward_video_close_button_text_right_padding)
            closeTextButton.setPadding(
                closeTextButton.paddingLeft,
                closeTextButton.paddingTop,
                padding,
                closeTextButton.paddingBottom
            )
        }
    }

    /**
     * Puts the views directly into the end state of the rewarded animation without animating. The
     * width copy only has effect once the reward label has been measured.
     */
    internal fun showRewardedButtonOnInitialize() {
        closeRewardText.alpha = 1F
        closeButtonTextAlpha = 0F
        closeTextButton.setTextColor(adjustAlpha(closeTextColor, closeButtonTextAlpha))

        showCloseButtonOnInitialize(true, 1L)

        closeTextButton.width = closeRewardText.width
        closeTextButton.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    internal fun updateCloseButtonWithVideoProgress(
        currentTimeMills: Long,
        durationTimeMills: Long,
        rewardGrantTime: Long = 0L,
        hasCompanionAd: Boolean
    ) {
        // Count down to the reward grant time when it falls inside the video, otherwise to its end
        val closeCountdownTimeMills = rewardGrantTime.takeIf {
            (1L..durationTimeMills) contains it
        } ?: durationTimeMills

        // Once the animator set exists, later progress updates do nothing. The countdown target is
        // positive unless the duration is not.
        if (closeCountdownTimeMills > 0L && rewardedButtonAnimatorSet == null) {
            // Fires within PROGRESS_TIME_DELTA of the grant time or of the end, e.g. grant 15000
            // ms triggers at 14950 ms; the non-short-circuit or evaluates both sides.
            if (
                (rewardGrantTime > 0L && rewardGrantTime - PROGRESS_TIME_DELTA <= currentTimeMills) or
                (durationTimeMills - PROGRESS_TIME_DELTA <= currentTimeMills)
            ) {
                runRewardedAnimation(false, hasCompanionAd)
            } else if (currentTimeMills in (1L..<durationTimeMills)) {
                // Rounds the remaining time up to whole seconds, using at least 1 ms. E.g. with
                // grant 15000 and position 10200, 4800 ms shows as 5.
                val remainSeconds =
                    ceil((closeCountdownTimeMills - currentTimeMills).coerceAtLeast(1) / 1000.0).toLong()
                updateCloseTextButton(remainSeconds)
            }
        }
    }

    internal fun updateCloseTextButton(secNumber: Long) {
        val secStr = secNumber.toString()
        val msg = MessageFormat.format(rewardCountText, secStr)

        // Highlights the first occurrence of the digits in the formatted message; if the digits
        // are not found, the text is left unchanged.
        val secIndex = msg.indexOf(secStr)
        if (secIndex > -1) {
            val span = SpannableString(msg)
            span.setSpan(
                ForegroundColorSpan(adjustAlpha(counterStrongColor, closeButtonTextAlpha)),
                secIndex,
                secIndex + secStr.length,
                0
            )
            val ssb = SpannableStringBuilder().append(span)
            closeTextButton.setText(ssb, TextView.BufferType.SPANNABLE)
        }
    }

    companion object {
        /**
         * Tolerance in milliseconds, so a trigger point between two progress ticks is not missed.
         */
        const val PROGRESS_TIME_DELTA = 50L
    }
}
