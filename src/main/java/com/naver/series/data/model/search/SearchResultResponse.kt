package com.naver.series.data.model.search

import com.naver.series.data.model.contents.ContentsVO
import kotlinx.serialization.Serializable

/**
 * 검색 결과 응답 데이터 모델
 */
@Serializable
data class SearchResultResponse(
    val contentsList: List<ContentsVO>,
    val hasMore: Boolean,
)
