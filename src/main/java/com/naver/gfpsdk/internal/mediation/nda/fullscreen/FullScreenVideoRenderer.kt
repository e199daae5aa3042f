/*
 * Plays a full-screen video ad from a resolved VAST and reports its lifecycle to an AdRenderer
 * callback. render builds a video view, an end-card container and a spinning loading icon, places
 * them in the media view, and then creates and starts a VideoAdsManager. Playback events come back
 * through the inner listeners, which hide the loading icon, record progress, grant the reward and
 * switch to the end card when the linear part ends or a companion slot fills. onAdShown and
 * onAdHidden pause and resume the manager until the linear ad finishes. A render after hiding
 * resumes from the saved progress, and destroyResources releases the views, the manager and audio
 * focus.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.naver.ads.NasLogger
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.ads.video.VideoAdError
import com.naver.ads.video.VideoAdErrorListener
import com.naver.ads.video.VideoAdEvent
import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.VideoAdsRenderingOptions
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.OutStreamVideoAdPlayback
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.SelectedAd
import com.naver.ads.visibility.ViewObserver
import com.naver.ads.visibility.ViewObserver.Companion.addImpressionObserver
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.internal.mediation.nda.AdEvent.AdEventType
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderer
import com.naver.gfpsdk.internal.mediation.nda.MediaRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.NdaUtils
import com.naver.gfpsdk.internal.mediation.nda.OutStreamVideoView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.mediation.nda.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The renderer reads the "main_video" resource of the ad and uses no resolved observation
 * condition, so impressions come from the observer registered in render.
 */
internal class FullScreenVideoRenderer(
    ad: ResolvedAd,
    private val fullScreenType: FullScreenAd.FullScreenType,
    private val fullScreenAdOption: FullScreenAd.FullScreenAdOption
) : MediaRenderer(ad, MediaRenderer.ResolvedObservationCondition.None) {

    internal var videoView: OutStreamVideoView? = null
    internal var videoPlayback: OutStreamVideoAdPlayback? = null
    internal var endCardContainer: RelativeLayout? = null
    internal var loadingIcon: ImageView? = null
    internal var rotateAnimation: Animation? = null
    internal var videoAdManager: VideoAdsManager? = null

    /**
     * Both the resolved VAST and the request are read once at construction and passed through
     * Validate.checkNotNull with a message naming the missing part.
     */
    internal val resolvedVast =
        Validate.checkNotNull(ad.getResolvedVideoResource("main_video")?.resolvedVast, "resolved vast is null")
    internal val videoAdsRequest =
        Validate.checkNotNull(ad.getVideoAdsRequest("main_video"), "video ads request is null")
    internal var viewObserver: ViewObserver? = null

    // Turned on once the ad has been hidden; later renders resume from the last progress.
    internal var isCreatedAndHiddenEver = false
    internal var isInit = false

    internal var companionAdSlot: CompanionAdSlot? = null
    /**
     * The first linear SelectedAd among the resolved ads, after checking that the list is not
     * empty. It feeds aspectRatio and hasCompanionAd.
     */
    private var selectedAd: SelectedAd? =
        Validate.checkNotNull(
            resolvedVast.resolvedAds
                .also { Validate.checkCollectionNotEmpty(it, "resolvedAds") }
                .filterIsInstance(SelectedAd::class.java)
                .run { find { it.isLinear } },
            "selectedAd was null"
        )
    /**
     * Set by checkRewardedAndFireEvent, which returns early once it is true, so
     * FULL_SCREEN_AD_COMPLETE fires once per renderer.
     */
    internal val isRewarded = AtomicBoolean(false)
    internal var isLinearAdFinished = false
    /**
     * Computed once from the selected ad's creatives; closeLinearAd hides the video only when this
     * is true and a companion has loaded.
     */
    internal var hasCompanionAd =
        selectedAd?.creatives?.any { it is ResolvedCompanion } ?: false

    /**
     * Last reported playback position and duration, used as the resume point after hiding, as the
     * reward threshold limit and as the elapsed_time of the close event.
     */
    internal var lastPlayedTimeMills = 0L
    internal var lastDurationTimeMills = 0L

    /**
     * The spin lasts the VAST load timeout plus 2000 ms and turns 360 degrees per second of that.
     * For example, a 3000 ms timeout gives a 5000 ms animation sweeping 1800 degrees, restarted
     * without end.
     */
    internal fun initializeAnimation(): Animation {
        val animationDuration = videoAdsRequest.vastLoadTimeout + REWARD_DELAY_MILLS

        return RotateAnimation(
            0F,
            animationDuration * 360F / 1_000,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = animationDuration
            repeatCount = Animation.INFINITE
            repeatMode = Animation.RESTART
        }
    }

    /**
     * The companion slot must exist before the display container is requested, because it is
     * passed into getAdDisplayContainer. The load timeout is applied only when the request has
     * extras.
     */
    internal fun initializeVideoAdManager(context: Context, clickHandler: ClickHandler): VideoAdsManager {
        endCardContainer?.let { companionAdSlot = getCompanionAdSlot(it) }

        val optionsBuilder = VideoAdsRenderingOptions.Builder()
            .setAdOverlayViewFactory(FullScreenAd.VideoViewFactory(fullScreenType, fullScreenAdOption))
            .setCompanionAdViewFactory(FullScreenAd.CompanionViewFactory(fullScreenType))
            .setClickHandler(clickHandler)
            .apply {
                videoAdsRequest.extra?.let {
                    setLoadVideoTimeout(it.getLong(KEY_VIDEO_LOAD_TIMEOUT))
                }
            }

        // Requires videoPlayback from render. Listeners are attached before initialize so that no
        // event is missed.
        return VideoAdsManager.create(
            context,
            videoAdsRequest,
            resolvedVast,
            Validate.checkNotNull(videoPlayback?.getAdDisplayContainer(companionAdSlot), "video playback is null")
        ).apply {
            addAdErrorListener(
                FullScreenVideoAdErrorListener()
            )
            addAdEventListener(
                FullScreenVideoAdEventListener()
            )
            initialize(optionsBuilder.build())
        }
    }

    override fun render(context: Context, renderingOptions: MediaRenderingOptions, callback: AdRenderer.Callback) {
        super.render(context, renderingOptions, callback)
        // Detaches views and destroys the manager left by an earlier render; any exception here is
        // swallowed so the new render still runs.
        runCatching {
            (videoView?.parent as? ViewGroup)?.removeAllViews()
            (endCardContainer?.parent as? ViewGroup)?.removeAllViews()
            (loadingIcon?.parent as? ViewGroup)?.removeAllViews()
            videoAdManager?.destroy()
        }

        runCatching {
            // The video stays hidden from accessibility; closeLinearAd later exposes the end card
            // instead.
            videoView = OutStreamVideoView(context).apply {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }
            videoPlayback = videoView?.videoAdPlayback
            endCardContainer = RelativeLayout(context)

            // Load loading icon
            loadingIcon = ImageView(context).run {
                val loadingSize = context.resources.getDimensionPixelSize(R.dimen.gfp__ad__reward_video_loading_icon_size)
                val defaultParams = FrameLayout.LayoutParams(loadingSize, loadingSize).apply {
                    gravity = Gravity.CENTER
                }
                layoutParams = defaultParams
                setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.gfp__ad__reward_video_icon_loading,
                        null
                    )
                )
                this
            }

            // Initialize VideoPlayback
            aspectRatio.let { aspectRatio ->
                if (aspectRatio > 0f) {
                    videoPlayback?.setAspectRatio(aspectRatio)
                }
            }

            // Init video cache
            NdaUtils.configureOutStreamVideoCache()
            // After a hide, playback restarts at the saved position with -1 as the middle value.
            // The impression observer is registered only on the first render: it requires 50% of
            // the view visible for 1000 ms.
            if (isCreatedAndHiddenEver) {
                videoPlayback?.startAdPlayback(videoAdsRequest, VideoProgressUpdate(lastPlayedTimeMills, -1L, lastDurationTimeMills))
            } else {
                videoPlayback?.startAdPlayback(videoAdsRequest)

                viewObserver = videoPlayback?.let { view ->
                    view.addImpressionObserver(
                        0.5,
                        1000L
                    ) { _, _ ->
                        NasLogger.d("FullScreenVideoRenderer", "viewable impression")
                        callback.onAdEvent(createAdEvent(AdEventType.FULL_SCREEN_AD_IMPRESSION))
                    }
                }
            }
            videoPlayback?.setSaveLastFrameOnSuspend(true)

            // The manager is created after playback has started, with the same request and the
            // slot made from the new end-card container.
            videoAdManager = initializeVideoAdManager(context, renderingOptions.clickHandler)

            // Add order sets the stacking: the video at the bottom, the end card above it and the
            // loading icon on top.
            renderingOptions.mediaView.run {
                removeAllViews()
                addView(videoView)
                addView(endCardContainer)
                addView(loadingIcon)
            }

            // Observation and playback start only after the views are attached to the media view.
            viewObserver?.observe()
            videoAdManager?.start()
        }.onFailure { error ->
            onAdError(
                GfpError.create(
                    GfpErrorType.LOAD_NO_FILL_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Fail to render. (${error.message})}"
                )
            )
        }.onSuccess {
            // isInit must be set before setLoadingIcon, which does nothing while it is false.
            // START is reported only on the first render, not on one that follows a hide.
            isInit = true
            setLoadingIcon(true)
            if (!isCreatedAndHiddenEver) {
                callback.onAdEvent(createAdEvent(AdEventType.FULL_SCREEN_AD_START))
            }
        }
        // Audio focus is enabled whether rendering succeeded or failed.
        enableAudioFocusManager()
    }

    /**
     * The rotation is created on the first show and reused; hiding cancels and resets it so the
     * next start begins from zero.
     */
    internal fun setLoadingIcon(isLoading: Boolean) {
        if (!isInit) return
        if (isLoading) {
            loadingIcon?.visibility = View.VISIBLE
            loadingIcon?.startAnimation(
                rotateAnimation ?: initializeAnimation().also { rotateAnimation = it }
            )
        } else {
            loadingIcon?.clearAnimation()
            loadingIcon?.visibility = View.GONE
            rotateAnimation?.cancel()
            rotateAnimation?.reset()
        }
    }

    fun onAdShown() {
        if (!isLinearAdFinished) {
            videoAdManager?.resume()
            viewObserver?.observe()
        }
    }

    /**
     * The flag is set even after the linear ad has finished, so the next render resumes from the
     * saved position and skips on the first progress.
     */
    fun onAdHidden() {
        if (!isLinearAdFinished) {
            viewObserver?.release()
            videoAdManager?.pause()
        }
        isCreatedAndHiddenEver = true
    }

    fun dispatchConfigurationChanged(newConfig: Configuration) {
        videoPlayback?.dispatchConfigurationChanged(newConfig)
        endCardContainer?.dispatchConfigurationChanged(newConfig)
    }

    inner class FullScreenVideoAdErrorListener : VideoAdErrorListener {
        override fun onAdError(adError: VideoAdError) {
            this@FullScreenVideoRenderer.onAdError(
                GfpError.create(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    adError.message
                )
            )
        }
    }

    inner class FullScreenVideoAdEventListener : VideoAdEvent.VideoAdEventListener {
        override fun onVideoAdEvent(event: VideoAdEvent) {
            when (event.type) {
                // Non-positive positions are ignored. The first forward move past the saved
                // position while the icon is shown hides it, and a re-render after the linear ad
                // has finished is skipped straight away.
                VideoAdEventType.AD_PROGRESS -> {
                    val progress = videoAdManager?.adProgress ?: return
                    if (0 >= progress.currentTimeMillis) return

                    if (lastPlayedTimeMills < progress.currentTimeMillis) {
                        loadingIcon?.let {
                            if (it.visibility == View.VISIBLE) {
                                setLoadingIcon(false)
                                if (isCreatedAndHiddenEver && isLinearAdFinished) {
                                    videoAdManager?.skip()
                                }
                            }
                        }
                    }
                    lastPlayedTimeMills = progress.currentTimeMillis
                    lastDurationTimeMills = progress.durationMillis

                    // A filled companion slot before the linear ad ends closes it early without
                    // forcing the reward; otherwise each progress tick rechecks the reward
                    // thresholds.
                    if (!isLinearAdFinished && companionAdSlot?.isFilled() == true) {
                        closeLinearAd(isOnComplete = false)
                    } else {
                        checkRewardedAndFireEvent()
                    }
                }

                VideoAdEventType.AD_CLICKED -> {
                    this@FullScreenVideoRenderer.onAdClicked()
                }

                VideoAdEventType.AD_CLOSE_REQUESTED -> {
                    closeFullScreenAd()
                }

                // Completion forces the reward even if no threshold was reached.
                VideoAdEventType.COMPLETED -> {
                    closeLinearAd(isOnComplete = true)
                }

                else -> {}
            }
        }
    }

    /**
     * Playback is stopped and released with the manager before the manager is destroyed and the
     * references are cleared.
     */
    internal fun destroyResources() {
        loadingIcon = null
        endCardContainer?.removeAllViews()
        endCardContainer = null
        videoView?.removeAllViews()
        videoView = null
        viewObserver?.release()
        rotateAnimation?.cancel()
        videoAdManager?.let { videoPlayback?.stopAndRelease(it) }
        videoAdManager?.destroy()
        videoAdManager = null
        companionAdSlot = null
        videoPlayback = null
        disableAudioFocusManager()
    }

    /**
     * Reports the last played position in milliseconds as elapsed_time.
     */
    internal fun closeFullScreenAd() {
        val eventProperty = mapOf("elapsed_time" to lastPlayedTimeMills.toString())
        callback?.onAdEvent(createAdEvent(AdEventType.FULL_SCREEN_AD_CLOSED, eventProperty))
    }

    /**
     * The reward is checked before isLinearAdFinished is set. The video is hidden only when the ad
     * has a companion and the shared FullScreenAd.isCompanionAdLoaded flag is on.
     */
    internal fun closeLinearAd(isOnComplete: Boolean) {
        checkRewardedAndFireEvent(isForceToComplete = isOnComplete)
        isLinearAdFinished = true
        videoPlayback?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        endCardContainer?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        if (hasCompanionAd && FullScreenAd.isCompanionAdLoaded.get()) {
            videoAdManager?.let { videoPlayback?.stopAndRelease(it) }
            videoPlayback?.visibility = View.GONE
        }
    }

    /**
     * True only when the threshold lies in 1..lastPlayedTimeMills. A null or non-positive value
     * gives false; for example, a 5000 ms threshold passes at 5000 ms played but not at 4999 ms.
     */
    internal fun checkRewardedTime(rewardedTimeMills: Long?) =
        rewardedTimeMills?.run { this in 1..lastPlayedTimeMills } ?: false

    /**
     * Returns 0 when no linear ad was selected; render skips a value of 0.
     */
    override val aspectRatio: Float get() =
        selectedAd?.run { SelectedAd.getLinearAspectRatio(this) } ?: 0F

    override val audioFocusManager get() = videoPlayback?.getAudioFocusManager()

    /**
     * The reward is granted when it is forced, when the "reward_grant" extra has been reached or
     * when the full duration has been played.
     */
    internal fun checkRewardedAndFireEvent(isForceToComplete: Boolean = false) {
        if (isRewarded.get()) return

        // Without forcing, reward once the grant time or the full duration has been played.
        if (!isForceToComplete &&
            !checkRewardedTime(videoAdsRequest.extra?.getLong(KEY_REWARD_GRANT_MILLS)) &&
            !checkRewardedTime(videoAdManager?.adProgress?.durationMillis)
        ) {
            return
        }

        this.isRewarded.set(true)
        callback?.onAdEvent(createAdEvent(AdEventType.FULL_SCREEN_AD_COMPLETE))
    }

    /**
     * Slot is wrap-content, renders end cards only, and routes its clicks to the same onAdClicked
     * as video clicks.
     */
    internal fun getCompanionAdSlot(endCardContainer: ViewGroup) =
        CompanionAdSlot.create(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            endCardContainer,
            CompanionAdSlot.RenderingType.ALLOW_ONLY_END_CARD
        ).also {
            it.addClickListener {
                onAdClicked()
            }
        }

    /**
     * Keys read from the request extras, and the delay added to the load timeout for the spinner
     * duration.
     */
    companion object {
        private const val KEY_VIDEO_LOAD_TIMEOUT = "video_load_timeout"
        private const val KEY_REWARD_GRANT_MILLS = "reward_grant"
        private const val REWARD_DELAY_MILLS = 2000L
    }
}
