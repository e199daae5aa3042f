/*
 * Chooses the adult badge drawable: an appointed restriction gives ic_textbadge_19, a self
 * restriction gives ic_textbadge_adults, and anything else, null included, gives NONE_BADGE.
 * Appointed is checked first, so it wins when both flags are set.
 */
package com.naver.series.core.ui.badge

import androidx.annotation.DrawableRes
import com.naver.series.core.ui.R
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType

@DrawableRes
fun getAdultBadgeResourceId(restriction: AgeRestrictionType?): Int {
    return getAdultBadgeResourceId(
        restriction is AgeRestrictionType.AppointedRestriction,
        restriction is AgeRestrictionType.SelfRestriction
    )
}

@DrawableRes
fun getAdultBadgeResourceId(isAppointedRestriction: Boolean, isSelfRestriction: Boolean) = when {
    isAppointedRestriction -> R.drawable.ic_textbadge_19
    isSelfRestriction -> R.drawable.ic_textbadge_adults
    else -> NONE_BADGE
}
