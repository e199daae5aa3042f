/*
 * Wraps a single RankedContents under the JSON key "data", with an adapter generated by Moshi.
 */
package com.naver.series.home.novel.webnovel.model

import androidx.annotation.Keep
import com.naver.series.home.model.RankedContents
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class WebNovelRankingContentsModel(
    val data: RankedContents
)
