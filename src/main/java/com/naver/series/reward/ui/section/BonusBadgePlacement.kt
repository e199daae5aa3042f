package com.naver.series.reward.ui.section

/**
 * 보너스 뱃지 위치 계산을 위한 모델.
 */
internal data class BonusBadgePlacement(
    val anchor: BonusBadgeAnchor,
    val xOffsetDp: Int,
    val yOffsetDp: Int,
)
