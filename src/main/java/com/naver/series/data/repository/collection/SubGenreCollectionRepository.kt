/*
 * Contract for fetching one page of a contents list narrowed by service type, genre and sub-genre
 * numbers, sort type and termination.
 */
package com.naver.series.data.repository.collection

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.ContentsList

interface SubGenreCollectionRepository {

    suspend fun getCollection(
        serviceType: ServiceType,
        genreNo: Int,
        subGenreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ): ContentsList?
}
