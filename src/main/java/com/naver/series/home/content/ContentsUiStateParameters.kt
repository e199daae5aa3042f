/*
 * Holds the inputs a contents state is built from: genres, chosen genre, sort type, terminate
 * filter and offset. Every field except sortType has a default.
 */
package com.naver.series.home.content

import com.naver.series.domain.model.contents.genre.Genre
import com.naver.series.home.common.ListOptions

data class ContentsUiStateParameters(
    val genreList: List<Genre> = listOf(),
    val genreNo: Int? = null,
    val sortType: ListOptions.SortTypeUiState?,
    val terminateFilter: Boolean = false,
    val offset: Int = 0,
)
