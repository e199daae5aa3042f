package com.naver.gfpsdk.internal.provider.fullscreen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate as ResultUtils
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.ErrorCode
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.provider.AdRenderingOptions
import com.naver.gfpsdk.internal.provider.BaseAd
import com.naver.gfpsdk.internal.provider.BaseAdRenderer
import com.naver.gfpsdk.internal.provider.NdaMediaView
import com.naver.gfpsdk.internal.provider.ResourceCallback
import com.naver.gfpsdk.internal.provider.ResourceRequest
import com.naver.gfpsdk.internal.provider.ResourceResponse
import com.naver.gfpsdk.internal.provider.banner.MarkupAdRenderer
import com.naver.gfpsdk.internal.provider.raw.ResolvedAd
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdImpl
import com.naver.gfpsdk.internal.provider.raw.VideoResource
import com.naver.gfpsdk.internal.services.adcall.AdInfo
import tasks.ResolveTask
import tasks.ResolveTaskCompleter
import tasks.TaskUtils
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Pairs an already resolved ad with the renderer that draws it, and fullScreenType decides which
 * conversion the render overload below applies to the incoming FullScreenAdRenderingOptions.
 */
internal class FullScreenAd(resolvedAd: ResolvedAd, private val adRenderer: BaseAdRenderer<out AdRenderingOptions>, internal val fullScreenType: FullScreenType) : BaseAd<AdRenderingOptions>(resolvedAd) {
    enum class FullScreenType {
        VIDEO,
        MARKUP
    }

    /**
     * The renderer is held with an out-projected type, so this cast cannot be checked at runtime
     * because of erasure; render converts the options to match fullScreenType before BaseAd hands
     * them to this renderer.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getRenderer(): BaseAdRenderer<AdRenderingOptions> = adRenderer as BaseAdRenderer<AdRenderingOptions>

    /**
     * Null whenever the renderer is not a FullScreenVideoRenderer, as with a MarkupAdRenderer, so
     * the four forwarding methods below do nothing for those ads.
     */
    internal val videoRenderer: FullScreenVideoRenderer?
        get() = adRenderer as? FullScreenVideoRenderer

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

    /**
     * Both branches cast to FullScreenAdRenderingOptions, so any other options type throws
     * ClassCastException; VIDEO gets media options, and every other type, currently only MARKUP,
     * gets markup options.
     */
    override fun render(context: Context, renderingOptions: AdRenderingOptions) {
        val options = when(fullScreenType) {
            FullScreenType.VIDEO -> {
                (renderingOptions as FullScreenAdRenderingOptions).toMediaRenderingOptions()
            }
            else -> {
                (renderingOptions as FullScreenAdRenderingOptions).toMarkupAdRenderingOptions()
            }
        }
        super.render(context, options)
    }

    /**
     * Depends on updateActivity having been called first, since the activity comes from the shared
     * weak reference; inflating, rendering or attaching errors are caught and reported as
     * REWARDED_RENDERING_ERROR instead of being thrown.
     */
    fun render(clickHandler: ClickHandler) {
        val activity = activityRef?.get()
        if (activity != null) {
            runCatching {
                activity.setContentView(R.layout.gfp__ad__fullscreen_reward_ad_activity)

                // The media view lookup works only because setContentView has just inflated the
                // layout; the call goes to the Context overload above with the activity as
                // context.
                render(activity, FullScreenAdRenderingOptions(clickHandler, activity.findViewById<NdaMediaView>(R.id.gfp__ad__reward_ad_media_view)))
                if (fullScreenType == FullScreenType.MARKUP) {
                    // Markup ads show their web view inside the reward ad container
                    val container = activity.findViewById<FrameLayout>(R.id.gfp__ad__reward_ad_container)
                    // A renderer that is not a MarkupAdRenderer throws here, and that exception
                    // ends in the onFailure branch below.
                    val adWebViewController = (adRenderer as MarkupAdRenderer).adWebViewController
                    container.addView(adWebViewController?.adWebViewContainer)
                }
            }.onFailure { throwable ->
                adErrorListener?.onAdError(
                    GfpError.Factory.create(ErrorCode.REWARDED_RENDERING_ERROR, "GFP_INTERNAL_ERROR", throwable.message)
                )
            }
        } else {
            // Reached when updateActivity was never called or the activity was already garbage
            // collected.
            adErrorListener?.onAdError(
                GfpError.Factory.create(ErrorCode.REWARDED_RENDERING_ERROR, "GFP_INTERNAL_ERROR", "Null activity")
            )
        }
    }

    companion object {
        const val CLOSE_EVENT_ELAPSED_TIME = "elapsed_time"

        /**
         * Shared by every FullScreenAd, and the last updateActivity call wins; the weak reference
         * keeps a finished activity from being held alive by this field.
         */
        internal var activityRef: WeakReference<Activity>? = null

        /**
         * Shared across instances; resolve sets it back to false before each new video renderer is
         * built.
         */
        internal val isCompanionAdLoadFailed = AtomicBoolean(false)

        @JvmStatic
        fun updateActivity(activity: Activity) {
            activityRef = WeakReference(activity)
        }

        /**
         * Integer flags count as true only when equal to 1, and the reward time goes from seconds
         * to milliseconds, so 30 becomes 30000. A non-positive load timeout is left out. An
         * exception inside runCatching leaves a bundle holding only the entries put before it,
         * possibly without the tag.
         */
        internal fun getVideoRequestExtraParam(adInfo: AdInfo): Bundle {
            return Bundle().apply {
                runCatching {
                    adInfo.rewardedInfo?.let {
                        putBoolean("show_close_button", it.showCloseButton == 1)
                        putLong("reward_grant", it.rewardGrantSeconds * 1000L)
                        putBoolean("prevent_leave", it.preventLeave == 1)
                    }
                    adInfo.videoLoadTimeout.takeIf { it > 0L }?.let { putLong("video_load_timeout", it) }
                    putString("tag", "main_video")
                }
            }
        }

        /**
         * A non-empty VAST AdChoices URL wins over the ad call's privacy URL, and empty strings
         * count as missing. With neither present, isPrivacyNeeded equal to 1 throws
         * IllegalArgumentException, and any other value gives null.
         */
        internal fun getAdChoiceUrl(resolvedAd: ResolvedVast, adInfo: AdInfo, isPrivacyNeeded: Int): String? {
            val fromVast = getAdChoiceUrlFromVast(resolvedAd)
            val fromAdCall = adInfo.adChoice?.privacyUrl

            return when {
                !fromVast.isNullOrEmpty() -> fromVast
                !fromAdCall.isNullOrEmpty() -> fromAdCall
                else -> {
                    require(isPrivacyNeeded != 1) { "AdChoice is needed but it was empty." }
                    null
                }
            }
        }

        @JvmStatic
        fun getResolvedAd(adm: String, adInfo: AdInfo, isPrivacyNeeded: Int, vastMaxRedirect: Int): ResolveTask<ResolvedAd> {
            // A waiting timeout of zero or below falls back to 5000 ms.
            val timeout = if (adInfo.videoWaitingTimeout > 0L) adInfo.videoWaitingTimeout else 5000L
            val resourceRequest = ResourceRequest(
                videoAdsRequests = listOf(
                    VideoAdsRequest(
                        vastXmlSource = VastRequestSource.XmlSource(adm),
                        useMobileCarrierNetwork = true,
                        networkSpeedKbps = GfpSdk.getSdkProperties().videoRequestFlag,
                        showActionModalAdDetail = false,
                        vastMaxRedirect = vastMaxRedirect,
                        videoWaitingTimeoutMillis = timeout,
                        forceUseTestDaastAgentMode = false,
                        extras = getVideoRequestExtraParam(adInfo)
                    )
                )
            )

            // Turns the callback into a ResolveTask, and each callback path below completes it
            // exactly once.
            val completer = ResolveTaskCompleter<ResolvedAd>()
            ResourceRequest.enqueue(
                resourceRequest,
                object : ResourceCallback {
                    override fun onFailure(request: ResourceRequest, exception: Exception) {
                        completer.setException(exception)
                    }

                    override fun onResponse(request: ResourceRequest, response: ResourceResponse) {
                        val resources = mutableMapOf<String, VideoResource>()
                        var privacyUrl: String? = null
                        runCatching {
                            // With several VASTs, the last non-null privacy URL is kept, and every
                            // resource gets the same video link from nativeData.
                            response.vasts.forEach {
                                getAdChoiceUrl(it.value, adInfo, isPrivacyNeeded)?.let { url -> privacyUrl = url }
                                val videoUrl = adInfo.nativeData?.media?.link
                                resources[it.key] = VideoResource(it.key, videoUrl, it.value)
                            }
                        }.onSuccess {
                            // The URL is written into the same extras bundles the requests already
                            // hold, so the ResolvedAdImpl built next, which takes those requests,
                            // sees it.
                            privacyUrl?.let {
                                resourceRequest.videoAdsRequests.forEach { videoAdsRequest ->
                                    videoAdsRequest.extras?.putString("privacy_from_wf", it)
                                }
                            }

                            completer.setResult(
                                ResolvedAdImpl(videoAdsRequests = resourceRequest.videoAdsRequests, videoResources = resources)
                            )
                        }.onFailure {
                            // A missing required AdChoices URL thrown by getAdChoiceUrl arrives
                            // here and fails the task, keeping its message.
                            completer.setException(IllegalArgumentException(it.message))
                        }
                    }
                }
            )
            return completer.task
        }

        /**
         * Walks the creatives of every resolved ad in order and keeps only linear ones. It takes
         * each creative's first icon whose program is exactly "AdChoices" and returns the first
         * click-through template found, or null.
         */
        @JvmStatic
        internal fun getAdChoiceUrlFromVast(resolvedVast: ResolvedVast) = resolvedVast.resolvedAds.flatMap { it.creatives }
            .filterIsInstance<ResolvedLinear>()
            .mapNotNull { resolvedLinear ->
                resolvedLinear.icons.firstOrNull { it.program == "AdChoices" }
                    ?.clickThroughUrlTemplate
            }.firstOrNull()

        /**
         * The body runs inside TaskUtils.call, so a blank trimmed adm or a failed resolve task
         * fails the returned task. The await waits on the resolve task, and the result is always a
         * VIDEO ad.
         */
        @JvmStatic
        fun resolve(adInfo: AdInfo, isPrivacyNeeded: Int, vastMaxRedirect: Int): ResolveTask<FullScreenAd> {
            return TaskUtils.call<FullScreenAd> {
                val adm: String = ResultUtils.checkStringNotBlank(adInfo.adm.trim(), "Ad info(VAST) is blank.")
                val resolveTask: ResolveTask<ResolvedAd> = getResolvedAd(adm, adInfo, isPrivacyNeeded, vastMaxRedirect)
                val resolvedAd: ResolvedAd = ResultUtils.checkNotNull(TaskUtils.await(resolveTask))
                isCompanionAdLoadFailed.set(false)
                val adRenderer = FullScreenVideoRenderer(resolvedAd)
                FullScreenAd(resolvedAd, adRenderer, FullScreenType.VIDEO)
            }
        }
    }
}
