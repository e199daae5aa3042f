package com.naver.series.data.model.contents.genre

import genre.GenreTypeListResult
import kotlinx.serialization.Serializable

@Serializable
data class ComicHomeSubGenreResult(
    val comicGenreTypeList: List<GenreVO>
) : GenreTypeListResult() {
    /**
     * Hands back the comic list through the shared getGenreTypeList accessor, as the same list
     * reference.
     */
    override fun getGenreTypeList(): List<GenreVO> {
        return comicGenreTypeList
    }
}
