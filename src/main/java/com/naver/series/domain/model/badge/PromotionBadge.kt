/*
 * Promotion badge kinds usable wherever a ThumbnailBadge is expected.
 */
package com.naver.series.domain.model.badge

import androidx.annotation.Keep

@Keep
enum class PromotionBadge : ThumbnailBadge {
    CONTEST,
    SUPER_CASTING,
    NONE
}
