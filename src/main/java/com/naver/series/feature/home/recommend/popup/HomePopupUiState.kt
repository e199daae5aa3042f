/*
 * Models the home popup's state: Loading before data arrives, Loaded with the front banners, push
 * setting flags and the doNotShowEventPushPopupUntil value, or Error with its cause.
 */
package com.naver.series.feature.home.recommend.popup

import com.naver.series.domain.model.recommend.FrontBanner

sealed interface HomePopupUiState {
    data object Loading: HomePopupUiState
    data class Loaded(
        val frontBannerList: List<FrontBanner>?,
        val eventPushSettings: Boolean,
        val osNotificationSetting: Boolean,
        val doNotShowEventPushPopupUntil: Long
    ): HomePopupUiState
    data class Error(val cause: Throwable): HomePopupUiState
}
