/*
 * Holds what the detail info screen binds; the defaults show blank text, a hidden synopsis, no
 * tags and genreNo -1.
 */
package com.naver.series.contentsintro.contentsinfo

import com.naver.series.domain.model.contents.genre.Tag

data class ContentsDetailInfoUiState(
    val contentsTitle: String = "",
    val displayAuthorName: String = "",
    val displayPublisherName: String = "",
    val ageRestrictionDescription: String? = null,
    val synopsis: String? = null,
    val hashTag: List<Tag>? = null,
    val genreNo: Int = -1
)
