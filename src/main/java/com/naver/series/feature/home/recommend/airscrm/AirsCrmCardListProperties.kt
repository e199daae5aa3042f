package com.naver.series.feature.home.recommend.airscrm

/**
 * Cards shown by AirsCrmCardList, one pager page per entry.
 */
data class AirsCrmCardListProperties(
    val list: List<AirsCrmUiState>,
)
