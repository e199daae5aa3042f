/*
 * Models the genre menu screen's three states: loading, a loaded menu list, or a failure carrying
 * its error.
 */
package com.naver.series.home.comic.genres

import com.naver.series.domain.model.contents.genre.GenreMenu

sealed class GenreMenuUiState {
    object Loading : GenreMenuUiState()
    data class Success(val menuList: List<GenreMenu>) : GenreMenuUiState()
    data class Failure(val error: Throwable) : GenreMenuUiState()
}
