/*
 * Defines a fixed set of text styles, each pairing a font size and a line height in sp with a font
 * weight. The short-named entries (H, BODY, CAPTION) set only size and height. The others put size
 * and weight in the name, and the comment above each group gives its size and line height. Nothing
 * here builds a TextStyle, so callers read the three properties themselves.
 */
package com.naver.series.common.ui.compose.component.text

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * fontWeight defaults to FontWeight.Normal, which equals FontWeight(400), so a size-only entry
 * matches the _400 entry with the same size and line height.
 */
enum class SeriesTextAppearance(
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val fontWeight: FontWeight = FontWeight.Normal,
) {
    /**
     * These entries step down 1sp at a time, from 21 to 17, with line height equal to font size,
     * so wrapped lines get no extra leading.
     */
    H1(fontSize = 21.sp, lineHeight = 21.sp),
    H2(fontSize = 20.sp, lineHeight = 20.sp),
    H3(fontSize = 19.sp, lineHeight = 19.sp),
    H4(fontSize = 18.sp, lineHeight = 18.sp),
    H5(fontSize = 17.sp, lineHeight = 17.sp),

    /**
     * Body line heights exceed font size; for example, BODY1 at 16/20 adds 4sp. BODY2 at 15/18 is
     * shorter than BODY_15_400 at 15/20, so the two are not interchangeable.
     */
    BODY1(fontSize = 16.sp, lineHeight = 20.sp),

    BODY2(fontSize = 15.sp, lineHeight = 18.sp),

    BODY3(fontSize = 14.sp, lineHeight = 18.sp),

    BODY4(fontSize = 13.sp, lineHeight = 16.sp),

    /**
     * CAPTION4 at 9/12 has the same values as CAPTION_9_400, yet the two stay distinct enum
     * constants and compare unequal.
     */
    CAPTION1(fontSize = 12.sp, lineHeight = 16.sp),
    CAPTION2(fontSize = 11.sp, lineHeight = 14.sp),

    CAPTION3(fontSize = 10.sp, lineHeight = 12.sp),

    CAPTION4(fontSize = 9.sp, lineHeight = 12.sp),

    CAPTION5(fontSize = 8.sp, lineHeight = 10.sp),

    // Caption (9/12)
    CAPTION_9_400(fontSize = 9.sp, lineHeight = 12.sp, fontWeight = FontWeight(400)),
    /**
     * The trailing number goes straight to FontWeight, which accepts only 1 to 1000, so an entry
     * outside that range throws when the enum class initializes.
     */
    CAPTION_9_500(fontSize = 9.sp, lineHeight = 12.sp, fontWeight = FontWeight(500)),
    CAPTION_9_700(fontSize = 9.sp, lineHeight = 12.sp, fontWeight = FontWeight(700)),

    // Caption (10/13)
    CAPTION_10_400(fontSize = 10.sp, lineHeight = 13.sp, fontWeight = FontWeight(400)),
    CAPTION_10_500(fontSize = 10.sp, lineHeight = 13.sp, fontWeight = FontWeight(500)),
    CAPTION_10_700(fontSize = 10.sp, lineHeight = 13.sp, fontWeight = FontWeight(700)),

    // Caption (11/14)
    CAPTION_11_400(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight(400)),
    CAPTION_11_500(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight(500)),
    CAPTION_11_700(fontSize = 11.sp, lineHeight = 14.sp, fontWeight = FontWeight(700)),

    // Caption (12/15)
    CAPTION_12_400(fontSize = 12.sp, lineHeight = 15.sp, fontWeight = FontWeight(400)),
    CAPTION_12_500(fontSize = 12.sp, lineHeight = 15.sp, fontWeight = FontWeight(500)),
    CAPTION_12_700(fontSize = 12.sp, lineHeight = 15.sp, fontWeight = FontWeight(700)),

    // Title (13/17)
    TITLE_13_400(fontSize = 13.sp, lineHeight = 17.sp, fontWeight = FontWeight(400)),
    TITLE_13_500(fontSize = 13.sp, lineHeight = 17.sp, fontWeight = FontWeight(500)),
    TITLE_13_700(fontSize = 13.sp, lineHeight = 17.sp, fontWeight = FontWeight(700)),

    // Title (14/19)
    TITLE_14_400(fontSize = 14.sp, lineHeight = 19.sp, fontWeight = FontWeight(400)),
    TITLE_14_500(fontSize = 14.sp, lineHeight = 19.sp, fontWeight = FontWeight(500)),
    TITLE_14_700(fontSize = 14.sp, lineHeight = 19.sp, fontWeight = FontWeight(700)),

    // Title (15/20)
    TITLE_15_400(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight(400)),
    TITLE_15_500(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight(500)),
    TITLE_15_700(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight(700)),

    // Title (16/22, 17/23, 18/24)
    TITLE_16_500(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight(500)),
    /**
     * Sizes 16 to 18 have only 500 and 700 variants; for weight 400 at 16/22, the matching entry
     * is BODY_16_400.
     */
    TITLE_16_700(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight(700)),
    TITLE_17_500(fontSize = 17.sp, lineHeight = 23.sp, fontWeight = FontWeight(500)),
    TITLE_17_700(fontSize = 17.sp, lineHeight = 23.sp, fontWeight = FontWeight(700)),
    TITLE_18_500(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight(500)),
    TITLE_18_700(fontSize = 18.sp, lineHeight = 24.sp, fontWeight = FontWeight(700)),

    // Body (13/17)
    BODY_13_400(fontSize = 13.sp, lineHeight = 17.sp, fontWeight = FontWeight(400)),
    // Body (14/19)
    BODY_14_400(fontSize = 14.sp, lineHeight = 19.sp, fontWeight = FontWeight(400)),
    // Body (15/20)
    BODY_15_400(fontSize = 15.sp, lineHeight = 20.sp, fontWeight = FontWeight(400)),
    // Body (16/22)
    BODY_16_400(fontSize = 16.sp, lineHeight = 22.sp, fontWeight = FontWeight(400)),

    // Heading (19/25)
    HEADING_19_700(fontSize = 19.sp, lineHeight = 25.sp, fontWeight = FontWeight(700)),
    // Heading (20/26)
    HEADING_20_700(fontSize = 20.sp, lineHeight = 26.sp, fontWeight = FontWeight(700)),
    // Heading (21/27)
    HEADING_21_700(fontSize = 21.sp, lineHeight = 27.sp, fontWeight = FontWeight(700)),
    // Heading (25/30)
    HEADING_25_700(fontSize = 25.sp, lineHeight = 30.sp, fontWeight = FontWeight(700)),
    // Heading (28/32)
    HEADING_28_700(fontSize = 28.sp, lineHeight = 32.sp, fontWeight = FontWeight(700)),
    // Heading (42/42)
    HEADING_42_700(fontSize = 42.sp, lineHeight = 42.sp, fontWeight = FontWeight(700)),
    /**
     * The semicolon ends the entry list, and any property or function added to this enum has to
     * come after it.
     */
    ;
}
