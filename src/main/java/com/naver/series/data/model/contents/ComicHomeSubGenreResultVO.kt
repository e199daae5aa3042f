package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.genre.GenreVO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 장르바 request 결과 VO
 */
@Serializable
data class ComicHomeSubGenreResultVO(
    @SerialName("comicGenreTypeList")
    override val genreTypeList: List<GenreVO>
) : HomeSubGenreResultVO
