package com.naver.series.data.model.search

import kotlinx.serialization.Serializable

/**
 * 검색 장르 및 태그 응답 데이터 모델
 */
@Serializable
data class SearchGenreTagResponse(
    val genreList: List<SearchGenreResponse>,
    val tagList: List<SearchTagResponse>,
)
