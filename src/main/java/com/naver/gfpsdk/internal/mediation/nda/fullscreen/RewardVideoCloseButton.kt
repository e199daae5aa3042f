/*
 * Shows a countdown on the full-screen reward video close control, then replaces it with a wait,
 * success or failed status text and a close image as reward verification results arrive. Video
 * progress drives updateCloseButtonWithVideoProgress, which rewrites the countdown with its
 * seconds number colored by a span. The show*Text methods either build and start an AnimatorSet or
 * jump straight to the end state, and each first cancels the set held in
 * rewardedButtonAnimatorSet, so only one transition runs at a time. closeButtonTextAlpha is shared
 * state that scales both countdown colors, and each transition drives it to 0. The listener put on
 * the close image is chosen when a transition starts, so the close and skip listeners should be
 * set before then.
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
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting
import androidx.core.content.res.ResourcesCompat
import com.naver.gfpsdk.internal.mediation.RewardStatus
import com.naver.gfpsdk.mediation.nda.R
import java.text.MessageFormat
import kotlin.math.ceil
import kotlin.math.roundToInt

class RewardVideoCloseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Color of the seconds number inside the countdown text; its alpha is scaled by
     * closeButtonTextAlpha before use.
     */
    private val counterStrongColor = ResourcesCompat.getColor(
        resources, R.color.gfp__ad__fullscreen_video_close_counter, null
    )
    /**
     * Base color of the whole countdown text, also scaled by closeButtonTextAlpha.
     */
    private val closeTextColor = ResourcesCompat.getColor(
        resources, R.color.gfp__ad__fullscreen_video_button_text, null
    )
    /**
     * Shared by both transition sets; a factor above 1 makes the start slower and the end faster
     * than a plain ease-in.
     */
    private val easeInInterpolator = AccelerateInterpolator(1.3f)
    /**
     * MessageFormat pattern; the seconds string is put into it and then found again with indexOf
     * so it can be colored.
     */
    private val rewardCountTextFormat: String = resources.getString(R.string.gfp__ad__reward_video_count_text)

    init {
        // Must run before the findViewById properties below, because Kotlin runs initializers in
        // declaration order and the lookups need the inflated children.
        inflate(context, R.layout.gfp__ad__reward_video_close_button, this)
        // Even with a null listener this marks the container clickable, so taps on it are consumed
        // without running any action.
        setOnClickListener(null)
    }

    internal val rewardCountText: TextView = findViewById(R.id.gfp__ad__reward_video_close_count_text_button)
    private val closeRewardSuccessText: TextView = findViewById(R.id.gfp__ad__reward_video_close_reward_text_button)
    @VisibleForTesting
    internal val closeButton: ImageView = findViewById(R.id.gfp__ad__reward_video_close_icon)
    private val closeRewardFailedText: TextView = findViewById(R.id.gfp__ad__reward_video_close_reward_failed_text)
    private val closeRewardWaitText: TextView = findViewById(R.id.gfp__ad__reward_video_close_reward_wait_text)

    /**
     * The transition now in flight, or null; every show*Text call cancels it before storing a new
     * one.
     */
    private var rewardedButtonAnimatorSet: AnimatorSet? = null
    /**
     * Kept so a transition can reattach it to the close image when it starts.
     */
    private var closeClickListener: OnClickListener? = null
    private var skipClickListener: OnClickListener? = null

    /**
     * 1 means the countdown is fully visible and 0 means it is invisible while still taking up
     * layout space.
     */
    internal var closeButtonTextAlpha: Float = 1f

    /**
     * Jumps to a transition's end state without animating. The countdown width becomes the
     * target's width minus its right padding plus the new padding, e.g. width 200, paddingRight 40
     * and padding 24 give 184.
     */
    private fun hideRewardCountText(targetTextView: TextView) {
        val canShowCloseImage = closeButton.visibility == VISIBLE && closeButton.alpha == 1f
        val normalPadding =
            context.resources.getDimensionPixelSize(if (canShowCloseImage) R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image else R.dimen.gfp__ad__fullscreen_video_close_button_text_padding)
        rewardCountText.width =
            targetTextView.width - targetTextView.paddingRight + normalPadding
        targetTextView.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        targetTextView.alpha = 1f
        closeButtonTextAlpha = 0f
        // Redraws the countdown at alpha 0, so it vanishes while the status text is shown at full
        // alpha.
        setRewardContTextColorWithLastSec()
        targetTextView.visibility = VISIBLE
        targetTextView.setPadding(
            targetTextView.paddingLeft,
            targetTextView.paddingTop,
            normalPadding,
            targetTextView.paddingBottom
        )
    }

    /**
     * Reapplies the base color and rewrites the text with the number 1, so while the countdown
     * fades it shows the last second.
     */
    internal fun setRewardContTextColorWithLastSec() {
        rewardCountText.setTextColor(adjustAlpha(closeTextColor, closeButtonTextAlpha))
        updateCloseTextButton(1)
    }

    /**
     * If the formatted text does not contain the digits, indexOf gives -1 and the text is left
     * unchanged. When it does, the first match is colored, e.g. 5 gives a span over one character.
     */
    private fun updateCloseTextButton(secNumber: Long) {
        val secText = secNumber.toString()
        val closeText = MessageFormat.format(rewardCountTextFormat, secText)
        val colorStart = closeText.indexOf(secText)
        if (colorStart > -1) {
            val colorSpan = SpannableString(closeText)
            colorSpan.setSpan(
                ForegroundColorSpan(
                    adjustAlpha(
                        counterStrongColor,
                        closeButtonTextAlpha
                    )
                ),
                colorStart,
                colorStart + secText.length,
                0
            )
            val sb = SpannableStringBuilder()
            sb.append(colorSpan)
            rewardCountText.setText(sb, TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * Keeps RGB and multiplies only alpha, rounding, e.g. alpha 255 and factor 0.5 give 127.5,
     * which rounds to 128.
     */
    @ColorInt
    @VisibleForTesting
    internal fun adjustAlpha(@ColorInt color: Int, factor: Float): Int {
        return Color.argb(
            (Color.alpha(color) * factor).roundToInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    /**
     * Returns the first fully opaque status text in the order success, wait, failed, otherwise the
     * countdown, so during a fade the countdown text is reported.
     */
    internal val closeButtonText: String
        get() = (
            if (closeRewardSuccessText.alpha == 1f) {
                closeRewardSuccessText.text
            } else if (closeRewardWaitText.alpha == 1f) {
                closeRewardWaitText.text
            } else if (closeRewardFailedText.alpha == 1f) {
                closeRewardFailedText.text
            } else {
                rewardCountText.text
            }
            ).toString()

    /**
     * Builds but does not start four parallel animators. The countdown fades out over 0 to 100 ms,
     * while its width and the target's right padding move to their end values over 100 to 200 ms.
     * The target fades in over 150 to 250 ms.
     */
    @VisibleForTesting
    internal fun initDisappearRewardCountTextAnimation(
        targetTextView: TextView,
        showCloseButton: Boolean
    ): AnimatorSet {
        // Read once when the set is built, so the listener choice uses the companion state at that
        // time.
        val isCompanionAdLoaded = FullScreenAd.isCompanionAdLoaded.get()
        val normalPadding =
            context.resources.getDimensionPixelSize(if (showCloseButton) R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image else R.dimen.gfp__ad__fullscreen_video_close_button_text_padding)
        // Same formula as hideRewardCountText, taken from the target's width and padding before
        // any change.
        val maxWidth =
            targetTextView.width - targetTextView.paddingRight + normalPadding
        // The close image fades only when it should show and is not already fully opaque;
        // otherwise its alpha is left alone.
        val applyFadeToCloseImage = showCloseButton && (closeButton.alpha != 1f)
        
        val rewardedButtonAnimatorSet = AnimatorSet()
        
        val closeTextTransparentAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                closeButtonTextAlpha = animatedValue as Float
                setRewardContTextColorWithLastSec()
            }
            duration = 100
        }

        val rewardedTextFadeAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val alpha = animatedValue as Float
                targetTextView.alpha = alpha
                if (applyFadeToCloseImage) {
                    closeButton.alpha = alpha
                }
            }
            duration = 100
            startDelay = 150
        }

        // Starts from the countdown's current width, so it may grow or shrink.
        val rewardText = ValueAnimator.ofInt(rewardCountText.width, maxWidth).apply {
            addUpdateListener {
                val value = animatedValue as Int
                rewardCountText.width = value
            }
            duration = 100
            startDelay = 100
        }

        val rewardedButtonPadding = ValueAnimator.ofInt(
            targetTextView.paddingRight,
            normalPadding
        ).apply {
            addUpdateListener {
                val value = animatedValue as Int
                targetTextView.setPadding(
                    targetTextView.paddingLeft,
                    targetTextView.paddingTop,
                    value,
                    targetTextView.paddingBottom
                )
            }
            duration = 100
            startDelay = 100
        }
        rewardedButtonAnimatorSet.playTogether(
            closeTextTransparentAnim,
            rewardedTextFadeAnim,
            rewardText,
            rewardedButtonPadding
        )
        rewardedButtonAnimatorSet.interpolator = easeInInterpolator
        rewardedButtonAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                targetTextView.importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            override fun onAnimationStart(animator: Animator) {
                targetTextView.isHorizontalFadingEdgeEnabled = true
                targetTextView.setFadingEdgeLength(20)
                // The skip listener wins only when it is set and a companion ad had loaded;
                // otherwise the close listener is used, which may be null.
                closeButton.setOnClickListener(
                    if (skipClickListener != null && isCompanionAdLoaded) {
                        skipClickListener
                    } else {
                        closeClickListener
                    }
                )
                if (applyFadeToCloseImage) {
                    // Made visible at start so the fade from alpha 0 in the update listener can be
                    // seen.
                    closeButton.visibility = VISIBLE
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                // Snaps width and padding to their end values so a replacing transition starts
                // from a settled layout; alphas stay where the cancel left them.
                rewardCountText.width = maxWidth
                targetTextView.setPadding(
                    targetTextView.paddingLeft,
                    targetTextView.paddingTop,
                    normalPadding,
                    targetTextView.paddingBottom
                )
            }

            override fun onAnimationRepeat(animator: Animator) {}
        })
        return rewardedButtonAnimatorSet
    }

    /**
     * Builds a crossfade from the wait text to the target text. The wait text fades out over 80
     * ms, the target fades in over 80 to 160 ms, and widths and padding change over 90 ms.
     */
    @VisibleForTesting
    internal fun initRewardedTextAnimation(targetTextView: TextView): AnimatorSet {
        val isCompanionAdLoaded = FullScreenAd.isCompanionAdLoaded.get()
        // The wait text fades from its current alpha, e.g. 0.6 reaches 0 when the animated value
        // passes 0.6, and clamping keeps it from going negative.
        val max = closeRewardWaitText.alpha
        // Despite its name this is the right padding used when the close image is shown.
        val maxWidth =
            context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image)
        // Unlike the other builder this ignores any showCloseButton flag, so the close image
        // always ends visible.
        val applyFadeToCloseImage =
            closeButton.visibility != VISIBLE || closeButton.alpha != 1f
        val closeImageMaxAlpha = closeButton.alpha

        val rewardedButtonAnimatorSet = AnimatorSet()

        val rewardedTextFadeAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val value = animatedValue as Float
                closeRewardWaitText.alpha = (max - value).coerceAtLeast(0f)
            }
            duration = 80
        }

        val closeTextFadeInAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val value = animatedValue as Float
                targetTextView.alpha = value
                if (applyFadeToCloseImage) {
                    // Never dims the image below its starting alpha, e.g. starting at 0.4 it stays
                    // 0.4 until the value passes that.
                    closeButton.alpha = value.coerceAtLeast(closeImageMaxAlpha)
                }
            }
            duration = 80
            startDelay = 80
        }

        val rewardedTextWidth =
            ValueAnimator.ofInt(closeRewardWaitText.width, targetTextView.width).apply {
                addUpdateListener {
                    val value = animatedValue as Int
                    targetTextView.width = value
                    rewardCountText.width = value
                }
                duration = 90
            }

        val rewardedButtonPadding = ValueAnimator.ofInt(
            targetTextView.paddingRight,
            maxWidth
        ).apply {
            addUpdateListener {
                val value = animatedValue as Int
                targetTextView.setPadding(
                    targetTextView.paddingLeft,
                    targetTextView.paddingTop,
                    value,
                    targetTextView.paddingBottom
                )
            }
            duration = 90
        }
        rewardedButtonAnimatorSet.playTogether(
            rewardedTextFadeAnim,
            closeTextFadeInAnim,
            rewardedTextWidth,
            rewardedButtonPadding
        )
        rewardedButtonAnimatorSet.interpolator = easeInInterpolator
        rewardedButtonAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // The countdown is hidden at once here rather than faded.
                closeButtonTextAlpha = 0f
                setRewardContTextColorWithLastSec()
                targetTextView.isHorizontalFadingEdgeEnabled = true
                targetTextView.setFadingEdgeLength(20)
                closeButton.setOnClickListener(
                    if (skipClickListener != null && isCompanionAdLoaded) {
                        skipClickListener
                    } else {
                        closeClickListener
                    }
                )
                if (applyFadeToCloseImage) {
                    closeButton.visibility = VISIBLE
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                // A cancel leaves the target text and close image fully opaque, so the interrupted
                // status stays readable; widths and padding are not snapped.
                targetTextView.alpha = 1f
                closeButton.alpha = 1f
                targetTextView.importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            override fun onAnimationEnd(animator: Animator) {
                targetTextView.importantForAccessibility =
                    IMPORTANT_FOR_ACCESSIBILITY_NO
            }

            override fun onAnimationRepeat(animator: Animator) = Unit
        })
        return rewardedButtonAnimatorSet
    }

    /**
     * Always animates. showCloseButton only matters for WAIT and hasRewardCallback only for
     * SUCCESS, and any other status throws.
     */
    fun onAdVerificationEvent(
        rewardStatus: RewardStatus,
        hasRewardCallback: Boolean,
        showCloseButton: Boolean
    ) {
        when (rewardStatus) {
            RewardStatus.WAIT -> {
                showWaitText(true, showCloseButton)
            }
            RewardStatus.SUCCESS -> {
                showSuccessText(true, hasRewardCallback)
            }
            RewardStatus.FAIL -> {
                showRejectedText(true)
            }
            else -> {
                throw RuntimeException("Not valid Reward verification status")
            }
        }
    }

    /**
     * Attaches the listener now and remembers it so transitions and the rejected path can reattach
     * it.
     */
    internal fun setCloseClickListener(clickListener: OnClickListener) {
        closeButton.setOnClickListener(clickListener)
        closeClickListener = clickListener
    }

    /**
     * Only stored; it takes effect when a transition starts while a companion ad is loaded.
     */
    internal fun setSkipClickListener(clickListener: OnClickListener) {
        skipClickListener = clickListener
    }

    /**
     * Sets the starting countdown text, then shows or hides the close image and picks the matching
     * right padding.
     */
    internal fun showCloseButtonOnInitialize(showCloseButton: Boolean, initRemainSeconds: Long) {
        updateCloseTextButton(initRemainSeconds) // 초기값 설정
        closeButton.visibility = if (showCloseButton) VISIBLE else GONE
        closeButton.alpha = if (showCloseButton) 1f else 0f
        val normalPadding =
            context.resources.getDimensionPixelSize(if (showCloseButton) R.dimen.gfp__ad__fullscreen_video_close_button_text_padding_for_image else R.dimen.gfp__ad__fullscreen_video_close_button_text_padding)
        rewardCountText.setPadding(
            rewardCountText.paddingLeft,
            rewardCountText.paddingTop,
            normalPadding,
            rewardCountText.paddingBottom
        )
    }

    /**
     * Without animation, the wait and success texts are hidden and the close image is forced
     * visible with the close listener.
     */
    fun showRejectedText(withAnimation: Boolean) {
        rewardedButtonAnimatorSet?.cancel()
        rewardedButtonAnimatorSet = null
        if (withAnimation) {
            rewardedButtonAnimatorSet =
                initRewardedTextAnimation(closeRewardFailedText).apply {
                    start()
                }
        } else {
            closeRewardWaitText.alpha = 0f
            closeRewardSuccessText.alpha = 0f
            closeButton.alpha = 1f
            closeButton.visibility = VISIBLE
            closeButton.setOnClickListener(closeClickListener)
            hideRewardCountText(closeRewardFailedText)
        }
    }

    /**
     * With a reward callback the wait text crossfades to success; without one the countdown fades
     * out and the close image is always shown.
     */
    fun showSuccessText(withAnimation: Boolean, hasRewardCallback: Boolean) {
        rewardedButtonAnimatorSet?.cancel()
        rewardedButtonAnimatorSet = null
        rewardedButtonAnimatorSet = if (withAnimation && hasRewardCallback) {
            initRewardedTextAnimation(closeRewardSuccessText)
        } else if (withAnimation) {
            initDisappearRewardCountTextAnimation(closeRewardSuccessText, true)
        } else {
            closeButton.visibility = VISIBLE
            closeButton.alpha = 1f
            hideRewardCountText(closeRewardSuccessText)
            // Nothing to start, so null is stored and the start call below does nothing.
            null
        }
        rewardedButtonAnimatorSet?.start()
    }

    /**
     * Without animation, the close image is only changed when it should show, so a hidden image
     * stays hidden.
     */
    fun showWaitText(withAnimation: Boolean, showCloseButton: Boolean) {
        rewardedButtonAnimatorSet?.cancel()
        rewardedButtonAnimatorSet = null
        if (withAnimation) {
            rewardedButtonAnimatorSet =
                initDisappearRewardCountTextAnimation(closeRewardWaitText, showCloseButton).apply {
                    start()
                }
        } else {
            if (showCloseButton) {
                closeButton.visibility = VISIBLE
                closeButton.alpha = 1f
            }
            hideRewardCountText(closeRewardWaitText)
        }
    }

    /**
     * Shows the countdown only when the current time lies in [1, duration), using whole seconds
     * rounded up with a floor of 1. For example, duration 30000 with grant 0 gives 30000, and
     * current 12300 leaves 17700 ms, shown as 18. Past the grant time the remainder goes negative
     * and is clamped, so 1 is shown.
     */
    internal fun updateCloseButtonWithVideoProgress(currentTimeMills: Long, durationTimeMills: Long, rewardGrantTime: Long = 0L) {
        // 0 혹은 duration 과 같을 경우에는 duration 값을 기준으로 화면 표시
        var safeRewardGrantTime = rewardGrantTime
        if (rewardGrantTime <= 0L || rewardGrantTime >= durationTimeMills) {
            safeRewardGrantTime = durationTimeMills
        }
        if (currentTimeMills >= 1L && currentTimeMills < durationTimeMills) {
            updateCloseTextButton(ceil((safeRewardGrantTime - currentTimeMills).coerceAtLeast(1L) / 1000.0)
                .toLong())
        }
    }

    companion object {
        const val PROGRESS_TIME_DELTA = 50L
    }
}
