/*
 * Wraps one RankedContentsVO under a data key for serialization.
 */
package com.naver.series.data.model.contents

import kotlinx.serialization.Serializable

@Serializable
data class BestLeagueRankingItemVO(
    val data: RankedContentsVO
)
