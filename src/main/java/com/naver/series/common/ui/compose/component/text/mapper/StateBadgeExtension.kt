/*
 * Maps a state badge to its inline text badge. NEW, IN and UP each have one, and null or any other
 * badge gets none.
 */
package com.naver.series.common.ui.compose.component.text.mapper

import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.domain.model.badge.StateBadge

fun StateBadge?.toStateBadgeInlineContents(): SeriesTextInlineContents? = when (this) {
    StateBadge.NEW -> SeriesTextInlineContents.EXTRA_NEW
    StateBadge.IN -> SeriesTextInlineContents.EXTRA_IN
    StateBadge.UP -> SeriesTextInlineContents.EXTRA_UP
    else -> null
}
