/*
 * Maps domain promotion badges to the drawable resources shown on thumbnails, one state per domain
 * value.
 */
package com.naver.series.home.model

import androidx.annotation.DrawableRes
import com.naver.series.R
import com.naver.series.domain.model.badge.PromotionBadge

enum class PromotionBadgeUiState(@get:DrawableRes override val badgeResId: Int) : ThumbnailBadgeUiState {
    CONTEST(R.drawable.ic_thumb_top_cup),
    SUPER_CASTING(R.drawable.badge_supercasting),
    NONE(R.drawable.ic_empty);

    companion object {
        fun fromBadge(badge: PromotionBadge): PromotionBadgeUiState =
            when (badge) {
                PromotionBadge.CONTEST -> PromotionBadgeUiState.CONTEST
                PromotionBadge.SUPER_CASTING -> PromotionBadgeUiState.SUPER_CASTING
                PromotionBadge.NONE -> PromotionBadgeUiState.NONE
            }
    }
}
