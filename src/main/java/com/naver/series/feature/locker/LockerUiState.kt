package com.naver.series.feature.locker

/**
 * 서재 튜토리얼 노출 여부를 담는 UI 상태.
 */
data class LockerUiState(
    val hasShownLockerTutorial: Boolean,
)
