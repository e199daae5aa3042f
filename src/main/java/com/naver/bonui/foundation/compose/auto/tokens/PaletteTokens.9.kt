package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

/**
 * Each value is an ARGB literal passed to Color as a Long. The top byte is alpha, so 0xFF is
 * opaque and 0x00 is fully transparent.
 */
@StabilityInferred(parameters = 0)
object PaletteTokens {
    val greenLightNeutralBackgroundDefault: Color = Color(0xFFFFFFFF)
    /**
     * Alpha 0x26 is 38 of 255, about 15% white. Alpha2 (0x4D, 77) is about 30% and Alpha3 (0x80,
     * 128) about 50%.
     */
    val greenLightNeutralBackgroundAlpha1: Color = Color(0x26FFFFFF)
    val greenLightNeutralBackgroundAlpha2: Color = Color(0x4DFFFFFF)
    val greenLightNeutralBackgroundAlpha3: Color = Color(0x80FFFFFF)
    /**
     * This, InvertedAlpha1 and DimmedSubtle share 0x0A000000 (about 4% black). They are separate
     * properties, so changing one leaves the others as they are.
     */
    val greenLightNeutralBackgroundDisabled: Color = Color(0x0A000000)
    val greenLightNeutralBackgroundInverted1: Color = Color(0xFF1C1C1C)
    val greenLightNeutralBackgroundInverted2: Color = Color(0xFF424242)
    val greenLightNeutralBackgroundInverted3: Color = Color(0xFF737373)
    /**
     * Alpha 0x00 makes this fully transparent, so its RGB bytes have no visible effect.
     */
    val greenLightNeutralBackgroundInvertedAlpha0: Color = Color(0x00000000)
    val greenLightNeutralBackgroundInvertedAlpha1: Color = Color(0x0A000000)
    val greenLightNeutralBackgroundInvertedAlpha2: Color = Color(0xE6000000)
    val greenLightNeutralBackgroundBaseBasic: Color = Color(0xFFF0F0F0)
    val greenLightNeutralBackgroundBaseLegacy: Color = Color(0xFFFFFFFF)
    val greenLightNeutralBackgroundBaseMainhome: Color = Color(0xFFEDF0F4)
    val greenLightNeutralBackgroundRaised1: Color = Color(0xFFF8F9FA)
    val greenLightNeutralBackgroundRaised2: Color = Color(0xFFFFFFFF)
    val greenLightNeutralBackgroundRaised1a: Color = Color(0xFFF7F7F7)
    val greenLightNeutralBackgroundSeparated1: Color = Color(0xFFFFFFFF)
    val greenLightNeutralBackgroundSeparated2: Color = Color(0xFFE5E5E5)
    val greenLightNeutralBackgroundDimmedSubtle: Color = Color(0x0A000000)
    val greenLightNeutralBackgroundDimmedBold: Color = Color(0x1A000000)
    val greenLightNeutralBackgroundDimmedBackdrop1: Color = Color(0x66000000)
    val greenLightNeutralBackgroundDimmedBackdrop2: Color = Color(0x80000000)
    val greenLightNeutralBackgroundDimmedDefault: Color = Color(0x14000000)
    val greenLightNeutralBackgroundDimmedGhost: Color = Color(0x08000000)
    /**
     * Alphablack steps fall from 0xCC (80%) to 0x1A (10%) black. Alphawhite steps fall from 0xE6
     * (90%) to 0x0A (about 4%) white.
     */
    val greenLightNeutralBackgroundStaticAlphablack1: Color = Color(0xCC000000)
    val greenLightNeutralBackgroundStaticAlphablack2: Color = Color(0x80000000)
    val greenLightNeutralBackgroundStaticAlphablack3: Color = Color(0x40000000)
    val greenLightNeutralBackgroundStaticAlphablack4: Color = Color(0x26000000)
    val greenLightNeutralBackgroundStaticAlphablack5: Color = Color(0x1A000000)
    val greenLightNeutralBackgroundStaticAlphawhite1: Color = Color(0xE6FFFFFF)
    val greenLightNeutralBackgroundStaticAlphawhite2: Color = Color(0x33FFFFFF)
    val greenLightNeutralBackgroundStaticAlphawhite3: Color = Color(0x26FFFFFF)
    val greenLightNeutralBackgroundStaticAlphawhite4: Color = Color(0x1AFFFFFF)
    val greenLightNeutralBackgroundStaticAlphawhite5: Color = Color(0x0AFFFFFF)
    val greenLightNeutralBackgroundStaticWhite: Color = Color(0xFFFFFFFF)
    val greenLightNeutralBackgroundStaticBlack: Color = Color(0xFF131313)
    val greenLightNeutralBackgroundStaticGray1: Color = Color(0xFF1F1F1F)
    val greenLightNeutralBackgroundStaticGray2: Color = Color(0xFF2D2D2D)
    val greenLightNeutralBackgroundStaticGray3: Color = Color(0xFF3D3D3D)
    val greenLightNeutralBackgroundStaticGray4: Color = Color(0xFFF8F8F8)
    val greenLightNeutralForegroundAlpha: Color = Color(0x80000000)
    val greenLightNeutralForegroundDecorative1: Color = Color(0xFFA3A3A3)
    val greenLightNeutralForegroundDecorative2: Color = Color(0xFFC9C9C9)
    val greenLightMobilityForegroundStaticGreen: Color = Color(0xFF00893D)
    val greenLightMobilityForegroundStaticCobaltblue: Color = Color(0xFF5252D9)
    val greenLightMobilityStrokeDefault: Color = Color(0x0F000000)
    val greenLightMobilityStrokeWidget: Color = Color(0xFFFFFFFF)
    val greenLightMobilityStrokeFocus: Color = Color(0xFF03C75A)
}
