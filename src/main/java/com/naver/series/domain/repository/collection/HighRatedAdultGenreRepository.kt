/*
 * Returns the SubGenre list for one ServiceType in a single suspend call.
 */
package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.genre.SubGenre
import com.naver.series.domain.model.common.ServiceType

interface HighRatedAdultGenreRepository {
    suspend fun getGenreList(serviceType: ServiceType): List<SubGenre>
}
