package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonClass

/**
 * One related work shown at the end of a volume, with the text that says how it is related.
 */
@Keep
@JsonClass(generateAdapter = true)
data class RelatedContentsItem(
    val relationDescription: String,
    val contents: ContentsVO
)
