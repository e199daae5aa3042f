package com.naver.series.domain.model.event

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.common.PreferredFilter

/**
 * Recursive: eventBannerContentList and OnlyYouEventBanner.list hold further EventBannerList
 * values, and every list here may be null.
 */
data class EventBannerList(
    val serviceType: ServiceType,
    val selectedPreferredGenreType: String?,
    val preferredFilterList: List<PreferredFilter>?,
    val onlyYouEventBanner: OnlyYouEventBanner?,
    val eventBannerContentList: List<EventBannerList>?,
) {

    /**
     * Title, description and list may each be null independently.
     */
    data class OnlyYouEventBanner(
        val title: String?,
        val description: String?,
        val list: List<EventBannerList>?,
    )
}
