/*
 * Orders media files by bitrate against the maximum in the optimization options, putting those at
 * or under the maximum ahead of the rest.
 */
package com.naver.ads.video

import com.naver.ads.video.vast.raw.MediaFile

internal object BitrateComparators {

    private val NATURAL_ORDER = naturalOrder<Int>()
    private val REVERSE_ORDER = reverseOrder<Int>()

    // Bitrates at or below the maximum sort first, highest of them first
    fun bestBelowMaxBitrateFirst(maxBitrateKbps: Int) = compareBy<Int> { bitrate ->
        if (bitrate <= maxBitrateKbps) {
            -1
        } else {
            // Above the maximum the bitrate is its own key, so those sort ascending; with a
            // maximum of 1000, 500, 1500, 800 and 1200 become 800, 500, 1200, 1500.
            bitrate
        }
    }.then(REVERSE_ORDER)

    fun bitrateComparatorFor(
        options: VideoAdsOptimizationOptions
    ): Comparator<MediaFile> = compareBy<MediaFile, Int>(bestBelowMaxBitrateFirst(options.maxBitrateKbps)) { mediaFile ->
        mediaFile.bitrate
    }
}
