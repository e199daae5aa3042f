/*
 * Serializable wrapper that nests one RankedContentsVO under the JSON key "data".
 */
package com.naver.series.data.model.contents.webnovel

import com.naver.series.data.model.contents.RankedContentsVO
import kotlinx.serialization.Serializable

@Serializable
data class WebNovelRankingContentsModelVO(
    val data: RankedContentsVO
)
