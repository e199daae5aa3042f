/*
 * Pairs a volume with its read flag and an optional DRM file state.
 */
package com.naver.series.domain.model.contentshome

import androidx.annotation.Keep

@Keep
data class EndVolume(
    val volume: Volume,
    val isRead: Boolean = false,
    val volumeDrmFileState: VolumeDrmFileState? = null
) {
    /**
     * Set from volume at construction; outside the constructor, it is left out of equals, hashCode
     * and toString.
     */
    val volumeNo: Int = volume.volumeNo
}
