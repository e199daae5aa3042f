package com.naver.series.common.ui.compose.component.grid

import com.naver.series.common.ui.compose.component.contents.SeriesContentsProperties
import com.naver.series.common.ui.compose.component.header.SeriesHeaderState

/**
 * 그리드 컨텐츠 리스트에 사용할 아이템 지연 로딩 설계 정보 클래스
 */
data class SeriesGridContentsListProperties(
    val headerState: SeriesHeaderState?,
    val itemCount: Int,
    val getItem: (index: Int) -> SeriesContentsProperties
)
