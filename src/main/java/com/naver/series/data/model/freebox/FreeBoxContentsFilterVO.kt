/*
 * Carries genre, sort and filter option lists, serializable through kotlinx.serialization.
 */
package com.naver.series.data.model.freebox

import com.naver.series.data.model.common.RemoteSortTypeVO
import com.naver.series.data.model.contents.genre.GenreVO
import kotlinx.serialization.Serializable

/**
 * Each list may be null, and filter types reuse the sort-type model.
 */
@Serializable
class FreeBoxContentsFilterVO(
    val genreList : List<GenreVO>?,
    val sortTypeList : List<RemoteSortTypeVO>?,
    val filterTypeList : List<RemoteSortTypeVO>?
)
