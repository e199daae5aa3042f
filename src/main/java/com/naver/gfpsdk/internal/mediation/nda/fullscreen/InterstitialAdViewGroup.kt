/*
 * Builds the interstitial video overlay and controls when it can be closed. inflateLayout finds
 * the child views, so it must run first, because closeButton is lateinit. initializeCloseButton
 * works out a skip time from the request extras and the VAST duration. Each progress update then
 * counts down, either inside the close button or in a circular countdown view added next to it.
 * Once the countdown ends, isSkippAbleState stays true: it stops further updates and drops the
 * close text from the accessibility description.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.vast.ResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import kotlin.math.max
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
internal class InterstitialAdViewGroup @JvmOverloads constructor(
    context: Context,
    private val fullScreenAdOption: FullScreenAd.FullScreenAdOption? = null
) : BaseVideoFullScreenAdViewGroup(
    context
) {
    private lateinit var closeButton: InterstitialCloseButton
    private var circularCountdownView: CircularCountdownView? = null

    /**
     * Turns true once the countdown reaches zero. After that, updateCloseButton does nothing.
     */
    private var isSkippAbleState = false

    @SuppressLint("RtlHardcoded")
    private fun setupCircularCountdownView() {
        // The countdown view takes the close button's place in the same parent. If that parent is
        // not a FrameLayout, the view is created but never added.
        closeButton.visibility = GONE

        val parentLayout = closeButton.parent as? FrameLayout
        circularCountdownView = CircularCountdownView(context).apply {
            val margin =
                resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_close_icon_margin)
            val marginEnd =
                resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.RIGHT
                topMargin = margin
                // The horizontal button margin is added to the icon margin, so the view sits
                // further in from the right edge than from the top.
                rightMargin = marginEnd + margin
                bottomMargin = margin
            }
            visibility = VISIBLE
            setOnClickListener(null)

            parentLayout?.addView(this)
        }
    }

    override fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__interstitial_overlay, this)

        muteControlButton = findViewById(R.id.gfp__ad__interstitial_mute_control_button)

        closeButton = findViewById(R.id.gfp__ad__interstitial_close_button)
        timeBar = findViewById(R.id.gfp__ad__interstitial_time_bar)
        ctaButton = findViewById(R.id.gfp__ad__interstitial_cta_button)
        adChoice = findViewById(R.id.gfp__ad__interstitial_privacy_icon)
    }

    override fun initializeCloseButton(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest
    ) {
        // Missing extras give 0, which means there is no skip offset and no minimum clip length.
        val skipAfterSec = adsRequest.extra?.getInt("skipAfter") ?: 0
        val skipMinSec = adsRequest.extra?.getInt("skipMin") ?: 0

        val clipDuration = getContentDurationFromVast(trackingProvider) ?: 0L
        // For example, skipMin 5 requires a clip of at least 5000 ms. A 4000 ms clip fails, so the
        // countdown view is used and the skip time becomes the whole clip.
        val shouldSkipMinRequirementBeMet = clipDuration >= skipMinSec * 1000L

        val isAdSkippable = fullScreenAdOption?.interstitialInfo?.isAdSkippable

        // A null option or a null skippable flag counts as not skippable, so the circular
        // countdown is used.
        if (!shouldSkipMinRequirementBeMet || isAdSkippable != true) {
            setupCircularCountdownView()
        }

        // With skipAfter 3 and the minimum met, this gives 3000 ms. Otherwise it is the clip
        // duration, which is 0 when the VAST has no duration.
        skipTimeInMillis = if (skipAfterSec <= 0 || !shouldSkipMinRequirementBeMet) {
            clipDuration
        } else {
            skipAfterSec * 1000L
        }


        if (skipTimeInMillis > 0) {
            // The value is capped at the clip length and truncated: a 3000 ms skip time on a 10000
            // ms clip gives 3. The close button counts down only when no countdown view exists.
            val remainingSeconds = (skipTimeInMillis.coerceAtMost(clipDuration)) / 1000

            circularCountdownView?.updateCountdown(remainingSeconds.toInt(), 0f)
                ?: closeButton.showCloseButtonOnInitialize(
                    showCloseButton = false,
                    initRemainSeconds = remainingSeconds.toInt()
                )
        }
    }


    override fun onCloseButtonDisappear() {
        closeButton.visibility = GONE
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The description is left empty while the countdown view is showing or once skipping is
        // allowed.
        val closeButtonDescription = if (circularCountdownView?.visibility == VISIBLE || isSkippAbleState) {
            ""
        } else {
            closeButton.getCloseButtonText()
        }
        info?.contentDescription = "${resources.getString(R.string.gfp__ad__interstitial_ad_desc)} $closeButtonDescription"
    }

    override fun runDisappearComponentsAnimation(eventToDispatch: PlayerEvent?) {
        // With no event to send, the close button appears with its own animation instead of the
        // base disappear path. disappearAnimator gets a fresh, empty set.
        if (!companionAdWillDisplayWithOutSkip && eventToDispatch == null) {
            disappearAnimator = AnimatorSet()
            closeButton.showCloseButtonWithAnimation(isCompanionAdReady())
        } else {
            super.runDisappearComponentsAnimation(eventToDispatch)
        }
    }

    override fun setupCommonListeners() {
        super.setupCommonListeners()
        closeButton.apply {
            setCloseClickListener {
                dispatchEvent(PlayerEvent.Close)
            }
            setSkipClickListener {
                // Skip goes through the base disappear animation, because a non-null event always
                // takes the else branch.
                runDisappearComponentsAnimation(PlayerEvent.Skip)
            }
        }
    }

    override fun updateCloseButton(currentTimeMillis: Long, durationTimeMillis: Long) {
        if (!isSkippAbleState) {
            // The target is the skip time if it is set and shorter than the video, otherwise the
            // full duration. For example, a 5000 ms skip time at 2400 ms leaves 2600 ms, which
            // rounds to 3.
            val DurationMs = if (skipTimeInMillis > 0 && skipTimeInMillis < durationTimeMillis) {
                skipTimeInMillis
            } else {
                durationTimeMillis
            }

            val remainingMs = max(0L, DurationMs - currentTimeMillis)
            val remainingSeconds = (remainingMs / 1000f).roundToInt()

            if (circularCountdownView == null) {
                if (remainingMs <= 0L) {
                    isSkippAbleState = true
                    closeButton.showCloseButtonBasedOnSkippAbleWithAnimation(isCompanionAdReady())
                } else {
                    closeButton.updateCloseButtonWithVideoProgress(remainingSeconds)
                }
            } else {
                val progress = if (DurationMs > 0) {
                    (currentTimeMillis.toFloat() / DurationMs).coerceAtMost(1f)
                } else 0f

                circularCountdownView?.animateCountdown(remainingSeconds, progress)
                // Both checks are needed because the seconds round to 0 under 500 ms remaining.
                // For a 2000 ms target, 1600 ms gives 0 seconds but progress 0.8, so the button
                // waits until 1800 ms.
                if (remainingSeconds <= 0 && progress >= 0.9f) {
                    isSkippAbleState = true
                    circularCountdownView?.animateFadeOut()
                    closeButton.visibility = VISIBLE
                    closeButton.showCloseButtonWithAnimation(isCompanionAdReady())
                }
            }
        }
    }
}
