/*
 * Contract that streams one page of ranked contents for a ranking type and a String service type,
 * with nullable genre, serial and termination filters.
 */
package com.naver.series.data.repository.contents

import com.naver.series.domain.model.contents.ranking.RankingCollection
import kotlinx.coroutines.flow.Flow

interface RankingRepository {

    fun getRankedContentsList(
        rankingType: String,
        serviceType: String,
        genreNo: Int?,
        serial: Boolean?,
        termination: Boolean?,
        offset: Int,
        pageSize: Int
    ): Flow<RankingCollection?>
}
