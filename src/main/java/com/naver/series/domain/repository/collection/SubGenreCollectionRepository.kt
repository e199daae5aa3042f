/*
 * Loads an offset/limit slice of contents for a sub genre, which needs both the parent genre
 * number and the sub genre number, plus a ServiceType, a sort string and a termination flag.
 */
package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.contents.ContentsList
import com.naver.series.domain.model.common.ServiceType

interface SubGenreCollectionRepository {
    suspend fun getCollection(
        serviceType: ServiceType,
        genreNo: Int,
        subGenreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ): ContentsList
}
