/*
 * Maps a content's age restriction to the inline badge shown in series text. Self and appointed
 * restrictions each get an adult badge, while null or any other restriction gets no badge.
 */
package com.naver.series.common.ui.compose.component.text.mapper

import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

fun AgeRestriction?.toAgeRestrictionInlineContents(): SeriesTextInlineContents? = when (this) {
    is AgeRestriction.SelfRestriction -> SeriesTextInlineContents.ADULT_SELF_RESTRICTION
    is AgeRestriction.AppointedRestriction -> SeriesTextInlineContents.ADULT_APPOINTED_RESTRICTION
    else -> null
}
