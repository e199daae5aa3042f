/*
 * Room entity for search history, keyed by the query text so each query appears at most once,
 * stored with its last search time.
 */
package com.naver.series.data.model.database.search

import androidx.annotation.Keep
import androidx.room.Entity

@Keep
@Entity(
    tableName = "SearchHistoryData",
    primaryKeys = ["searchQuery"]
)
data class SearchHistoryEntity(
    val searchQuery: String,
    val lastSearchDate: Long
)
