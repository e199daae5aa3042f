/*
 * Loads one offset/limit slice of a contents collection, filtered by genre number, a sort type
 * string and a termination flag.
 */
package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.contents.ContentsList

interface ExclusiveCollectionRepository {
    suspend fun getCollection(
        genreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ): ContentsList
}
