/*
 * Groups the image requests, video-ad requests, VAST optimization options and an optional ad call
 * id for one ad. The enqueue extension hands the whole set to ResourceLoader. getBundleWithTag
 * builds the Bundle that labels a single resource with its tag and, when set, the optional flag.
 */
package com.naver.gfpsdk.internal.mediation

import android.os.Bundle
import com.naver.ads.image.ImageRequest
import com.naver.ads.video.VideoAdsOptimizationOptions
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.VastParser

/**
 * @suppress
 */
data class ResourceRequest(
    val imageRequests: List<ImageRequest> = listOf(),
    val videoAdsRequests: List<VideoAdsRequest> = listOf(),
    val videoAdsOptimizationOptions: VideoAdsOptimizationOptions = VastParser.PreOptimizationOptions(),
    val adCallId: String? = null,
) {
    /**
     * Computed once, when the object is built, from both list sizes. For example, 2 images and 1
     * video request give 3.
     */
    val totalResourceRequestCount: Int = imageRequests.size + videoAdsRequests.size

    companion object {
        const val KEY_TAG = "tag"
        const val KEY_OPTIONAL = "optional"
        const val KEY_DARK_MODE = "darkMode"

        @JvmStatic
        @JvmOverloads
        fun getBundleWithTag(tag: String, optional: Boolean = false): Bundle =
            Bundle().apply {
                putString(KEY_TAG, tag)
                // A false value writes nothing, so an absent key means not optional.
                if (optional) putBoolean(KEY_OPTIONAL, optional)
            }

        fun ResourceRequest.enqueue(
            callback: ResourceCallback,
            enableDiskCache: Boolean = false
        ) {
            // Passes the receiver and both arguments to ResourceLoader unchanged, and disk cache
            // stays off unless asked for.
            this.let {
                ResourceLoader.enqueue(it, callback, enableDiskCache)
            }
        }
    }
}
