/*
 * Models one selectable chip in the genre and tag results, either a genre or a tag. Both kinds
 * share the query, service type, display name and logging entries; a genre adds its number and
 * meta, a tag adds its sequence number.
 */
package com.naver.series.feature.search.result

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.search.SearchGenreMeta

sealed class SearchResultGenreTagItemUiState {

    abstract val query: String
    abstract val serviceType: ServiceType
    abstract val name: String
    abstract val integrationLogList: List<IntegrationLog>

    data class Genre(
        override val query: String,
        override val serviceType: ServiceType,
        override val name: String,
        val genreNo: Int,
        val genreMeta: SearchGenreMeta,
        override val integrationLogList: List<IntegrationLog>
    ) : SearchResultGenreTagItemUiState()

    data class Tag(
        override val query: String,
        override val serviceType: ServiceType,
        override val name: String,
        val tagSeq: Int,
        override val integrationLogList: List<IntegrationLog>
    ) : SearchResultGenreTagItemUiState()
}
