/*
 * Holds the banner data for one service type: an optional selected preferred genre with its filter
 * options, an optional separate banner group and the general banner contents.
 */
package com.naver.series.domain.model.event

import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.common.PreferredFilter

/**
 * Every list here may be null.
 */
data class EventBannerList(
    val serviceType: ServiceType,
    val selectedPreferredGenreType: String?,
    val preferredFilterList: List<PreferredFilter>?,
    val onlyYouEventBanner: OnlyYouEventBanner?,
    val eventBannerContentList: List<EventBannerContent>?,
) {

    /**
     * Keeps a titled, described set of banner contents apart from the main banner list.
     */
    data class OnlyYouEventBanner(
        val title: String?,
        val description: String?,
        val list: List<EventBannerContent>?,
    )
}
