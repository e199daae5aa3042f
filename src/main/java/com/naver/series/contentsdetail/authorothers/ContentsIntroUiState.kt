package com.naver.series.contentsdetail.authorothers

import com.naver.series.common.model.TagItem

/**
 * 콘텐츠 정보 ( + 작품 소개 + 해시태그 ) 를 위한 UI state
 */
data class ContentsIntroUiState(
    val contentsTitle: String = "",
    val displayAuthorName: String = "",
    val displayPublisherName: String = "",
    val ageRestrictionDescription: String? = null, // 연령제한 문구
    val synopsisTitle: String? = null,
    val synopsis: String? = null,
    val hashTag: List<TagItem>? = null,
    val genreNo: Int = -1,
)
