/*
 * Renders the shared controls of a full-screen video ad (mute toggle, ad-choices icon, CTA button
 * and time bar), keeps them in step with playback and fades them out as the ad nears its end.
 * Subclasses supply the layout and the close-button behaviour through the abstract hooks. The init
 * block calls inflateLayout before setupCommonListeners, so the lateinit views must be assigned
 * there first. After that, initialize configures the controls once per ad. Each internalUpdate
 * then syncs mute state and the close button, and starts the fade-out when it gets within range of
 * the end.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.MeasureUtils
import com.naver.ads.video.VideoAdState
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.PlayerEvent
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdChoices
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.mediation.nda.R

abstract class BaseVideoFullScreenAdViewGroup(
    context: Context,
) : ResolvedAdViewGroup(context) {

    /**
     * Shared by the fade-out and the dimming animators, so both ease in the same way.
     */
    @VisibleForTesting
    internal val easeInInterpolator = AccelerateInterpolator(1.3f)

    /**
     * Serves both as the fade length and as the lead time before the end that starts it. For
     * example, with a 15000 ms ad the fade begins once current time reaches 14500 ms.
     */
    @VisibleForTesting
    internal val disappearAnimationDuration = 500L

    protected val ctaMaxWidth =
        context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_cta_button_max_width)
    protected val ctaSmallestScreenWidth =
        context.resources.getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_cta_button_smallest_screen_width)

    /**
     * Stays null unless a subclass assigns it, in which case it is only animated when no companion
     * ad is ready.
     */
    protected var dimmedLayer: ImageView? = null

    /**
     * Set in initialize from the creatives; on its own it does not make the companion count as
     * ready (see isCompanionAdReady).
     */
    @VisibleForTesting
    internal var hasCompanionAd: Boolean = false

    /**
     * These must be assigned by inflateLayout, because setupCommonListeners reads ctaButton during
     * init and would otherwise throw.
     */
    protected lateinit var ctaButton: FrameLayout
    protected lateinit var adChoice: GfpAdChoicesView
    protected lateinit var timeBar: FullScreenVideoTimeBar
    protected lateinit var muteControlButton: ImageButton
    /**
     * Null until the fade-out starts; once set, internalUpdate never starts it again.
     */
    protected var disappearAnimator: AnimatorSet? = null
    protected var companionAdWillDisplayWithOutSkip = true
    /**
     * Read in initialize after initializeCloseButton has run, so a value a subclass sets there
     * still controls the reward marker.
     */
    protected var skipTimeInMillis = 0L

    init {
        inflateLayout()
        setupCommonListeners()

        isFocusable = true
    }

    override fun initialize(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest,
        adsRenderingOptions: VideoAdsRenderingOptions
    ) {
        // The mute button is configured first so its selected state reflects the requested initial
        // mute setting.
        setupMuteControlButton(adsRequest)

        hasCompanionAd = hasCompanionAd(trackingProvider)
        initializeCloseButton(trackingProvider, adsRequest)

        // A missing linear duration becomes 0, which disables the upper bound in the check below.
        val contentDuration = getContentDurationFromVast(trackingProvider) ?: 0L
        // The reward marker is shown only for a positive skip time that falls before the content
        // end. For example, a skip of 5000 ms on a 15000 ms ad sets the marker, while 20000 ms on
        // the same ad sets none.
        if (this.skipTimeInMillis > 0L && (contentDuration == 0L || this.skipTimeInMillis < contentDuration)) {
            timeBar.setRewardGrant(this.skipTimeInMillis)
        }
        initAdChoice(trackingProvider.adChoices, adsRenderingOptions.clickHandler)

        companionAdWillDisplayWithOutSkip = adsRequest.companionAdWillDisplayWithOutSkip
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Once the player has reported any state other than STATE_NONE, touches are never
        // intercepted, so they reach the child controls.
        if (lastState != VideoAdState.STATE_NONE) {
            return false
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // On screens at least ctaSmallestScreenWidth wide, the CTA button is measured at its maximum width
        val screenWidth = DeviceUtils.getScreenWidthInPixels(context) ?: return
        // For example, if the screen width is at least ctaSmallestScreenWidth, the CTA is
        // re-measured to exactly ctaMaxWidth, keeping the height it just received.
        if (screenWidth >= ctaSmallestScreenWidth) {
            MeasureUtils.measureExactly(ctaButton, ctaMaxWidth, ctaButton.measuredHeight)
        }
    }

    private fun setupMuteControlButton(adsRequest: VideoAdsRequest) {
        muteControlButton.apply {
            isSelected = adsRequest.adWillPlayMuted
            setOnClickListener {
                // A selected button means muted, so clicking it while selected dispatches Unmute
                // and clears the selection.
                val muted = it.isSelected
                it.isSelected = !it.isSelected
                dispatchEvent(if (muted) PlayerEvent.Unmute else PlayerEvent.Mute)

                updateMuteControlButtonContentDescription()
            }
        }
        // Sets the initial description before any click or playback update happens.
        updateMuteControlButtonContentDescription()
    }

    @VisibleForTesting
    internal fun updateMuteControlButtonContentDescription() {
        // The description names the action a click will perform, not the current state.
        muteControlButton.contentDescription = if (muteControlButton.isSelected) {
            context.resources.getString(com.naver.ads.video.R.string.naver__ads__player_unmute_description)
        } else {
            context.resources.getString(com.naver.ads.video.R.string.naver__ads__player_mute_description)
        }
    }

    @VisibleForTesting
    internal fun initAdChoice(adChoices: ResolvedAdChoices?, clickHandler: ClickHandler) {
        // A null ad-choices object or a blank click-through URL hides the icon entirely.
        if (adChoices != null && adChoices.clickThroughUrl.isNotBlank()) {
            adChoice.setOnClickListener {
                // Tracking URLs fire only when the click handler reports that it actually opened
                // the click-through.
                if (clickHandler.openClickThrough(context, adChoices.clickThroughUrl)) {
                    adChoices.trackingUrls.forEach { url -> SimpleEventReporter.track(url) }
                }
            }
            adChoice.visibility = View.VISIBLE
        } else {
            adChoice.visibility = View.GONE
        }
    }

    protected abstract fun initializeCloseButton(
        trackingProvider: ResolvedAd,
        adsRequest: VideoAdsRequest
    )

    /**
     * Returns the duration of the first linear creative, or null when there is none.
     */
    protected fun getContentDurationFromVast(resolvedAd: ResolvedAd): Long? =
        resolvedAd.creatives.filterIsInstance<ResolvedLinear>()
            .map { it.duration }
            .firstOrNull()

    @VisibleForTesting
    internal fun hasCompanionAd(resolvedAd: ResolvedAd): Boolean =
        resolvedAd.creatives.any { it is ResolvedCompanion }

    protected open fun setupCommonListeners() {
        ctaButton.setOnClickListener {
            dispatchEvent(PlayerEvent.Click)
        }
    }

    override fun internalUpdate(
        state: VideoAdState,
        adProgress: VideoProgressUpdate,
        muted: Boolean,
    ) {
        // A non-positive duration skips the update entirely. Otherwise a duration of 0 would
        // satisfy 0 + 500 >= 0 and start the fade immediately.
        if (adProgress.durationMillis <= 0) return

        muteControlButton.isSelected = muted
        updateMuteControlButtonContentDescription()

        updateCloseButton(adProgress.currentTimeMillis, adProgress.durationMillis)

        val disappearAnimationDuration = this.disappearAnimationDuration
        // Because disappearAnimator stays set after the first run, the fade is triggered at most
        // once from here.
        if (disappearAnimator == null &&
            adProgress.currentTimeMillis + disappearAnimationDuration >= adProgress.durationMillis
        ) {
            runDisappearComponentsAnimation()
        }
    }

    protected abstract fun updateCloseButton(
        currentTimeMillis: Long,
        durationTimeMillis: Long,
    )

    protected open fun runDisappearComponentsAnimation(eventToDispatch: PlayerEvent? = null) {
        val animator = disappearAnimator
        // An already running fade is left alone, and its pending event is not replaced.
        if (animator != null && animator.isStarted) return

        val animators = mutableListOf<ValueAnimator>()

        val disappearAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                muteControlButton.alpha = value
                timeBar.alpha = value
                // The CTA fades only when a companion ad is ready; otherwise it stays fully
                // visible.
                if (isCompanionAdReady()) {
                    ctaButton.alpha = value
                }
                adChoice.alpha = value
            }
            duration = disappearAnimationDuration
            interpolator = easeInInterpolator
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The optional event is dispatched only after the fade has finished.
                    if (eventToDispatch != null) {
                        dispatchEvent(eventToDispatch)
                    }
                    muteControlButton.visibility = GONE
                    timeBar.visibility = GONE
                    adChoice.visibility = GONE

                    // Readiness is checked again at the end, so the companion-loaded flag may have
                    // changed since the fade started.
                    if (isCompanionAdReady()) {
                        onCloseButtonDisappear()
                        ctaButton.visibility = GONE
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animators.add(disappearAnimator)

        // Without a ready companion, the screen is dimmed instead.
        if (!isCompanionAdReady() && dimmedLayer != null) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                this.addUpdateListener {
                    val value = it.animatedValue as Float
                    // Dims from 0 to 0.5 over 300 ms, and the end listener pins the alpha at
                    // exactly 0.5.
                    dimmedLayer?.alpha = value / 2
                }
                this.duration = 300L
                this.interpolator = easeInInterpolator
                this.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        dimmedLayer?.alpha = 0.5f
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }.run { animators.add(this) }
        }

        // Both animators start together, so the dimming finishes 200 ms before the controls have
        // faded out.
        this.disappearAnimator = AnimatorSet().apply {
            playTogether(animators.toList())
        }
        this.disappearAnimator?.start()
    }

    @VisibleForTesting
    internal abstract fun inflateLayout()

    protected abstract fun onCloseButtonDisappear()

    /**
     * Both conditions are needed: the ad must contain a companion creative, and FullScreenAd must
     * report it loaded at the moment of the call.
     */
    protected fun isCompanionAdReady(): Boolean {
        return hasCompanionAd && FullScreenAd.isCompanionAdLoaded.get()
    }
}
