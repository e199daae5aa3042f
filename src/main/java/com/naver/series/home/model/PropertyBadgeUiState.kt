/*
 * Turns domain property badges into thumbnail drawable states. Domain values without an image of
 * their own collapse into NONE.
 */
package com.naver.series.home.model

import androidx.annotation.DrawableRes
import com.naver.series.R
import com.naver.series.domain.model.badge.PropertyBadge

enum class PropertyBadgeUiState(@get:DrawableRes override val badgeResId: Int) : ThumbnailBadgeUiState {
    HOURLY_FREE(R.drawable.ic_thumb_property_freepass),
    OTTOCOU(R.drawable.ic_thumb_property_10free),
    TIMEDEAL(R.drawable.ic_thumb_property_timedeal),
    /**
     * A shared fallback for three domain values, all rendered with the empty drawable.
     */
    NONE(R.drawable.ic_empty);

    companion object {
        fun fromPropertyBadge(badge: PropertyBadge): PropertyBadgeUiState =
            when (badge) {
                PropertyBadge.HOURLY_FREE -> HOURLY_FREE
                PropertyBadge.OTTOCOU -> OTTOCOU
                PropertyBadge.TIMEDEAL -> TIMEDEAL
                PropertyBadge.FREESERIAL -> NONE
                PropertyBadge.ADVERTISEMENT_REWARD -> NONE
                PropertyBadge.NONE -> NONE
            }
    }
}
