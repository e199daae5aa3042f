/*
 * Bundles a genre list with one nullable genre picked out as the filter.
 */
package com.naver.series.home.common.ranking.model

import com.naver.series.domain.model.contents.genre.Genre

data class GenreInfo(
    val genreList : List<Genre>,
    val filteredGenre: Genre?
)
