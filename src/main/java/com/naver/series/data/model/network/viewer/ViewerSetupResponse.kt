/*
 * Holds the viewer setup fields from a network response. Nullable properties may be missing, and
 * both Moshi and kotlinx.serialization can serialize it.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class ViewerSetupResponse(
    val displayVolumeName: String?,
    val subtitle: String?,
    val scrollViewYn: Boolean,
    val thumbnailUrl: String,
    val viewTypeFixedYn: Boolean,
    val viewerType: String,
    val mobileFileSize: Long?,
    val volumeUnitName: String
)
