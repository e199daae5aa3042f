/*
 * Loads an offset/limit slice of a contents collection for a ServiceType, genre number, sort type
 * string and termination flag, returning a ContentsList.
 */
package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.contents.ContentsList
import com.naver.series.domain.model.common.ServiceType

interface HighRatedAdultCollectionRepository {
    suspend fun getCollection(
        serviceType: ServiceType,
        genreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ): ContentsList
}
