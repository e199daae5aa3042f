/*
 * Maps StateBadge onto text badge drawables for NEW, UP and IN. Null and any other state fall to
 * NONE through else, so unlike the other mappers a new StateBadge value compiles unmapped.
 */
package com.naver.series.core.ui.badge

import androidx.annotation.DrawableRes
import com.naver.series.core.ui.R
import com.naver.series.domain.model.badge.StateBadge

enum class StateBadgeResource(
    @field:DrawableRes override val badgeResId: Int
) : ThumbnailBadgeResource {
    NEW(R.drawable.ic_textbadge_new),
    UP(R.drawable.ic_textbadge_up),
    IN(R.drawable.ic_textbadge_in),
    NONE(NONE_BADGE);

    companion object {
        fun fromBadge(badge: StateBadge?): StateBadgeResource =
            when (badge) {
                StateBadge.NEW -> NEW
                StateBadge.UP -> UP
                StateBadge.IN -> IN
                else -> NONE
            }
    }
}
