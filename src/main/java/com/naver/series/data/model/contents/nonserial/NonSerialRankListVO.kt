/*
 * Serializable pairing of a list of ranked contents with the title of that ranking.
 */
package com.naver.series.data.model.contents.nonserial

import com.naver.series.data.model.contents.RankedContentsVO
import kotlinx.serialization.Serializable

@Serializable
data class NonSerialRankListVO(
    val contentsList: List<RankedContentsVO>,
    val rankingTitle: String
)
