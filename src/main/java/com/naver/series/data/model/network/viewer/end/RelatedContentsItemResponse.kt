/*
 * Holds one related-contents entry, which pairs a relation description with its contents; both are
 * required, and it can be read by Moshi or by kotlinx.serialization.
 */
package com.naver.series.data.model.network.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Keep
data class RelatedContentsItemResponse(
    val relationDescription: String,
    val contents: ContentsResponse
)
