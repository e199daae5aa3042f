/*
 * Describes the states a genre collection screen can be in: loading, loaded with its sub-genre
 * list, failed with an error, access denied, or awaiting adult appointed agreement.
 */
package com.naver.series.feature.collection.genre

import com.naver.series.domain.model.genre.SubGenre

sealed class GenreCollectionUiState {

    object Loading : GenreCollectionUiState()
    data class Loaded(
        val subGenreList: List<SubGenre>
    ) : GenreCollectionUiState()

    data class Failed(
        val error: Throwable
    ) : GenreCollectionUiState()

    object AccessDenied : GenreCollectionUiState()
    object RequireAdultAppointedAgreement : GenreCollectionUiState()
}
