/*
 * Groups the next, previous and current volume of a viewer response, each optional, for Moshi and
 * kotlinx serialization.
 */
package com.naver.series.data.model.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@Keep
@JsonClass(generateAdapter = true)
data class ViewerVolumesResponse(
        val nextVolume: ViewerVolumeResponse?,
        val preVolume: ViewerVolumeResponse?,
        val curVolume: ViewerVolumeResponse?
)
