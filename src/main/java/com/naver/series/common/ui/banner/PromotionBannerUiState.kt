/*
 * A marker sealed type for promotion banner states; it declares no members.
 */
package com.naver.series.common.ui.banner

sealed interface PromotionBannerUiState
