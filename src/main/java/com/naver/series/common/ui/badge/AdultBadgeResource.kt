/*
 * Picks the adult badge drawable for an age restriction and returns 0 when no badge applies, so
 * callers can filter that case out.
 */
package com.naver.series.common.ui.badge

import androidx.annotation.DrawableRes

import com.naver.series.common.ui.R
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

@DrawableRes
fun getAdultBadgeResId(ageRestriction: AgeRestriction?) = selectBadgeResId(
    ageRestriction is AgeRestriction.AppointedRestriction,
    ageRestriction is AgeRestriction.SelfRestriction
)

@DrawableRes
fun selectBadgeResId(
    isAppointedRestriction: Boolean,
    isSelfRestriction: Boolean
) = when {
    isAppointedRestriction -> R.drawable.ic_textbadge_19
    isSelfRestriction -> R.drawable.ic_textbadge_adults
    else -> 0
}
