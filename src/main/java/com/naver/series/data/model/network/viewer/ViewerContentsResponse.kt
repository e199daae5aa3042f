/*
 * Models a viewer's contents metadata from the network, so that both Moshi's generated adapter and
 * kotlinx.serialization can decode the same class.
 */
package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * When the key is absent, contentsNo falls back to 0 and termination to false; contentsNo is the
 * only mutable field, so it can be set after decoding.
 */
@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class ViewerContentsResponse(
    var contentsNo: Int = 0,
    val genreName: String?,
    val genreNo: Int,
    val pictureAuthorName: String?,
    val title: String,
    val titleThumbnailUrl: String?,
    val writeAuthorName: String?,
    val ageRestrictionTypeV2: AgeRestrictionResponse,
    val squareThumbnailUrl: String?,
    val serviceType: String,
    val exclusive: Boolean,
    val contentsType: String,
    val termination: Boolean? = false,
    val displayAuthorName: String?,
    val serial: Boolean
)
