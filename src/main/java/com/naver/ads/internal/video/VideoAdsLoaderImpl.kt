/*
 * Accepts only VastRequestSource requests. requestAds hands the source to a VastParser; on success
 * it creates one VideoAdsManager per parse and passes it to every loaded listener. On failure
 * every error listener receives the VideoAdLoadError, while the parser's extensions are not passed
 * on.
 */
package com.naver.ads.internal.video

import android.content.Context
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdErrorCode
import com.naver.ads.video.VideoAdErrorListener
import com.naver.ads.video.VideoAdLoadError
import com.naver.ads.video.VideoAdsLoader
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.player.VideoAdDisplayContainer
import com.naver.ads.video.vast.ResolvedVast
import com.naver.ads.video.vast.VastParser
import com.naver.ads.video.vast.VastParserListener
import com.naver.ads.video.vast.raw.Extension

/**
 * Resolves the VAST of a request and hands a [VideoAdsManager] for it to the loaded listeners.
 */
internal class VideoAdsLoaderImpl(
    private val context: Context,
    private val adDisplayContainer: VideoAdDisplayContainer
) : VideoAdsLoader {

    /**
     * Listeners are kept in insertion order; adding the same one twice makes it be called twice.
     */
    private val errorListeners = mutableListOf<VideoAdErrorListener>()
    private val loadedListeners = mutableListOf<VideoAdsLoader.AdsLoadedListener>()

    override fun addAdErrorListener(adErrorListener: VideoAdErrorListener) {
        errorListeners += adErrorListener
    }

    override fun addAdsLoadedListener(adsLoadedListener: VideoAdsLoader.AdsLoadedListener) {
        loadedListeners += adsLoadedListener
    }

    override fun requestAds(adsRequest: VideoAdsRequest) {
        val source = adsRequest.source
        if (source !is VastRequestSource) {
            // A non-VAST source is reported synchronously as INTERNAL_ERROR and nothing is parsed.
            notifyError(VideoAdLoadError(VideoAdErrorCode.INTERNAL_ERROR, "Source is not instance of VastRequestSource."))
            return
        }
        VastParser.create(null).parse(source, adsRequest, object : VastParserListener {
            override fun onParsedResolvedVast(resolvedVast: ResolvedVast) {
                val manager = VideoAdsManager.create(context, adsRequest, resolvedVast, adDisplayContainer)
                // The loop iterates over a copy, so a listener that adds another listener during
                // the callback does not disturb it.
                loadedListeners.toList().forEach { it.onAdsLoaded(manager) }
            }

            // The extensions list is dropped here; only the error reaches the listeners.
            override fun onFailedToParse(error: VideoAdLoadError, extensions: List<Extension>) {
                notifyError(error)
            }
        })
    }

    private fun notifyError(error: VideoAdLoadError) {
        errorListeners.toList().forEach { it.onAdError(error) }
    }

    /**
     * release only drops the listeners. A parse still in flight can complete afterwards but finds
     * no one to notify.
     */
    override fun release() {
        errorListeners.clear()
        loadedListeners.clear()
    }
}
