package com.naver.ads.video

/**
 * Uses the [VideoAdsOptimizationOptions] to optimize the ad for the application's specific needs.
 */
interface VideoAdsOptimizationOptions {
    /**
     * Bitrate cap for ads, in kilobits per second.
     */
    val maxBitrateKbps: Int

    /**
     * The list of mime types that the application can play.
     * Use [defaultMimeTypes][VideoAdsRenderingOptions.defaultMimeTypes] to get all supported MIME types.
     */
    val mimeTypes: List<VideoAdMimeType>
}
