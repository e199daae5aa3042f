/*
 * The top-level home response holds a required item list and optional meta; Moshi parses it, and
 * @Keep stops shrinking from removing it.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RecommendHomeResult(
        val list: List<RecommendHomeItem>,
        val meta: HomeMetaData?,
)
