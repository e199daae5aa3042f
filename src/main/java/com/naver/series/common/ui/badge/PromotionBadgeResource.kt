/*
 * Maps each domain PromotionBadge value onto a thumbnail badge drawable, with NONE carrying 0 as
 * its id. The when has no else, so a new PromotionBadge value must be added here before the code
 * compiles.
 */
package com.naver.series.common.ui.badge

import androidx.annotation.DrawableRes

import com.naver.series.common.ui.R
import com.naver.series.domain.model.badge.PromotionBadge

enum class PromotionBadgeResource(@DrawableRes override val badgeResId: Int) :
    ThumbnailBadgeResource {

    CONTEST(R.drawable.ic_thumb_top_cup),
    SUPER_CASTING(R.drawable.badge_supercasting),
    NONE(0),
    ;

    companion object {

        fun fromPromotionBadge(promotionBadge: PromotionBadge) = when (promotionBadge) {

            PromotionBadge.CONTEST -> CONTEST

            PromotionBadge.SUPER_CASTING -> SUPER_CASTING


            PromotionBadge.NONE -> NONE
        }
    }
}
