package com.naver.ads.video.vast

import com.naver.ads.internal.video.VastParserImpl
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdMimeType
import com.naver.ads.video.VideoAdsOptimizationOptions

/**
 * Loads a VAST document, follows its wrappers and picks the media files to play.
 * The listener is called on the main thread.
 */
public interface VastParser {

    public fun parse(
        source: VastRequestSource,
        options: VastParserOptions,
        listener: VastParserListener,
        enableDiskCache: Boolean = false
    )

    /**
     * Optimization options used before the player's own options are known.
     */
    public data class PreOptimizationOptions(
        override val maxBitrateKbps: Int = -1,
        override val mimeTypes: List<VideoAdMimeType> = VideoAdMimeType.entries.toList()
    ) : VideoAdsOptimizationOptions

    public companion object {
        @JvmStatic
        public fun create(optimizationOptions: VideoAdsOptimizationOptions?): VastParser =
            VastParserImpl(optimizationOptions ?: PreOptimizationOptions())
    }
}
