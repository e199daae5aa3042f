/*
 * Returns the whole SubGenre list in one suspend call with no parameters.
 */
package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.genre.SubGenre

interface ExclusiveGenreRepository {
    suspend fun getGenreList(): List<SubGenre>
}
