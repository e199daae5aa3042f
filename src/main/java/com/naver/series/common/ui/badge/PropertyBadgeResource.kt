/*
 * Translates domain property badges into drawables for thumbnail overlays. fromBadge picks one
 * constant per PropertyBadge value, and callers read that constant's badgeResId.
 */
package com.naver.series.common.ui.badge

import androidx.annotation.DrawableRes
import com.naver.series.common.ui.R
import com.naver.series.domain.model.badge.PropertyBadge

enum class PropertyBadgeResource(
    @DrawableRes override val badgeResId: Int
) : ThumbnailBadgeResource {

    HOURLY_FREE(R.drawable.ic_thumb_property_freepass),
    OTTOCOU(R.drawable.ic_thumb_property_10free),
    TIMEDEAL(R.drawable.ic_thumb_property_timedeal),
    ADVERTISEMENT_REWARD(R.drawable.ic_propertybadge_adfree),
    /**
     * 0 is never a valid Android resource id, so NONE means no drawable is shown.
     */
    NONE(0);

    companion object {
        fun fromBadge(badge: PropertyBadge): PropertyBadgeResource {
            // The when is exhaustive, so a new PropertyBadge value won't compile until it is
            // mapped here. FREESERIAL shares NONE and draws nothing.
            return when (badge) {
                PropertyBadge.HOURLY_FREE -> HOURLY_FREE
                PropertyBadge.OTTOCOU -> OTTOCOU
                PropertyBadge.TIMEDEAL -> TIMEDEAL
                PropertyBadge.ADVERTISEMENT_REWARD -> ADVERTISEMENT_REWARD
                PropertyBadge.FREESERIAL -> NONE
                PropertyBadge.NONE -> NONE
            }
        }
    }
}
