/*
 * Maps RightBottomBadge onto a thumbnail drawable: SERIES_EDITION gets its own image and NONE
 * keeps NONE_BADGE. A new RightBottomBadge value needs a branch here, since the when has no else.
 */
package com.naver.series.core.ui.badge

import androidx.annotation.DrawableRes
import com.naver.series.core.ui.R
import com.naver.series.domain.model.badge.RightBottomBadge

enum class RightBottomBadgeResource(
    @field:DrawableRes override val badgeResId: Int
) : ThumbnailBadgeResource {
    SERIES_EDITION(R.drawable.ic_thumb_bottom_seriesedition),
    NONE(NONE_BADGE);

    companion object {
        fun fromRightBottomBadge(badge: RightBottomBadge): RightBottomBadgeResource =
            when(badge) {
                RightBottomBadge.SERIES_EDITION -> SERIES_EDITION
                RightBottomBadge.NONE -> NONE
            }
    }
}
