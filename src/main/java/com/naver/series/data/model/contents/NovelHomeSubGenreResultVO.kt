/*
 * Deserializes a GenreVO list from the JSON key novelGenreTypeList and exposes it as
 * HomeSubGenreResultVO's genreTypeList.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.contents.genre.GenreVO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property has no default, so decoding fails when the novelGenreTypeList key is absent.
 */
@Serializable
data class NovelHomeSubGenreResultVO(
    @SerialName("novelGenreTypeList")
    override val genreTypeList: List<GenreVO>
) : HomeSubGenreResultVO
