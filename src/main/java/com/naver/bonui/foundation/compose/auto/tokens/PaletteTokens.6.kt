package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.ui.graphics.Color

/**
 * Each value is a 32-bit ARGB literal laid out as 0xAARRGGBB, with alpha in the top byte. For
 * example, 0x26000000 is black at 0x26/255, about 15% opacity, and any 0xff… value is fully
 * opaque.
 */
public object PaletteTokens {
    public val greenDarkNeutralBackgroundDefault: Color = Color(0xff1f1f1f)
    /**
     * Literals below 0x80000000 fit in an Int and select the Int constructor, while larger ones
     * are Long literals. Both constructors read the same ARGB layout.
     */
    public val greenDarkNeutralBackgroundAlpha1: Color = Color(0x26000000)
    public val greenDarkNeutralBackgroundAlpha2: Color = Color(0x4d000000)
    public val greenDarkNeutralBackgroundAlpha3: Color = Color(0x80000000)
    public val greenDarkNeutralBackgroundDisabled: Color = Color(0x0affffff)
    public val greenDarkNeutralBackgroundInverted1: Color = Color(0xfff8f8f8)
    public val greenDarkNeutralBackgroundInverted2: Color = Color(0xffe7e7e7)
    public val greenDarkNeutralBackgroundInverted3: Color = Color(0xffcdcdcd)
    /**
     * Alpha 0x00 makes this fully transparent, so its white channels only show if the alpha is
     * changed or interpolated.
     */
    public val greenDarkNeutralBackgroundInvertedAlpha0: Color = Color(0x00ffffff)
    public val greenDarkNeutralBackgroundInvertedAlpha1: Color = Color(0x0affffff)
    public val greenDarkNeutralBackgroundInvertedAlpha2: Color = Color(0xe6ffffff)
    /**
     * Basic, Legacy and Mainhome share one value but are separate constants, so editing one leaves
     * the others unchanged.
     */
    public val greenDarkNeutralBackgroundBaseBasic: Color = Color(0xff131313)
    public val greenDarkNeutralBackgroundBaseLegacy: Color = Color(0xff131313)
    public val greenDarkNeutralBackgroundBaseMainhome: Color = Color(0xff131313)
    public val greenDarkNeutralBackgroundRaised1: Color = Color(0xff2d2d2d)
    public val greenDarkNeutralBackgroundRaised2: Color = Color(0xff3d3d3d)
    public val greenDarkNeutralBackgroundRaised1a: Color = Color(0xff2d2d2d)
    public val greenDarkNeutralBackgroundSeparated1: Color = Color(0xff2d2d2d)
    public val greenDarkNeutralBackgroundSeparated2: Color = Color(0xff3d3d3d)
    /**
     * Dimmed tokens are black at low alpha: 0x0a is about 4%, 0x1a about 10%, 0x66 is 40% and 0x80
     * about 50%.
     */
    public val greenDarkNeutralBackgroundDimmedSubtle: Color = Color(0x0a000000)
    public val greenDarkNeutralBackgroundDimmedBold: Color = Color(0x1a000000)
    public val greenDarkNeutralBackgroundDimmedBackdrop1: Color = Color(0x66000000)
    public val greenDarkNeutralBackgroundDimmedBackdrop2: Color = Color(0x80000000)
    public val greenDarkNeutralBackgroundDimmedDefault: Color = Color(0x14000000)
    public val greenDarkNeutralBackgroundDimmedGhost: Color = Color(0x08000000)
    public val greenDarkNeutralBackgroundStaticAlphablack1: Color = Color(0xcc000000)
    public val greenDarkNeutralBackgroundStaticAlphablack2: Color = Color(0x80000000)
    public val greenDarkNeutralBackgroundStaticAlphablack3: Color = Color(0x40000000)
    public val greenDarkNeutralBackgroundStaticAlphablack4: Color = Color(0x26000000)
    public val greenDarkNeutralBackgroundStaticAlphablack5: Color = Color(0x1a000000)
    public val greenDarkNeutralBackgroundStaticAlphawhite1: Color = Color(0xe6ffffff)
    public val greenDarkNeutralBackgroundStaticAlphawhite2: Color = Color(0x33ffffff)
    public val greenDarkNeutralBackgroundStaticAlphawhite3: Color = Color(0x26ffffff)
    public val greenDarkNeutralBackgroundStaticAlphawhite4: Color = Color(0x1affffff)
    public val greenDarkNeutralBackgroundStaticAlphawhite5: Color = Color(0x0affffff)
    public val greenDarkNeutralBackgroundStaticBlack: Color = Color(0xff131313)
    public val greenDarkNeutralBackgroundStaticGray1: Color = Color(0xff1f1f1f)
    public val greenDarkNeutralBackgroundStaticGray2: Color = Color(0xff2d2d2d)
    public val greenDarkNeutralBackgroundStaticGray3: Color = Color(0xff3d3d3d)
    public val greenDarkMobilityForegroundRed: Color = Color(0xffff5d49)
    public val greenDarkMobilityForegroundStaticGreen: Color = Color(0xff00893d)
    public val greenDarkMobilityForegroundStaticCobaltblue: Color = Color(0xff5252d9)
    public val greenDarkMobilityForegroundCobaltblue: Color = Color(0xff5252d9)
    public val greenDarkMobilityForegroundOrangered: Color = Color(0xfff5693b)
    public val greenDarkMobilityForegroundGreen: Color = Color(0xff05ac4f)
    /**
     * Stroke tokens use RGB afafff at alpha 0x26, about 15%, and the Focus variant is the same RGB
     * fully opaque.
     */
    public val greenDarkMobilityStrokeDefault: Color = Color(0x26afafff)
    public val greenDarkMobilityStrokeWidget: Color = Color(0x26afafff)
    public val greenDarkMobilityStrokeFocus: Color = Color(0xffafafff)
}
