/*
 * Groups the next, previous and current volume entries of one response, any of which may be null.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@JsonClass(generateAdapter = true)
@Serializable
data class ViewerVolumesResponse(
    val nextVolume: ViewerVolumeResponse?,
    val preVolume: ViewerVolumeResponse?,
    val curVolume: ViewerVolumeResponse?
)
