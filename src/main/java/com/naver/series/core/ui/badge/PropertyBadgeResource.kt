/*
 * Maps PropertyBadge values onto thumbnail drawables, with several badges collapsing to NONE and
 * its NONE_BADGE id.
 */
package com.naver.series.core.ui.badge

import androidx.annotation.DrawableRes
import com.naver.series.core.ui.R
import com.naver.series.domain.model.badge.PropertyBadge

enum class PropertyBadgeResource(
    @field:DrawableRes
    override val badgeResId: Int
) : ThumbnailBadgeResource {
    HOURLY_FREE(R.drawable.ic_thumb_property_freepass),
    OTTOCOU(R.drawable.ic_thumb_property_10free),
    TIMEDEAL(R.drawable.ic_thumb_property_timedeal),
    NONE(NONE_BADGE);

    companion object {
        /**
         * The when covers every constant without else, so a new PropertyBadge value stops
         * compiling until it gets a branch; setSupportedThumbnailBadge still shows the view for
         * results mapped to NONE.
         */
        fun fromPropertyBadge(badge: PropertyBadge): PropertyBadgeResource =
            when (badge) {
                PropertyBadge.HOURLY_FREE -> HOURLY_FREE
                PropertyBadge.OTTOCOU -> OTTOCOU
                PropertyBadge.TIMEDEAL -> TIMEDEAL
                // FREESERIAL and ADVERTISEMENT_REWARD have no thumbnail drawable here, so they share
                // NONE and its NONE_BADGE id.
                PropertyBadge.FREESERIAL -> NONE
                PropertyBadge.ADVERTISEMENT_REWARD -> NONE
                PropertyBadge.NONE -> NONE
            }
    }
}
