/*
 * Turns an ad's inline VAST markup into a full-screen rewarded or interstitial video ad and puts
 * it on screen in an Activity. resolve works on a background thread: it checks the markup, waits
 * on getResolvedAd (which parses the VAST through a ResourceRequest), picks a
 * FullScreenVideoRenderer from the reward flag and wraps it in a FullScreenAd. A process-wide
 * registry keyed by channel id holds each ad with its click handler from registerAd until
 * unregisterAd, so the hosting screen can find it. render inflates the full-screen layout and
 * turns the options into media or markup options before the base class renders, and the lifecycle
 * methods pass through to the video renderer when there is one.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.CompanionAdSlot
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedCompanionAdViewGroup
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.mediation.ResourceCallback
import com.naver.gfpsdk.internal.mediation.ResourceRequest
import com.naver.gfpsdk.internal.mediation.ResourceRequest.Companion.enqueue
import com.naver.gfpsdk.internal.mediation.ResourceResponse
import com.naver.gfpsdk.internal.mediation.VastMacrosHelper
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.BaseAd
import com.naver.gfpsdk.internal.mediation.nda.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaMediaView
import com.naver.gfpsdk.internal.mediation.nda.banner.MarkupAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.mediation.nda.raw.VideoResource
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import com.naver.gfpsdk.internal.services.adcall.InterstitialInfo
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.mediation.nda.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * fullScreenType decides which rendering options render builds and which view groups the two
 * factories create.
 */
internal class FullScreenAd(
    resolvedAd: ResolvedAd,
    renderer: BaseAdRenderer<out AdRenderingOptions>,
    @get:VisibleForTesting
    internal val fullScreenType: FullScreenType
) : BaseAd<AdRenderingOptions>(resolvedAd) {

    /**
     * isRewardAd selects reward or interstitial handling in resolve; interstitialInfo only adds
     * skip settings to the VAST request extras.
     */
    data class FullScreenAdOption(
        val isRewardAd: Boolean,
        val videoAdCommonParam: VideoAdCommonParam,
        val interstitialInfo: InterstitialInfo? = null
    )

    companion object {

        const val CLOSE_EVENT_ELAPSED_TIME = "elapsed_time"

        /**
         * Shared by every instance in the process and reset to false at the start of each resolve,
         * so concurrent resolves overwrite each other's value.
         */
        internal val isCompanionAdLoaded = AtomicBoolean(false)

        data class FullScreenAdEntry(
            val fullScreenAd: FullScreenAd,
            val clickHandler: ClickHandler
        )

        /**
         * Holds at most one entry per channel id; registering an id again replaces the earlier
         * entry.
         */
        private val adRegistry = ConcurrentHashMap<String, FullScreenAdEntry>()

        @JvmStatic
        fun getAdEntry(channelId: String): FullScreenAdEntry? {
            // Returns null when nothing is registered for the id or after unregisterAd removed it.
            return adRegistry[channelId]
        }

        @JvmStatic
        fun getResolvedAd(
            adm: String,
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption,
            adCallId: String? = null
        ): Deferred<ResolvedAd> {
            // Falls back to 5 seconds when the ad info carries no timeout.
            val timeout = if (adInfo.timeout > 0) adInfo.timeout else 5000L
            // The VAST comes from the inline XML rather than a URL and is requested as an
            // out-stream ad.
            val videoAdsRequest = VideoAdsRequest(
                source = VastRequestSource.XmlSource(adm),
                inStreamAd = false,
                maxRedirects = fullScreenAdOption.videoAdCommonParam.vastMaxRedirect,
                vastLoadTimeout = timeout,
                vastMacros = VastMacrosHelper.getOutstreamMacros(),
                extra = getVideoRequestExtraParam(adInfo, fullScreenAdOption)
            )
            val resourceRequest =
                ResourceRequest(videoAdsRequests = listOf(videoAdsRequest), adCallId = adCallId)

            // Turns the callback into a Deferred: a failure sets the error and a response sets
            // either the result or an error.
            val deferredCompletionSource = DeferredCompletionSource<ResolvedAd>()
            resourceRequest.enqueue(object : ResourceCallback {
                override fun onFailure(request: ResourceRequest, exception: Exception) {
                    deferredCompletionSource.setError(exception)
                }

                override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                    val videoResources = mutableMapOf<String, VideoResource>()
                    // Any exception while building the resources is rethrown as an
                    // IllegalArgumentException that keeps only the message, not the original type.
                    runCatching {
                        response.vasts.forEach {
                            // Each parsed VAST is keyed by its response key; the media link is
                            // null when the ad info has no native media.
                            videoResources[it.key] =
                                VideoResource(it.key, adInfo.nativeData?.media?.link, it.value)
                        }
                    }.onSuccess {
                        // The media type is always VIDEO on this path.
                        deferredCompletionSource.setResult(
                            ResolvedAdImpl(
                                mediaType = NativeAsset.MediaType.VIDEO,
                                videoAdsRequests = resourceRequest.videoAdsRequests,
                                resolvedVideoResources = videoResources,
                                omidVendor = adInfo.omid
                            )
                        )
                    }.onFailure {
                        deferredCompletionSource.setError(IllegalArgumentException(it.message))
                    }
                }
            })
            return deferredCompletionSource.task
        }

        @VisibleForTesting
        internal fun getVideoRequestExtraParam(
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption
        ): Bundle = Bundle().apply {
            // Reward extras are added only for reward ads that also carry rewardedInfo; the
            // integer flags count as true only when equal to 1.
            if (fullScreenAdOption.isRewardAd) {
                adInfo.rewardedInfo?.also {
                    putBoolean("show_close_button", it.showCloseButton == 1)
                    // Seconds become milliseconds, for example rewardGrantSec 30 puts 30000.
                    putLong("reward_grant", it.rewardGrantSec * 1000L)
                    putBoolean("prevent_leave", it.preventLeave == 1)
                    // The key is left out entirely, not set to false, when there is no server
                    // callback.
                    if (it.s2sCallback != null) {
                        putBoolean("exist_reward_callback", true)
                    }
                }
            }

            // Skip settings are added whenever interstitialInfo is present, whatever the reward
            // flag.
            fullScreenAdOption.interstitialInfo?.also {
                putInt("skipAfter", it.skipAfter)
                putInt("skipMin", it.skipMin)
            }

            putLong(
                "video_load_timeout",
                fullScreenAdOption.videoAdCommonParam.videoLoadTimeout
            )
            putString("tag", "main_video")

            // The privacy URL is added only when the ad choice has one.
            adInfo.adChoice?.privacy?.let {
                putString("alternative_privacy_url", it)
            }
        }

        @JvmStatic
        fun registerAd(channelId: String, fullScreenAd: FullScreenAd, clickHandler: ClickHandler) {
            adRegistry[channelId] = FullScreenAdEntry(fullScreenAd, clickHandler)
        }

        @JvmStatic
        fun resolve(
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption,
            adCallId: String? = null
        ): Deferred<FullScreenAd> {
            // Runs off the caller's thread, so the blocking Deferrer.await below does not block
            // the caller.
            return Deferrer.callInBackground {
                // Blank or whitespace-only markup fails here, before any VAST parsing starts.
                val adm = Validate.checkStringNotBlank(
                    adInfo.adm.trim(), "Ad info(VAST) is blank."
                )
                val resolvedAd = Validate.checkNotNull(
                    Deferrer.await(
                        getResolvedAd(
                            adm = adm,
                            adInfo = adInfo,
                            fullScreenAdOption = fullScreenAdOption,
                            adCallId = adCallId
                        )
                    )
                )

                // Cleared before a new renderer is built, so a value left by an earlier ad does
                // not carry over.
                isCompanionAdLoaded.set(false)

                val fullScreenType: FullScreenType
                val videoRenderer: FullScreenVideoRenderer?
                val renderer = if (fullScreenAdOption.isRewardAd && resolvedAd.mediaType == NativeAsset.MediaType.VIDEO) {
                    fullScreenType = FullScreenType.REWARD_VIDEO
                    videoRenderer = FullScreenVideoRenderer(
                        ad = resolvedAd,
                        fullScreenType = fullScreenType,
                        fullScreenAdOption = fullScreenAdOption
                    )
                    videoRenderer
                } else if (fullScreenAdOption.isRewardAd.not() && resolvedAd.mediaType == NativeAsset.MediaType.VIDEO) {
                    fullScreenType = FullScreenType.INTERSTITIAL_VIDEO
                    videoRenderer = FullScreenVideoRenderer(
                        ad = resolvedAd,
                        fullScreenType = fullScreenType,
                        fullScreenAdOption = fullScreenAdOption
                    )
                    videoRenderer
                } else {
                    throw IllegalArgumentException("Invalid full screen type. isRewardAd: ${fullScreenAdOption.isRewardAd}, mediaType: ${resolvedAd.mediaType}")
                }
                // adCallId has an internal setter, so it is set after construction.
                FullScreenAd(
                    resolvedAd = resolvedAd,
                    renderer = renderer,
                    fullScreenType = fullScreenType
                ).apply {
                    this.adCallId = adCallId
                }
            }
        }

        @JvmStatic
        fun unregisterAd(channelId: String) {
            adRegistry.remove(channelId)
        }
    }

    enum class FullScreenType {
        REWARD_VIDEO,
        REWARD_MARKUP,
        INTERSTITIAL_VIDEO
    }

    /**
     * Keeps the renderer with its wildcard type; the property below casts it unchecked to the type
     * BaseAd expects.
     */
    private val baseRenderer: BaseAdRenderer<out AdRenderingOptions> = renderer

    override val renderer: BaseAdRenderer<AdRenderingOptions> get() {
        return baseRenderer as BaseAdRenderer<AdRenderingOptions>
    }

    var adCallId: String? = null
        internal set

    /**
     * INTERSTITIAL_VIDEO gets an interstitial view group built with the options; every other type
     * gets the reward video view group.
     */
    class VideoViewFactory(
        private val fullScreenType: FullScreenType,
        private val fullScreenAdOption: FullScreenAdOption
    ) : ResolvedAdViewGroup.Factory {
        override fun create(context: Context): ResolvedAdViewGroup {
            return if (fullScreenType == FullScreenType.INTERSTITIAL_VIDEO) {
                InterstitialAdViewGroup(context, fullScreenAdOption)
            } else {
                RewardVideoAdViewGroup(context)
            }
        }
    }

    /**
     * Chooses companion view groups on the same rule as VideoViewFactory: interstitial for
     * INTERSTITIAL_VIDEO, reward otherwise.
     */
    class CompanionViewFactory(
        private val fullScreenType: FullScreenType
    ) : ResolvedCompanionAdViewGroup.Factory() {
        override fun getResolvedCompanionAdViewGroup(
            context: Context,
            companionAdSlot: CompanionAdSlot,
            preSelectedCompanion: ResolvedCompanion?,
            companionCreatives: List<ResolvedCompanion>
        ): ResolvedCompanionAdViewGroup {
            return if (fullScreenType == FullScreenType.INTERSTITIAL_VIDEO) {
                InterstitialCompanionAdViewGroup(
                    context, companionAdSlot, preSelectedCompanion, companionCreatives
                )
            } else {
                RewardVideoCompanionAdViewGroup(
                    context, companionAdSlot, preSelectedCompanion, companionCreatives
                )
            }
        }
    }

    /**
     * Null when the renderer is not a FullScreenVideoRenderer, which makes the four forwarding
     * methods below do nothing.
     */
    internal val videoRenderer: FullScreenVideoRenderer?
        get() = renderer as? FullScreenVideoRenderer

    fun render(activity: Activity, clickHandler: ClickHandler) {
        // A destroyed or finishing Activity is reported through the error listener and nothing is
        // inflated.
        if (activity.isDestroyed || activity.isFinishing) {
            // REWARDED_RENDERING_ERROR is used whatever the full-screen type.
            getAdErrorListener()?.onAdError(
                GfpError.create(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Activity is null, destroyed, or finishing"
                )
            )
            return
        }

        // setContentView must come first so both findViewById lookups find their views; any
        // exception in this block, including a failed cast, goes to the error listener instead of
        // the caller.
        runCatching {
            activity.setContentView(R.layout.gfp__ad__fullscreen_ad_activity)
            val mediaView = activity.findViewById<NdaMediaView>(R.id.gfp__ad__fullscreen_ad_media_view)
            // Goes to the override below, which converts these options before the base class
            // renders.
            render(activity, FullScreenAdRenderingOptions(clickHandler, mediaView))
            val container = activity.findViewById<FullScreenAdDebuggerOpenActionDetectLayer>(R.id.gfp__ad__fullscreen_ad_container)
            // Gives the container a reference to this ad after rendering.
            container.ad = this
            // For markup ads the web view container from the markup renderer is added to the
            // layout; the cast throws if the renderer is of another type.
            if (fullScreenType == FullScreenType.REWARD_MARKUP) {
                val markupRenderer = renderer as MarkupAdRenderer
                container.addView(markupRenderer.adWebViewController?.adWebViewContainer)
            }
        }.onFailure {
            getAdErrorListener()?.onAdError(
                GfpError.create(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    it.message
                )
            )
        }
    }

    /**
     * renderingOptions must be FullScreenAdRenderingOptions or the cast throws; both video types
     * get media options and any other type gets markup options.
     */
    override fun render(context: Context, renderingOptions: AdRenderingOptions) {
        val adRenderingOptions = when (fullScreenType) {
            FullScreenType.REWARD_VIDEO, FullScreenType.INTERSTITIAL_VIDEO ->
                (renderingOptions as FullScreenAdRenderingOptions).toMediaRenderingOptions()

            else ->
                (renderingOptions as FullScreenAdRenderingOptions).toMarkupAdRenderingOptions()
        }
        super.render(context, adRenderingOptions)
    }

    /**
     * Only video renderers hold resources released here; with another renderer the call does
     * nothing.
     */
    fun destroyResources() {
        videoRenderer?.destroyResources()
    }

    fun dispatchConfigurationChanged(newConfig: Configuration) {
        videoRenderer?.dispatchConfigurationChanged(newConfig)
    }

    fun onAdHidden() {
        videoRenderer?.onAdHidden()
    }

    fun onAdShown() {
        videoRenderer?.onAdShown()
    }
}
