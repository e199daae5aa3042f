/*
 * Lists the icons and spacers that can be embedded inline in text. Each entry has a drawable, a
 * box size in dp and an optional composable tint. Icon entries read their tint from a per-badge
 * object that uses LocalSeriesColor, so the tint can only be resolved during composition.
 */
package com.naver.series.common.ui.compose.component.text

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.R

/**
 * Inline icons SeriesText knows by enum name (appendInlineContent(entry.name)). SPACE_* have no
 * image and only reserve horizontal space.
 */
enum class SeriesTextInlineContents(
    @DrawableRes val resId: Int?,
    val width: Dp,
    val height: Dp,
    val getTintColor: (@Composable () -> Color)? = null,
) {
    ADULT_APPOINTED_RESTRICTION(R.drawable.ic_textbadge_19, 16.dp, 16.dp, { AdultAppointedRestrictionBadgeTint.resolveColor() }),
    ADULT_SELF_RESTRICTION(R.drawable.ic_textbadge_adults, 16.dp, 16.dp, { AdultSelfRestrictionBadgeTint.resolveColor() }),
    EXTRA_NEW(R.drawable.ic_textbadge_new, 16.dp, 16.dp, { ExtraNewBadgeTint.resolveColor() }),
    EXTRA_UP(R.drawable.ic_textbadge_up, 16.dp, 16.dp, { ExtraUpBadgeTint.resolveColor() }),
    EXTRA_IN(R.drawable.ic_textbadge_in, 16.dp, 16.dp, { ExtraInBadgeTint.resolveColor() }),
    /**
     * Spacers have no drawable and no tint; the width sets the gap, and the 1.dp height only gives
     * the placeholder a box.
     */
    SPACE_2(null, 2.dp, 1.dp),
    SPACE_4(null, 4.dp, 1.dp),
}
