/*
 * Carries viewer setup values decoded through kotlinx.serialization.
 */
package com.naver.series.data.model.viewer

import kotlinx.serialization.Serializable

/**
 * Only the three nullable properties can hold null; the others need non-null values when decoded.
 */
@Serializable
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
