/*
 * Converts a nullable StateBadge into the matching text-badge drawable, falling back to NONE with
 * resource id 0.
 */
package com.naver.series.common.ui.badge

import androidx.annotation.DrawableRes
import com.naver.series.common.ui.R
import com.naver.series.domain.model.badge.StateBadge

enum class StateBadgeResource(
    @DrawableRes override val badgeResId: Int
) : ThumbnailBadgeResource {

    NEW(R.drawable.ic_textbadge_new),
    UP(R.drawable.ic_textbadge_up),
    IN(R.drawable.ic_textbadge_in),
    NONE(0);

    companion object {
        fun fromBadge(badge: StateBadge?): StateBadgeResource {
            // The else branch catches null and any StateBadge value not listed, so new values map
            // to NONE without a compile error.
            return when (badge) {
                StateBadge.NEW -> NEW
                StateBadge.UP -> UP
                StateBadge.IN -> IN
                else -> NONE
            }
        }
    }
}
