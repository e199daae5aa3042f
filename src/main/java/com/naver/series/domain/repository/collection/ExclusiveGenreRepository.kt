package com.naver.series.domain.repository.collection

interface ExclusiveGenreRepository {
    /**
     * Takes no ServiceType, unlike the high-rated adult and sub-genre fetches.
     */
    suspend fun fetchExclusiveGenres(): Any?
}
