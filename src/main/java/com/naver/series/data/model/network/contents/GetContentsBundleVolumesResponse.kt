/*
 * Holds one page of bundle volumes as parsed from JSON: the volume list, a hasMore flag required
 * by PageAwareResponse, and publishVolumeCount.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.common.PageAwareResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetContentsBundleVolumesResponse(
    val volumes: List<Volumes>,
    override val hasMore: Boolean,
    val publishVolumeCount: Int
) : PageAwareResponse {

    /**
     * Volume number, name, thumbnail, free flag and order number are required; the DRM file URL,
     * file size and subtitle may be null.
     */
    @JsonClass(generateAdapter = true)
    data class Volumes(
        val volumeNo: Int,
        val displayVolumeName: String,
        val thumbnailUrl: String,
        val free: Boolean,
        val mobileDrmFileUrl: String?,
        val mobileFileSize: Long?,
        val subtitle: String?,
        val volumeOrderNo: Int
    )
}
