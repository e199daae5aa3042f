/*
 * Contract for fetching one page of a contents list, filtered by service type, genre number, sort
 * type and termination flag.
 */
package com.naver.series.data.repository.collection

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ContentsList

interface HighRatedAdultCollectionRepository {

    suspend fun getCollection(
        serviceType: ServiceType,
        genreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ): ContentsList?
}
