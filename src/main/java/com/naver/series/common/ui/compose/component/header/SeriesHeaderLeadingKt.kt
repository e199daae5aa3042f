/*
 * Flattens each SeriesHeaderLeading variant into one plain string. Colors, enabled flags, click
 * handlers and endContent are dropped.
 */
@file:JvmName("SeriesHeaderLeadingKt")

package com.naver.series.common.ui.compose.component.header

internal fun SeriesHeaderLeading.toDisplayText(): String {
    return when (this) {
        is SeriesHeaderLeading.Default -> text
        is SeriesHeaderLeading.Action -> text
        is SeriesHeaderLeading.Emphasis -> {
            // For example, `Emphasis("New", "3", emphasisFirst = false)` gives "3 New".
            if (emphasisFirst) {
                "$emphasisText $secondaryText"
            } else {
                "$secondaryText $emphasisText"
            }
        }
        is SeriesHeaderLeading.Tab -> items.getOrNull(selectedIndex).orEmpty()
        is SeriesHeaderLeading.Subtitle -> "$title $subtitle"
        is SeriesHeaderLeading.Styled -> spans.joinToString(separator = "") { it.text }
        is SeriesHeaderLeading.Control -> ""
    }
}
