package com.naver.ads.video

import android.content.Context
import com.naver.ads.internal.video.VastRequestParams
import com.naver.ads.internal.video.VideoAdsManagerImpl
import com.naver.ads.video.player.AdProgressProvider
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedCompanionAdViewGroup
import com.naver.ads.video.player.VideoAdDisplayContainer
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedVast

/**
 * Interface that users interact with to render the ad sequence.
 * Use [VideoAdEvent.VideoAdEventListener] and [VideoAdErrorListener] to be notified of
 * ad events and errors.
 */
interface VideoAdsManager : AdProgressProvider {

    /** The [ResolvedAd] associated with the [VideoAdsManager]. Can be null. */
    val currentAd: ResolvedAd?

    /**
     * The [ResolvedAdViewGroup] to control the display of the current ad.
     */
    val currentAdControllerView: ResolvedAdViewGroup?

    /**
     * The current [ResolvedCompanionAdViewGroup] associated with the [VideoAdsManager],
     * which controls the display of the companion ad.
     */
    val currentCompanionAdControllerView: ResolvedCompanionAdViewGroup?

    /**
     * Adds an ad error listener.
     *
     * @param adErrorListener The [VideoAdErrorListener].
     */
    fun addAdErrorListener(adErrorListener: VideoAdErrorListener)

    /**
     * Adds an ad event listener.
     *
     * @param adEventListener The [VideoAdEvent.VideoAdEventListener].
     */
    fun addAdEventListener(adEventListener: VideoAdEvent.VideoAdEventListener)

    /** Cleans up and releases resources. */
    fun destroy()

    /**
     * Skips the current ad.
     */
    fun skip()

    /** Pauses the current ad. */
    fun pause()

    /** Resumes the current ad after it has been paused. */
    fun resume()

    /**
     * Rewinds the current ad.
     */
    fun rewind()

    /** Starts playing ads after this is called. */
    fun start()

    /**
     * Initializes the ads rendering settings and state.
     *
     * @param adsRenderingOptions Video rendering options of the current [VideoAdsManager].
     */
    fun initialize(adsRenderingOptions: VideoAdsRenderingOptions)

    /**
     * Reports that a verification script was not executed.
     *
     * @param vendor The vendor of the verification script.
     * @param reasonCode The reason code explaining why the vendor script was not executed.
     */
    fun trackVerificationNotExecuted(vendor: String, reasonCode: Int)

    companion object {

        /**
         * Creates a [VideoAdsManager] for the given [VideoAdsRequest] and [ResolvedVast].
         */
        @JvmStatic
        fun create(
            context: Context,
            adsRequest: VideoAdsRequest,
            resolvedVast: ResolvedVast,
            adDisplayContainer: VideoAdDisplayContainer,
        ): VideoAdsManager {
            // Only resolvedVast.resolvedAds reaches the manager; no other part of the ResolvedVast
            // is passed on. adsRequest is passed twice: once bundled with those ads in
            // VastRequestParams, and once on its own.
            return VideoAdsManagerImpl(
                context,
                VastRequestParams(adsRequest, resolvedVast.resolvedAds),
                adsRequest,
                adDisplayContainer
            )
        }
    }
}
