/*
 * Each scheme is a fixed set of five colours, and lightColorScheme and darkColorScheme fill the
 * same slots from the light and dark entries of PaletteTokens. @Immutable promises Compose that an
 * instance never changes after construction. Composables reading it can then skip recomposition
 * while they are given the same instance.
 */
package com.naver.bonui.foundation.compose.auto.scheme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.naver.bonui.foundation.compose.auto.tokens.PaletteTokens

// The BonUi colours a screen reads through BonUiTheme.colorScheme, taken from the green palette.
@Immutable
class BonUiColorScheme(
    val neutralBackgroundDefault: Color,
    val neutralBackgroundInverted1: Color,
    val neutralBackgroundDimmedDefault: Color,
    val functionCommonNegativeDefault: Color,
    val functionCommonPositiveDefault: Color,
)

/**
 * Builds a new instance on each call; as a plain class it compares by identity, so two calls give
 * unequal schemes.
 */
fun lightColorScheme(): BonUiColorScheme = BonUiColorScheme(
    neutralBackgroundDefault = PaletteTokens.greenLightNeutralBackgroundDefault,
    neutralBackgroundInverted1 = PaletteTokens.greenLightNeutralBackgroundInverted1,
    neutralBackgroundDimmedDefault = PaletteTokens.greenLightNeutralBackgroundDimmedDefault,
    functionCommonNegativeDefault = PaletteTokens.getGreenLightFunctionCommonNegativeDefault(),
    functionCommonPositiveDefault = PaletteTokens.getGreenLightFunctionCommonPositiveDefault(),
)

/**
 * Same slots as the light scheme, filled from the dark palette entries.
 */
fun darkColorScheme(): BonUiColorScheme = BonUiColorScheme(
    neutralBackgroundDefault = PaletteTokens.greenDarkNeutralBackgroundDefault,
    neutralBackgroundInverted1 = PaletteTokens.greenDarkNeutralBackgroundInverted1,
    neutralBackgroundDimmedDefault = PaletteTokens.greenDarkNeutralBackgroundDimmedDefault,
    functionCommonNegativeDefault = PaletteTokens.getGreenDarkFunctionCommonNegativeDefault(),
    functionCommonPositiveDefault = PaletteTokens.getGreenDarkFunctionCommonPositiveDefault(),
)
