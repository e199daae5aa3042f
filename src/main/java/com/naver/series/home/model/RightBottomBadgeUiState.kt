/*
 * Turns the domain right-bottom badge into a thumbnail badge drawable, with NONE mapped to an
 * empty drawable.
 */
package com.naver.series.home.model

import androidx.annotation.DrawableRes
import com.naver.series.R
import com.naver.series.domain.model.badge.RightBottomBadge

enum class RightBottomBadgeUiState(@DrawableRes override val badgeResId: Int) : ThumbnailBadgeUiState {
    SERIES_EDITION(R.drawable.ic_thumb_bottom_seriesedition),

    NONE(R.drawable.ic_empty);

    companion object {
        /**
         * The when has no else branch and covers every constant, so a new RightBottomBadge
         * constant fails compilation until it is mapped here.
         */
        fun fromRightBottomBadge(badge: RightBottomBadge): RightBottomBadgeUiState {
            return when (badge) {
                RightBottomBadge.SERIES_EDITION -> SERIES_EDITION
                RightBottomBadge.NONE -> NONE
            }
        }
    }
}
