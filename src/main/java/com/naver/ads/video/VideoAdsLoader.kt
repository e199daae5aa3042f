package com.naver.ads.video

import android.content.Context
import com.naver.ads.internal.video.VideoAdsLoaderImpl
import com.naver.ads.video.player.VideoAdDisplayContainer

/**
 * API for handling the loading of video ads.
 */
public interface VideoAdsLoader {

    /**
     * Add the handler for the ad error.
     */
    public fun addAdErrorListener(adErrorListener: VideoAdErrorListener)

    /**
     * Add ads loaded listener to enable the listener to handle event when an [com.naver.ads.video.VideoAdsManager] is loaded.
     */
    public fun addAdsLoadedListener(adsLoadedListener: AdsLoadedListener)

    /**
     * Request ads.
     */
    public fun requestAds(adsRequest: VideoAdsRequest)

    /**
     * Releases this loader.
     */
    public fun release()

    /**
     * API for callback to notify ads to be loaded.
     */
    public fun interface AdsLoadedListener {
        /**
         * VideoAdsManager to be loaded.
         */
        public fun onAdsLoaded(adsManager: VideoAdsManager)
    }

    public companion object {

        @JvmStatic
        public fun create(context: Context, adDisplayContainer: VideoAdDisplayContainer): VideoAdsLoader {
            // Each call builds a new VideoAdsLoaderImpl. Listeners added to one loader are not
            // shared, and each loader needs its own release.
            return VideoAdsLoaderImpl(context, adDisplayContainer)
        }
    }
}
