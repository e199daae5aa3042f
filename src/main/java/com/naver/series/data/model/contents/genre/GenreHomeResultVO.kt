package com.naver.series.data.model.contents.genre

import com.naver.series.data.model.contents.NovelComixItemVO
import kotlinx.serialization.Serializable

/**
 * 장르홈 데이터 모델
 */
@Serializable
data class GenreHomeResultVO(
    val contentsList: List<NovelComixItemVO>
)
