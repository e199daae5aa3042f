/*
 * Maps a nullable state badge to the title's extra badge, pairing the NEW, IN and UP entries one
 * to one.
 */
package com.naver.series.common.ui.compose.component.contents.textarea.extension

import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties.Item
import com.naver.series.domain.model.badge.StateBadge

fun StateBadge?.toContentsTextAreaTitleExtraBadge(): Item.Title.ExtraBadge? {
    // Null, or any other entry, yields no badge.
    return when (this) {
        StateBadge.NEW -> Item.Title.ExtraBadge.NEW
        StateBadge.IN -> Item.Title.ExtraBadge.IN
        StateBadge.UP -> Item.Title.ExtraBadge.UP
        else -> null
    }
}
