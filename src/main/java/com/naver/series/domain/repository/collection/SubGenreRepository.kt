/*
 * Lists the SubGenre entries under one parent genre number for a given ServiceType in a single
 * suspend call.
 */
package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.genre.SubGenre
import com.naver.series.domain.model.common.ServiceType

interface SubGenreRepository {
    suspend fun getSubGenreList(
        parentGenreNo: Int,
        serviceType: ServiceType
    ): List<SubGenre>
}
