package com.naver.series.data.model.contents.genre

import kotlinx.serialization.Serializable
import result.GenreTypeResult

@Serializable
data class NovelHomeSubGenreResult(
    val novelGenreTypeList : List<GenreVO>
) : GenreTypeResult() {
    /**
     * This getter has no backing field, so only novelGenreTypeList is serialized.
     */
    override val genreTypeList: List<GenreVO>
        get() = novelGenreTypeList
}
