package com.naver.series.domain.model.event

// 이벤트 섹션 그룹 레이아웃
enum class ContentsGroupLayout {

    /**
     * One of only two layouts; a when expression over this enum must cover both.
     */
    THUMBNAIL,

    GRID
}
