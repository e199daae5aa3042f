package com.naver.series.data.model.contents.event

import kotlinx.serialization.Serializable

/**
 * 이벤트 더보기 결과
 * @param genreNo 장르번호
 */
@Serializable
data class EventMoreVO(
    val serviceType: String,
    val eventFilterType: String,
    val genreNo: Int?,
)
