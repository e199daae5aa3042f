/*
 * Maps each PromotionBadge one to one onto a thumbnail drawable, with NONE carrying NONE_BADGE.
 * The when has no else, so a new PromotionBadge constant needs its own branch.
 */
package com.naver.series.core.ui.badge

import androidx.annotation.DrawableRes
import com.naver.series.core.ui.R
import com.naver.series.domain.model.badge.PromotionBadge

enum class PromotionBadgeResource(
    @field:DrawableRes override val badgeResId: Int
) : ThumbnailBadgeResource {
    CONTEST(R.drawable.ic_thumb_top_cup),
    SUPER_CASTING(R.drawable.badge_supercasting),
    NONE(NONE_BADGE);

    companion object {
        fun fromBadge(badge: PromotionBadge): PromotionBadgeResource =
            when (badge) {
                PromotionBadge.CONTEST -> CONTEST
                PromotionBadge.SUPER_CASTING -> SUPER_CASTING
                PromotionBadge.NONE -> NONE
            }
    }
}
