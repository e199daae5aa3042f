/*
 * Contract for UI state that supplies an integer badgeResId.
 */
package com.naver.series.home.model

interface ThumbnailBadgeUiState {

    val badgeResId: Int

}
