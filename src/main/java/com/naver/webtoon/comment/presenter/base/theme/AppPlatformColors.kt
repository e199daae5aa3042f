/*
 * Holds the app's Compose colors as a tree of immutable value classes. AppPlatformColors groups
 * background, foreground, line and feature palettes next to a Material 3 ColorScheme, and each
 * palette nests smaller groups down to single Color values. Callers must supply every Color when
 * constructing one, because no property has a default value. Data class equality compares every
 * nested field. @Immutable lets Compose treat two equal instances as unchanged.
 */
package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AppPlatformColors(
    val background: Background,
    val foreground: Foreground,
    val line: Line,
    val feature: Feature,
    val material: ColorScheme,
) {
    /**
     * Background mixes single Colors (default, container_1, container_2) with nested groups, so a
     * full reference reads like colors.background.primary.container1.
     */
    @Immutable
    data class Background(
        val default: Color,
        val container_1: Color,
        val container_2: Color,
        val cut_toon: CutToon,
        val dimmed: Dimmed,
        val static: Static,
        val badge: Badge,
        val primary: Primary,
        val secondary: Secondary,
        val tertiary: Tertiary,
        val interactive: Interactive,
        val inverted: Inverted,
        val alpha: Alpha,
    ) {
        @Immutable
        data class CutToon(val default: Color)

        @Immutable
        data class Alpha(
            val white_80: Color,
            val black_40: Color,
            val black_80: Color,
        )

        @Immutable
        data class Dimmed(
            val `40`: Color,
            val `80`: Color,
        )

        @Immutable
        data class Static(
            val white: Color,
            val black: Color,
            val gray_1100: Color,
            val gray_1300: Color,
        )

        @Immutable
        data class Badge(
            val best: Color,
            val superlike: Color,
            val pick: Color,
        )

        /**
         * Primary, Secondary and Tertiary have the same three-field shape but are distinct types,
         * so a Secondary cannot be passed where a Primary is expected.
         */
        @Immutable
        data class Primary(val default: Color, val container1: Color, val container2: Color)

        @Immutable
        data class Secondary(val default: Color, val container1: Color, val container2: Color)

        @Immutable
        data class Tertiary(val default: Color, val container1: Color, val container2: Color)

        @Immutable
        data class Interactive(
            val primary: Color,
            val secondary: Color,
            val tertiary: Color,
            val disabled: Disabled
        ) {
            /**
             * This Disabled pair belongs to Interactive. It is separate from Foreground.Disabled,
             * which has three fields.
             */
            @Immutable
            data class Disabled(val primary: Color, val secondary: Color)
        }

        @Immutable
        data class Inverted(val primary: Color, val secondary: Color)
    }

    @Immutable
    data class Foreground(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val quaternary: Color,
        val accent: Accent,
        val disabled: Disabled,
        val inverted: Inverted,
        val static: Static,
    ) {
        @Immutable
        data class Accent(val primary: Color)

        @Immutable
        data class Disabled(val primary: Color, val secondary: Color, val tertiary: Color)

        @Immutable
        data class Inverted(val primary: Color, val secondary: Color)

        @Immutable
        data class Static(
            val white: Color,
            val black: Color,
            val gray_400: Color,
            val gray_700: Color,
            val gray_1300: Color,
            val green_200: Color,
            val green_300: Color
        )

        @Immutable
        data class Alpha(
            val white_50: Color,
        )

        @Immutable
        data class Badge(
            val superlike: Color,
            val creator: Color,
        )
    }

    /**
     * Line keeps its alpha steps as flat fields, read as line.alpha_15, rather than through a
     * nested group.
     */
    @Immutable
    data class Line(
        val primary: Color,
        val secondary: Color,
        val interactive: Color,
        val active: Color,
        val alpha_8: Color,
        val alpha_10: Color,
        val alpha_15: Color,
        val alpha_20: Color,
        val alpha_30: Color,
        val static: Static,
    ) {
        @Immutable
        data class Alpha(
            val `10`: Color,
            val `15`: Color,
            val `20`: Color,
            val `30`: Color,
        )

        @Immutable
        data class Badge(
            val best: Color,
            val superlike: Color,
            val creator: Color,
        )

        @Immutable
        data class Static(
            val white: Color,
            val white_10: Color,
            val white_15: Color,
            val white_20: Color,
            val black: Color,
        )
    }

    /**
     * Feature holds three plain Colors plus an Information group, which supplies default,
     * container and outline shades.
     */
    @Immutable
    data class Feature(
        val attention: Color,
        val negative: Color,
        val warning: Color,
        val information: Information,
    ) {
        @Immutable
        data class Information(
            val default: Color, val container: Color, val outline: Color
        )
    }
}
