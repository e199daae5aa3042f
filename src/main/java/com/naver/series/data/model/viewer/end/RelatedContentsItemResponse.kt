package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep

import com.naver.series.data.model.contents.ContentsVO

import qd0.Serializable

import y90.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class RelatedContentsItemResponse(
    val relationDescription: String,
    val contents: ContentsVO
) {
    companion object {}
}
