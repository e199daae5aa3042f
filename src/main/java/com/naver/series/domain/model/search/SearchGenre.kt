/*
 * Bundles a genre, its level metadata and the analytics logs attached to it.
 */
package com.naver.series.domain.model.search

import com.naver.series.domain.model.analytics.IntegrationLog

data class SearchGenre (
    val genre: SearchGenreItem,
    val genreMeta: SearchGenreMeta,
    val integrationLogList: List<IntegrationLog>
)
