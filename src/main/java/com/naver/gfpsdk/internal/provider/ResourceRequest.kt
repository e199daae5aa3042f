/*
 * Groups the image and video requests to load together, along with the VAST optimization options,
 * and counts them for the loader; tags set through getBundleWithTag become the result keys.
 */
package com.naver.gfpsdk.internal.provider

import android.os.Bundle
import com.naver.ads.video.VideoAdsRequest
import videoads.VideoAdsOptimizationOptions
import vastparser.VastParsers
import image.ImageRequest
import kotlin.jvm.JvmStatic

data class ResourceRequest(
    val imageRequests: List<ImageRequest> = listOf(),
    val videoAdsRequests: List<VideoAdsRequest> = listOf(),
    val videoAdsOptimizationOptions: VideoAdsOptimizationOptions = VastParsers.OptimizationOptions()
) {
    /**
     * For example, 2 images and 1 video give 3; a total of 0 makes the loader answer empty at
     * once.
     */
    val totalResourceRequestCount = imageRequests.size + videoAdsRequests.size

    companion object {
        const val KEY_TAG = "tag"

        @JvmStatic
        fun getBundleWithTag(tag: String): Bundle {
            return Bundle().apply {
                putString(KEY_TAG, tag)
            }
        }

        fun ResourceRequest.enqueue(callback: ResourceCallback) {
            ResourceLoader.enqueue(this, callback)
        }
    }
}
