@file:JvmName("AppPlatformColorsKt")

package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local recomposes everything below the provider when the value changes, not just the
 * readers. This suits a palette that changes only on a theme switch. Reads outside any
 * AppPlatformTheme fall back to a light palette built here, which is a separate instance from the
 * one cached in AppPlatformThemeKt.
 */
val LocalAppPlatformColors: ProvidableCompositionLocal<AppPlatformColors> = staticCompositionLocalOf { createLightColors() }

/**
 * Builds a new palette on every call, so callers that need a stable instance should keep the
 * result. Dimmed, static, badge, alpha, Foreground.static, Line.static and feature use the same
 * tokens as createLightColors, so these do not follow the theme.
 */
fun createDarkColors(): AppPlatformColors {
    val colorTokens = AppPlatformColorTokens

    // In this palette a container slot maps to the same gray in every group: default is gray17 or
    // gray22, container1 gray3C and container2 gray48, so the groups step from dark to lighter.
    val background = AppPlatformColors.Background(
        default = colorTokens.gray22,
        container_1 = colorTokens.gray3C,
        container_2 = colorTokens.gray48,
        cut_toon = AppPlatformColors.Background.CutToon(
            default = colorTokens.black100,
        ),
        dimmed = AppPlatformColors.Background.Dimmed(
            `40` = colorTokens.black40,
            `80` = colorTokens.black80,
        ),
        static = AppPlatformColors.Background.Static(
            white = colorTokens.white100,
            black = colorTokens.black100,
            gray_1100 = colorTokens.gray3C,
            gray_1300 = colorTokens.gray17,
        ),
        badge = AppPlatformColors.Background.Badge(
            best = colorTokens.green,
            superlike = colorTokens.orange,
            pick = colorTokens.blue,
        ),
        primary = AppPlatformColors.Background.Primary(
            default = colorTokens.gray17,
            container1 = colorTokens.gray22,
            container2 = colorTokens.gray3C,
        ),
        secondary = AppPlatformColors.Background.Secondary(
            default = colorTokens.gray22,
            container1 = colorTokens.gray3C,
            container2 = colorTokens.gray48,
        ),
        tertiary = AppPlatformColors.Background.Tertiary(
            default = colorTokens.gray3C,
            container1 = colorTokens.gray48,
            container2 = colorTokens.gray66,
        ),
        interactive = AppPlatformColors.Background.Interactive(
            primary = colorTokens.green,
            secondary = colorTokens.grayF3,
            tertiary = colorTokens.gray48,
            disabled = AppPlatformColors.Background.Interactive.Disabled(
                primary = colorTokens.gray66,
                secondary = colorTokens.gray3C,
            ),
        ),
        inverted = AppPlatformColors.Background.Inverted(
            primary = colorTokens.white100,
            secondary = colorTokens.grayF3,
        ),
        alpha = AppPlatformColors.Background.Alpha(
            white_80 = colorTokens.white80,
            black_40 = colorTokens.black40,
            black_80 = colorTokens.black80,
        ),
    )

    // Primary and static white share white100 here, so themed and static primary text use one
    // token in the dark theme. In the light palette they differ.
    val foreground = AppPlatformColors.Foreground(
        primary = colorTokens.white100,
        secondary = colorTokens.grayEE,
        tertiary = colorTokens.grayA6,
        quaternary = colorTokens.gray8C,
        accent = AppPlatformColors.Foreground.Accent(
            primary = colorTokens.greenDark,
        ),
        disabled = AppPlatformColors.Foreground.Disabled(
            primary = colorTokens.gray66,
            secondary = colorTokens.gray48,
            tertiary = colorTokens.grayA6,
        ),
        inverted = AppPlatformColors.Foreground.Inverted(
            primary = colorTokens.gray17,
            secondary = colorTokens.gray3C,
        ),
        static = AppPlatformColors.Foreground.Static(
            white = colorTokens.white100,
            black = colorTokens.black100,
            gray_400 = colorTokens.grayC9,
            gray_700 = colorTokens.gray8C,
            gray_1300 = colorTokens.gray17,
            green_200 = colorTokens.green,
            green_300 = colorTokens.greenDark,
        ),
    )

    // The alpha slots are white steps here but black steps in the light palette. Line.static keeps
    // the white steps in both, so static lines match these dark ones in either theme.
    val line = AppPlatformColors.Line(
        primary = colorTokens.gray48,
        secondary = colorTokens.gray3C,
        interactive = colorTokens.grayF3,
        active = colorTokens.green,
        alpha_8 = colorTokens.white8,
        alpha_10 = colorTokens.white10,
        alpha_15 = colorTokens.white15,
        alpha_20 = colorTokens.white20,
        alpha_30 = colorTokens.white30,
        static = AppPlatformColors.Line.Static(
            white = colorTokens.white100,
            white_10 = colorTokens.white10,
            white_15 = colorTokens.white15,
            white_20 = colorTokens.white20,
            black = colorTokens.black100,
        ),
    )

    val feature = AppPlatformColors.Feature(
        attention = colorTokens.orangeDark,
        negative = colorTokens.red,
        warning = colorTokens.orange,
        information = AppPlatformColors.Feature.Information(
            default = colorTokens.blue,
            container = colorTokens.blueLight,
            outline = colorTokens.blue10,
        ),
    )

    // Material background and surface use gray17, the token of Background.primary.default, not
    // Background.default (gray22). Material3 surfaces therefore use a different token than screens
    // painted with Background.default. Error reuses Feature.attention (orangeDark).
    val materialColorScheme = darkColorScheme(
        primary = colorTokens.green,
        onPrimary = colorTokens.white100,
        secondary = colorTokens.gray3C,
        onSecondary = colorTokens.white100,
        tertiary = colorTokens.blue,
        onTertiary = colorTokens.white100,
        background = colorTokens.gray17,
        onBackground = colorTokens.white100,
        surface = colorTokens.gray17,
        onSurface = colorTokens.white100,
        error = colorTokens.orangeDark,
        onError = colorTokens.white100,
    )

    return AppPlatformColors(
        background = background,
        foreground = foreground,
        line = line,
        feature = feature,
        material = materialColorScheme,
    )
}

/**
 * Light counterpart of createDarkColors and the fallback value of LocalAppPlatformColors. It
 * builds a new instance on every call.
 */
fun createLightColors(): AppPlatformColors {
    val colorTokens = AppPlatformColorTokens

    // Unlike the dark palette, containers here depend on the group: the first slot of primary,
    // secondary and tertiary is white100, grayF3 or grayEE, and each group steps one gray darker.
    val background = AppPlatformColors.Background(
        default = colorTokens.white100,
        container_1 = colorTokens.grayF3,
        container_2 = colorTokens.grayEE,
        cut_toon = AppPlatformColors.Background.CutToon(
            default = colorTokens.grayF3,
        ),
        dimmed = AppPlatformColors.Background.Dimmed(
            `40` = colorTokens.black40,
            `80` = colorTokens.black80,
        ),
        static = AppPlatformColors.Background.Static(
            white = colorTokens.white100,
            black = colorTokens.black100,
            gray_1100 = colorTokens.gray3C,
            gray_1300 = colorTokens.gray17,
        ),
        badge = AppPlatformColors.Background.Badge(
            best = colorTokens.green,
            superlike = colorTokens.orange,
            pick = colorTokens.blue,
        ),
        primary = AppPlatformColors.Background.Primary(
            default = colorTokens.white100,
            container1 = colorTokens.grayF3,
            container2 = colorTokens.grayEE,
        ),
        secondary = AppPlatformColors.Background.Secondary(
            default = colorTokens.white100,
            container1 = colorTokens.grayF3,
            container2 = colorTokens.grayEE,
        ),
        tertiary = AppPlatformColors.Background.Tertiary(
            default = colorTokens.white100,
            container1 = colorTokens.grayF3,
            container2 = colorTokens.grayEE,
        ),
        interactive = AppPlatformColors.Background.Interactive(
            primary = colorTokens.green,
            secondary = colorTokens.gray3C,
            tertiary = colorTokens.grayE0,
            disabled = AppPlatformColors.Background.Interactive.Disabled(
                primary = colorTokens.grayC9,
                secondary = colorTokens.grayEE,
            ),
        ),
        inverted = AppPlatformColors.Background.Inverted(
            primary = colorTokens.gray17,
            secondary = colorTokens.gray3C,
        ),
        alpha = AppPlatformColors.Background.Alpha(
            white_80 = colorTokens.white80,
            black_40 = colorTokens.black40,
            black_80 = colorTokens.black80,
        ),
    )

    val foreground = AppPlatformColors.Foreground(
        primary = colorTokens.black100,
        secondary = colorTokens.gray3C,
        tertiary = colorTokens.gray66,
        quaternary = colorTokens.gray8C,
        accent = AppPlatformColors.Foreground.Accent(
            primary = colorTokens.greenDeep,
        ),
        disabled = AppPlatformColors.Foreground.Disabled(
            primary = colorTokens.gray8C,
            secondary = colorTokens.grayBB,
            tertiary = colorTokens.gray66,
        ),
        inverted = AppPlatformColors.Foreground.Inverted(
            primary = colorTokens.white100,
            secondary = colorTokens.grayF3,
        ),
        static = AppPlatformColors.Foreground.Static(
            white = colorTokens.white100,
            black = colorTokens.black100,
            gray_400 = colorTokens.grayC9,
            gray_700 = colorTokens.gray8C,
            gray_1300 = colorTokens.gray17,
            green_200 = colorTokens.green,
            green_300 = colorTokens.greenDark,
        ),
    )

    // The alpha slots are black steps here. Line.static still uses the same white steps as the
    // dark palette.
    val line = AppPlatformColors.Line(
        primary = colorTokens.grayE0,
        secondary = colorTokens.grayF3,
        interactive = colorTokens.gray17,
        active = colorTokens.green,
        alpha_8 = colorTokens.black8,
        alpha_10 = colorTokens.black10,
        alpha_15 = colorTokens.black15,
        alpha_20 = colorTokens.black20,
        alpha_30 = colorTokens.black30,
        static = AppPlatformColors.Line.Static(
            white = colorTokens.white100,
            white_10 = colorTokens.white10,
            white_15 = colorTokens.white15,
            white_20 = colorTokens.white20,
            black = colorTokens.black100,
        ),
    )

    val feature = AppPlatformColors.Feature(
        attention = colorTokens.orangeDark,
        negative = colorTokens.red,
        warning = colorTokens.orange,
        information = AppPlatformColors.Feature.Information(
            default = colorTokens.blue,
            container = colorTokens.blueLight,
            outline = colorTokens.blue10,
        ),
    )

    // Background and surface match Background.default (white100), and onBackground and onSurface
    // match Foreground.primary (black100), which the dark scheme does not do.
    val materialColorScheme = lightColorScheme(
        primary = colorTokens.green,
        onPrimary = colorTokens.white100,
        secondary = colorTokens.gray3C,
        onSecondary = colorTokens.white100,
        tertiary = colorTokens.blue,
        onTertiary = colorTokens.white100,
        background = colorTokens.white100,
        onBackground = colorTokens.black100,
        surface = colorTokens.white100,
        onSurface = colorTokens.black100,
        error = colorTokens.orangeDark,
        onError = colorTokens.white100,
    )

    return AppPlatformColors(
        background = background,
        foreground = foreground,
        line = line,
        feature = feature,
        material = materialColorScheme,
    )
}
