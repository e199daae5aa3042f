/*
 * Lists the fixed genre filters, each with a label string resource, a genre number and a flag for
 * serial support. The companion functions convert between these genres and the ranking sort types
 * in both directions. The two functions are inverses for the six genres.
 */
package com.naver.series.home.common

import com.naver.series.R

/**
 * supportSerial defaults to false; only FANTASY, MODERN_FANTASY and MARTIALARTS set it to true.
 */
enum class StaticGenre(val labelResId: Int, val genreNo: Int, val supportSerial: Boolean = false) {
    ALL(R.string.all, 0),
    ROMANCE(R.string.genre_romance, 201),
    ROMANCE_FANTASY(R.string.genre_romance_fantasy, 207),
    FANTASY(R.string.genre_fantasy, 202, supportSerial = true),
    MODERN_FANTASY(R.string.genre_real_fantasy, 208, supportSerial = true),
    MARTIALARTS(R.string.genre_martial, 206, supportSerial = true);

    companion object {
        /**
         * Null and every sort type that is not a ranking one give null; for example,
         * RANKING_FANTASY gives FANTASY.
         */
        fun convertFromSortType(sortType: ListOptions.SortTypeUiState?): StaticGenre? {
            return when (sortType) {
                ListOptions.SortTypeUiState.RANKING_ALL -> ALL
                ListOptions.SortTypeUiState.RANKING_ROMANCE -> ROMANCE
                ListOptions.SortTypeUiState.RANKING_ROMANCE_FANTASY -> ROMANCE_FANTASY
                ListOptions.SortTypeUiState.RANKING_FANTASY -> FANTASY
                ListOptions.SortTypeUiState.RANKING_MODERN_FANTASY -> MODERN_FANTASY
                ListOptions.SortTypeUiState.RANKING_MARTIALARTS -> MARTIALARTS
                else -> null
            }
        }

        /**
         * Every genre maps to its ranking sort type and null maps to null, so
         * convertFromSortType(convertToSortType(g)) returns g for each non-null g.
         */
        fun convertToSortType(genre: StaticGenre?): ListOptions.SortTypeUiState? {
            return when (genre) {
                null -> null
                ALL -> ListOptions.SortTypeUiState.RANKING_ALL
                ROMANCE -> ListOptions.SortTypeUiState.RANKING_ROMANCE
                ROMANCE_FANTASY -> ListOptions.SortTypeUiState.RANKING_ROMANCE_FANTASY
                FANTASY -> ListOptions.SortTypeUiState.RANKING_FANTASY
                MODERN_FANTASY -> ListOptions.SortTypeUiState.RANKING_MODERN_FANTASY
                MARTIALARTS -> ListOptions.SortTypeUiState.RANKING_MARTIALARTS
            }
        }
    }
}
