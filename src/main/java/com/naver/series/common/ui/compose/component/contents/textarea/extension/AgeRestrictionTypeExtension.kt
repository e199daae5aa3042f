/*
 * Maps a nullable age restriction to the title's adult badge, and only the two restriction
 * subtypes checked below produce one.
 */
package com.naver.series.common.ui.compose.component.contents.textarea.extension

import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties.Item
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction

fun AgeRestriction?.toContentsTextAreaTitleAdultBadge(): Item.Title.AdultBadge? {
    // Null, or any other subtype, reaches else and gives no badge.
    return when (this) {
        is AgeRestriction.SelfRestriction -> {
            Item.Title.AdultBadge.SELF_RESTRICTION
        }
        is AgeRestriction.AppointedRestriction -> {
            Item.Title.AdultBadge.APPOINTED_RESTRICTION
        }
        else -> null
    }
}
