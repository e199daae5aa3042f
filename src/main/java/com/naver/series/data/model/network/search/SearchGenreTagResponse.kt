package com.naver.series.data.model.network.search

import kotlinx.serialization.Serializable

/**
 * 시리즈 : 검색 > 태그 장르
 */
@Serializable
data class SearchGenreTagResponse(
    val genreList: List<SearchGenreResponse>,
    val tagList: List<SearchTagResponse>
)
