/*
 * Serializable result whose novel genre list is exposed through the genreTypeList property
 * declared by HomeSubGenreResult.
 */
package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable

@Serializable
data class NovelHomeSubGenreResult(
    val novelGenreTypeList : List<GenreVO>
) : HomeSubGenreResult() {
    /**
     * Returns the same list object held in novelGenreTypeList rather than a copy.
     */
    override val genreTypeList: List<GenreVO>
        get() = novelGenreTypeList
}
