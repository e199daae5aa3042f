package com.naver.series.feature.search

import com.naver.series.domain.model.search.SearchGenreTag

/**
 * [query]가 일치하는 장르/태그 검색 결과([genreTag])를 갖고 있다.
 */
data class SearchGenreTagResult(
    val query: String,
    val genreTag: SearchGenreTag
)
