/*
 * Serializable comic genre result whose inherited genreTypeList simply returns the decoded
 * comicGenreTypeList.
 */
package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable

@Serializable
data class ComicHomeSubGenreResult(
    val comicGenreTypeList: List<GenreVO>
) : HomeSubGenreResult() {
    override val genreTypeList: List<GenreVO>
        get() = comicGenreTypeList
}
