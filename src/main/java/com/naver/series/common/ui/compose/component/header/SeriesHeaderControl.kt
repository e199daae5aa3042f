package com.naver.series.common.ui.compose.component.header

import kotlinx.collections.immutable.ImmutableList

/**
 * 섹션 헤더에서 사용할 컨트롤 설정이다.
 */
sealed class SeriesHeaderControl {
    /** 수량 텍스트와 선택적 정렬을 표시한다. */
    data class Quantity(
        val countText: String,
        val sort: Sort?,
    ) : SeriesHeaderControl()

    /** 접기/펼치기 토글을 제공한다. */
    data class ExpandCollapse(
        val expanded: Boolean,
        val enabled: Boolean = true,
        val onClick: () -> Unit,
    ) : SeriesHeaderControl()

    /** 현재 정렬 라벨과 옵션 선택을 제공한다. */
    data class Sort(
        val selectedLabel: String,
        val options: ImmutableList<String>,
        val expanded: Boolean,
        val onExpandedChange: (Boolean) -> Unit,
        val onSelect: (String) -> Unit,
    ) : SeriesHeaderControl()

    /** 토글 가능한 필터 상태를 제공한다. */
    data class Filter(
        val label: String,
        val checked: Boolean,
        val enabled: Boolean = true,
        val onCheckedChange: (Boolean) -> Unit,
    ) : SeriesHeaderControl()

    /** 클릭 가능한 정렬 동작을 제공한다. */
    data class Order(
        val label: String,
        val enabled: Boolean = true,
        val onClick: () -> Unit,
    ) : SeriesHeaderControl()
}
