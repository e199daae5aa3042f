/*
 * Carries three required strings, two image URLs and a font color, parsed from a viewer asset
 * payload.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ImageExtractAssetResponse(
    val backgroundUrl : String,
    val thumbnailUrl : String,
    val fontColor : String
)
