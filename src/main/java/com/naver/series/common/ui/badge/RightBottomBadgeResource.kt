/*
 * Maps the domain RightBottomBadge to the drawable for a thumbnail's bottom-right corner. NONE
 * holds resource id 0, meaning no image.
 */
package com.naver.series.common.ui.badge

import androidx.annotation.DrawableRes
import com.naver.series.common.ui.R
import com.naver.series.domain.model.badge.RightBottomBadge

enum class RightBottomBadgeResource(
    @DrawableRes override val badgeResId: Int
) : ThumbnailBadgeResource {

    SERIES_EDITION(R.drawable.ic_thumb_bottom_seriesedition),
    NONE(0);

    companion object {
        fun fromBadge(badge: RightBottomBadge): RightBottomBadgeResource {
            // The when is exhaustive, so adding a RightBottomBadge value forces a mapping here.
            return when (badge) {
                RightBottomBadge.SERIES_EDITION -> SERIES_EDITION
                RightBottomBadge.NONE -> NONE
            }
        }
    }
}
