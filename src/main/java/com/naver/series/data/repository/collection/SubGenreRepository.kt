/*
 * Contract for loading the sub-genres under a parent genre number within a service type, possibly
 * null.
 */
package com.naver.series.data.repository.collection

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.genre.SubGenre

interface SubGenreRepository {

    suspend fun getSubGenreList(
        parentGenreNo: Int,
        serviceType: ServiceType
    ): List<SubGenre>?
}
