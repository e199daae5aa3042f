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
 * result. Dimmed, static, badge, alpha, Foreground.staticFg, Line.static and feature use the same
 * tokens as createLightColors, so these do not follow the theme.
 */
fun createDarkColors(): AppPlatformColors {
    val colorTokens = AppPlatformColorTokens

    // In this palette a levelN slot maps to the same token in every group: level4 is colorToken36,
    // level5 is 35, level6 is 34, level7 is 33 and level8 is 32, so the token is 40 minus N.
    // Primary, secondary and tertiary equal level5, level6 and level7, and the disabled
    // interactive slots follow the same rule.
    val background = AppPlatformColors.Background(
        primary = colorTokens.colorToken35,
        secondary = colorTokens.colorToken34,
        tertiary = colorTokens.colorToken33,
        cutToon = AppPlatformColors.Background.CutToon(
            image = colorTokens.colorToken37,
        ),
        dimmed = AppPlatformColors.Background.Dimmed(
            normal = colorTokens.colorToken7,
            heavy = colorTokens.colorToken9,
        ),
        static = AppPlatformColors.Background.Static(
            inverted = colorTokens.colorToken62,
            static = colorTokens.colorToken10,
            priminare = colorTokens.colorToken34,
            quaternary = colorTokens.colorToken36,
        ),
        badge = AppPlatformColors.Background.Badge(
            clover = colorTokens.colorToken17,
            mango = colorTokens.colorToken41,
            eve = colorTokens.colorToken15,
        ),
        profile = AppPlatformColors.Background.Primary(
            level4 = colorTokens.colorToken36,
            level5 = colorTokens.colorToken35,
            level6 = colorTokens.colorToken34,
        ),
        group = AppPlatformColors.Background.Secondary(
            level5 = colorTokens.colorToken35,
            level6 = colorTokens.colorToken34,
            level7 = colorTokens.colorToken33,
        ),
        level = AppPlatformColors.Background.Tertiary(
            level6 = colorTokens.colorToken34,
            level7 = colorTokens.colorToken33,
            level8 = colorTokens.colorToken32,
        ),
        interactive = AppPlatformColors.Background.Interactive(
            primary = colorTokens.colorToken21,
            primaryPressed = colorTokens.colorToken24,
            positive = colorTokens.colorToken33,
            disabled = AppPlatformColors.Background.Interactive.Disabled(
                level8 = colorTokens.colorToken32,
                level6 = colorTokens.colorToken34,
            ),
        ),
        inverted = AppPlatformColors.Background.Inverted(
            normal = colorTokens.colorToken62,
            alwaysDark = colorTokens.colorToken25,
        ),
        alpha = AppPlatformColors.Background.Alpha(
            normal = colorTokens.colorToken60,
            alwaysDark = colorTokens.colorToken7,
            heavy = colorTokens.colorToken9,
        ),
    )

    // Primary and staticFg.inverted share colorToken62 here, so themed and static primary text use
    // one token in the dark theme. In the light palette they differ.
    val foreground = AppPlatformColors.Foreground(
        primary = colorTokens.colorToken62,
        quaternary = colorTokens.colorToken25,
        position = colorTokens.colorToken29,
        positionPressed = colorTokens.colorToken30,
        accent = AppPlatformColors.Foreground.Accent(
            branded = colorTokens.colorToken22,
        ),
        disabled = AppPlatformColors.Foreground.Disabled(
            tertiary = colorTokens.colorToken32,
            tertiaryRtl = colorTokens.colorToken33,
            accentSecondary = colorTokens.colorToken29
        ),
        inverted = AppPlatformColors.Foreground.Inverted(
            primary = colorTokens.colorToken36,
            alwaysDark = colorTokens.colorToken34,
        ),
        staticFg = AppPlatformColors.Foreground.Static(
            inverted = colorTokens.colorToken62,
            static = colorTokens.colorToken10,
            accentSecondary = colorTokens.colorToken27,
            accentSecondaryPressed = colorTokens.colorToken30,
            quaternary = colorTokens.colorToken36,
            primary = colorTokens.colorToken21,
            branded = colorTokens.colorToken22,
        ),
    )

    // Gradient and element slots use colorToken52 to 56 here but colorToken2 to 6 in the light
    // palette. Line.static keeps 53 to 55 in both, so static gradients match these dark ones in
    // either theme.
    val line = AppPlatformColors.Line(
        primary = colorTokens.colorToken33,
        quaternary = colorTokens.colorToken34,
        positive = colorTokens.colorToken24,
        level7 = colorTokens.colorToken21,
        gradientTransparentSolid = colorTokens.colorToken52,
        gradientSolidInverted = colorTokens.colorToken53,
        gradientInvertedOpaque = colorTokens.colorToken54,
        gradientInvertedTransparent = colorTokens.colorToken55,
        element = colorTokens.colorToken56,
        static = AppPlatformColors.Line.Static(
            inverted = colorTokens.colorToken62,
            alphaInverted = colorTokens.colorToken53,
            alphaInverted2 = colorTokens.colorToken54,
            transparent = colorTokens.colorToken55,
            static = colorTokens.colorToken10,
        ),
    )

    val feature = AppPlatformColors.Feature(
        negative = colorTokens.colorToken39,
        negative80 = colorTokens.colorToken49,
        warning = colorTokens.colorToken40,
        information = AppPlatformColors.Feature.Information(
            information = colorTokens.colorToken15,
            information140 = colorTokens.colorToken14,
            information70 = colorTokens.colorToken11,
        ),
    )

    // Material background and surface use colorToken36, the token of Background.profile.level4,
    // not Background.primary (colorToken35). Material3 surfaces therefore use a different token
    // than screens painted with Background.primary. Error reuses Feature.negative80
    // (colorToken49).
    val materialColorScheme = darkColorScheme(
        primary = colorTokens.colorToken21,
        onPrimary = colorTokens.colorToken62,
        secondary = colorTokens.colorToken34,
        onSecondary = colorTokens.colorToken62,
        tertiary = colorTokens.colorToken15,
        onTertiary = colorTokens.colorToken62,
        background = colorTokens.colorToken36,
        onBackground = colorTokens.colorToken62,
        surface = colorTokens.colorToken36,
        onSurface = colorTokens.colorToken62,
        error = colorTokens.colorToken49,
        onError = colorTokens.colorToken62,
    )

    return AppPlatformColors(
        background = background,
        foreground = foreground,
        line = line,
        feature = feature,
        materialColorScheme = materialColorScheme,
    )
}

/**
 * Light counterpart of createDarkColors and the fallback value of LocalAppPlatformColors. It
 * builds a new instance on every call.
 */
fun createLightColors(): AppPlatformColors {
    val colorTokens = AppPlatformColorTokens

    // Unlike the dark palette, levels here depend on the group: the first slot of profile, group
    // and level is colorToken62 (primary), the second is 24 (secondary) and the third is 25
    // (tertiary). For example, level6 is 25 in profile, 24 in group and 62 in level, while the
    // dark palette uses 34 for all three.
    val background = AppPlatformColors.Background(
        primary = colorTokens.colorToken62,
        secondary = colorTokens.colorToken24,
        tertiary = colorTokens.colorToken25,
        cutToon = AppPlatformColors.Background.CutToon(
            image = colorTokens.colorToken61,
        ),
        dimmed = AppPlatformColors.Background.Dimmed(
            normal = colorTokens.colorToken7,
            heavy = colorTokens.colorToken9,
        ),
        static = AppPlatformColors.Background.Static(
            inverted = colorTokens.colorToken62,
            static = colorTokens.colorToken10,
            priminare = colorTokens.colorToken34,
            quaternary = colorTokens.colorToken36,
        ),
        badge = AppPlatformColors.Background.Badge(
            clover = colorTokens.colorToken17,
            mango = colorTokens.colorToken41,
            eve = colorTokens.colorToken15,
        ),
        profile = AppPlatformColors.Background.Primary(
            level4 = colorTokens.colorToken62,
            level5 = colorTokens.colorToken24,
            level6 = colorTokens.colorToken25,
        ),
        group = AppPlatformColors.Background.Secondary(
            level5 = colorTokens.colorToken62,
            level6 = colorTokens.colorToken24,
            level7 = colorTokens.colorToken25,
        ),
        level = AppPlatformColors.Background.Tertiary(
            level6 = colorTokens.colorToken62,
            level7 = colorTokens.colorToken24,
            level8 = colorTokens.colorToken25,
        ),
        interactive = AppPlatformColors.Background.Interactive(
            primary = colorTokens.colorToken21,
            primaryPressed = colorTokens.colorToken34,
            positive = colorTokens.colorToken26,
            disabled = AppPlatformColors.Background.Interactive.Disabled(
                level8 = colorTokens.colorToken27,
                level6 = colorTokens.colorToken25,
            ),
        ),
        inverted = AppPlatformColors.Background.Inverted(
            normal = colorTokens.colorToken36,
            alwaysDark = colorTokens.colorToken34,
        ),
        alpha = AppPlatformColors.Background.Alpha(
            normal = colorTokens.colorToken60,
            alwaysDark = colorTokens.colorToken7,
            heavy = colorTokens.colorToken9,
        ),
    )

    val foreground = AppPlatformColors.Foreground(
        primary = colorTokens.colorToken10,
        quaternary = colorTokens.colorToken34,
        position = colorTokens.colorToken32,
        positionPressed = colorTokens.colorToken30,
        accent = AppPlatformColors.Foreground.Accent(
            branded = colorTokens.colorToken23,
        ),
        disabled = AppPlatformColors.Foreground.Disabled(
            tertiary = colorTokens.colorToken30,
            tertiaryRtl = colorTokens.colorToken28,
            accentSecondary = colorTokens.colorToken32
        ),
        inverted = AppPlatformColors.Foreground.Inverted(
            primary = colorTokens.colorToken62,
            alwaysDark = colorTokens.colorToken24,
        ),
        staticFg = AppPlatformColors.Foreground.Static(
            inverted = colorTokens.colorToken62,
            static = colorTokens.colorToken10,
            accentSecondary = colorTokens.colorToken27,
            accentSecondaryPressed = colorTokens.colorToken30,
            quaternary = colorTokens.colorToken36,
            primary = colorTokens.colorToken21,
            branded = colorTokens.colorToken22,
        ),
    )

    // Gradient and element slots use colorToken2 to 6 here. Line.static still uses the same 53 to
    // 55 as the dark palette.
    val line = AppPlatformColors.Line(
        primary = colorTokens.colorToken26,
        quaternary = colorTokens.colorToken24,
        positive = colorTokens.colorToken36,
        level7 = colorTokens.colorToken21,
        gradientTransparentSolid = colorTokens.colorToken2,
        gradientSolidInverted = colorTokens.colorToken3,
        gradientInvertedOpaque = colorTokens.colorToken4,
        gradientInvertedTransparent = colorTokens.colorToken5,
        element = colorTokens.colorToken6,
        static = AppPlatformColors.Line.Static(
            inverted = colorTokens.colorToken62,
            alphaInverted = colorTokens.colorToken53,
            alphaInverted2 = colorTokens.colorToken54,
            transparent = colorTokens.colorToken55,
            static = colorTokens.colorToken10,
        ),
    )

    val feature = AppPlatformColors.Feature(
        negative = colorTokens.colorToken39,
        negative80 = colorTokens.colorToken49,
        warning = colorTokens.colorToken40,
        information = AppPlatformColors.Feature.Information(
            information = colorTokens.colorToken15,
            information140 = colorTokens.colorToken14,
            information70 = colorTokens.colorToken11,
        ),
    )

    // Background and surface match Background.primary (colorToken62), and onBackground and
    // onSurface match Foreground.primary (colorToken10), which the dark scheme does not do.
    val materialColorScheme = lightColorScheme(
        primary = colorTokens.colorToken21,
        onPrimary = colorTokens.colorToken62,
        secondary = colorTokens.colorToken34,
        onSecondary = colorTokens.colorToken62,
        tertiary = colorTokens.colorToken15,
        onTertiary = colorTokens.colorToken62,
        background = colorTokens.colorToken62,
        onBackground = colorTokens.colorToken10,
        surface = colorTokens.colorToken62,
        onSurface = colorTokens.colorToken10,
        error = colorTokens.colorToken49,
        onError = colorTokens.colorToken62,
    )

    return AppPlatformColors(
        background = background,
        foreground = foreground,
        line = line,
        feature = feature,
        materialColorScheme = materialColorScheme,
    )
}
