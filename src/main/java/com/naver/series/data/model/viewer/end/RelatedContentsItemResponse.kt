/*
 * Holds one related-contents entry, a description string paired with a ContentsVO, readable by
 * both kotlinx.serialization and Moshi.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep

import com.naver.series.data.model.contents.ContentsVO

import kotlinx.serialization.Serializable

import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class RelatedContentsItemResponse(
    val relationDescription: String,
    val contents: ContentsVO
) {
    companion object {}
}
