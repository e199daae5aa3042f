/*
 * Places a genre at main or sub level; the parent number and name are nullable.
 */
package com.naver.series.domain.model.search

data class SearchGenreMeta (
    val genreLevel: GenreLevel,
    val parentGenreNo: Int?,
    val parentGenreName: String?
)
