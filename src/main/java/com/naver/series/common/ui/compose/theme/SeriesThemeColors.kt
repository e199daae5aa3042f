/*
 * Maps SeriesColor palette tokens onto Material Colors for the light and dark themes, each reading
 * its own palette. primary and primaryVariant share p01, while onBackground and onSurface share
 * t01. SeriesTheme picks one set by its darkTheme flag.
 */
package com.naver.series.common.ui.compose.theme

import androidx.compose.material.darkColors
import androidx.compose.material.lightColors

object SeriesThemeColors {
    val lightColors = lightColors(
        primary = SeriesColor.Light.p01,
        primaryVariant = SeriesColor.Light.p01,
        onPrimary = SeriesColor.Light.p02,

        secondary = SeriesColor.Light.p03,
        onSecondary = SeriesColor.Light.t05, //t05

        background = SeriesColor.Light.b09, //b.09
        onBackground = SeriesColor.Light.t01, // t01

        surface = SeriesColor.Light.b12, //b.12
        onSurface = SeriesColor.Light.t01 //t 01
    )

    /**
     * Uses the same tokens as lightColors, but taken from SeriesColor.Dark; slots left unset keep
     * the darkColors defaults.
     */
    val darkColors = darkColors(
        primary = SeriesColor.Dark.p01,
        primaryVariant = SeriesColor.Dark.p01,
        onPrimary = SeriesColor.Dark.p02,

        secondary = SeriesColor.Dark.p03,
        onSecondary = SeriesColor.Dark.t05, //t05

        background = SeriesColor.Dark.b09, //b.09
        onBackground = SeriesColor.Dark.t01, // t01

        surface = SeriesColor.Dark.b12, //b.12
        onSurface = SeriesColor.Dark.t01 //t 01

    )
}
