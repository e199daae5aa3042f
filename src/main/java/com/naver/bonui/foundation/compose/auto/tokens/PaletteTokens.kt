/*
 * Holds fixed ARGB Color constants for two parallel palettes, a green light set and a green dark
 * set, grouped by role: neutral, primary, secondary, function, extended and mobility. Every entry
 * is a val built from a 32-bit ARGB literal, so the object has no mutable state, and each Color is
 * created once when the object is first accessed. Callers read public values directly as
 * properties. Some private values are reached only through the explicit get functions near the
 * end, each of which returns its stored field. Private values without a get function can be read
 * only inside this object.
 */
package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.ui.graphics.Color

// Palette color tokens for the green light theme: neutral, primary, function and extended colors.
object PaletteTokens {
    /**
     * Light neutral backgrounds. A leading 0xFF alpha byte means fully opaque. Such literals
     * exceed Int.MAX_VALUE, so they are Long and go through Color(Long), which reads only the low
     * 32 bits as alpha, red, green and blue in sRGB. Solid whites here are separate vals, so
     * editing one token leaves the others alone even when they share a number.
     */
    val greenLightNeutralBackgroundDefault: Color = Color(0xFFFFFFFF)
    /**
     * Alpha1 to Alpha3 share the white RGB and differ only in alpha: 0x26 is 38/255 (about 15%),
     * 0x4D is 77/255 (about 30%) and 0x80 is 128/255 (about 50%). 0x26FFFFFF fits in an Int, so it
     * uses Color(Int), while 0x80FFFFFF is a Long. Both overloads decode the same 32 bits, so the
     * literal's type does not change the color.
     */
    val greenLightNeutralBackgroundAlpha1: Color = Color(0x26FFFFFF)
    val greenLightNeutralBackgroundAlpha2: Color = Color(0x4DFFFFFF)
    val greenLightNeutralBackgroundAlpha3: Color = Color(0x80FFFFFF)
    /**
     * Disabled is black at alpha 0x0A (10/255, about 4%), the same number as InvertedAlpha1 and
     * DimmedSubtle. Drawn over the opaque white default it gives 255 − 10 = 245 per channel, a
     * faint gray rather than a solid fill.
     */
    val greenLightNeutralBackgroundDisabled: Color = Color(0x0A000000)
    /**
     * Inverted1 to Inverted3 are opaque grays that lighten with the index, at 0x1C, 0x42 and 0x73
     * per channel, forming a dark counterpart to the white default.
     */
    val greenLightNeutralBackgroundInverted1: Color = Color(0xFF1C1C1C)
    val greenLightNeutralBackgroundInverted2: Color = Color(0xFF424242)
    val greenLightNeutralBackgroundInverted3: Color = Color(0xFF737373)
    /**
     * The three InvertedAlpha values step alpha over black from 0 through 0x0A (about 4%) to 0xE6
     * (about 90%). Alpha zero means this first one draws nothing, whatever its RGB.
     */
    val greenLightNeutralBackgroundInvertedAlpha0: Color = Color(0x00000000)
    val greenLightNeutralBackgroundInvertedAlpha1: Color = Color(0x0A000000)
    val greenLightNeutralBackgroundInvertedAlpha2: Color = Color(0xE6000000)
    /**
     * The Base variants are all opaque: Basic is 0xF0 per channel, Legacy is plain white and
     * Mainhome is the bluish gray 0xEDF0F4. Switching between bases therefore changes tint but
     * never opacity.
     */
    val greenLightNeutralBackgroundBaseBasic: Color = Color(0xFFF0F0F0)
    val greenLightNeutralBackgroundBaseLegacy: Color = Color(0xFFFFFFFF)
    val greenLightNeutralBackgroundBaseMainhome: Color = Color(0xFFEDF0F4)
    /**
     * Raised and Separated tokens are opaque. Raised1 (0xF8F9FA) and Raised1a (0xF7F7F7) differ by
     * at most one step per channel but are independent vals, and Raised2 and Separated1 repeat the
     * white default.
     */
    val greenLightNeutralBackgroundRaised1: Color = Color(0xFFF8F9FA)
    val greenLightNeutralBackgroundRaised2: Color = Color(0xFFFFFFFF)
    val greenLightNeutralBackgroundRaised1a: Color = Color(0xFFF7F7F7)
    val greenLightNeutralBackgroundSeparated1: Color = Color(0xFFFFFFFF)
    val greenLightNeutralBackgroundSeparated2: Color = Color(0xFFE5E5E5)
    /**
     * Dimmed overlays are black with rising alpha, though not in declaration order: Ghost 0x08
     * (3%), Subtle 0x0A (4%), Default 0x14 (8%), Bold 0x1A (10%), Backdrop1 0x66 (40%), Backdrop2
     * 0x80 (50%). Over white, Backdrop2 leaves 255 − 128 = 127 per channel, near mid gray.
     */
    val greenLightNeutralBackgroundDimmedSubtle: Color = Color(0x0A000000)
    val greenLightNeutralBackgroundDimmedBold: Color = Color(0x1A000000)
    val greenLightNeutralBackgroundDimmedBackdrop1: Color = Color(0x66000000)
    val greenLightNeutralBackgroundDimmedBackdrop2: Color = Color(0x80000000)
    val greenLightNeutralBackgroundDimmedDefault: Color = Color(0x14000000)
    val greenLightNeutralBackgroundDimmedGhost: Color = Color(0x08000000)
    /**
     * Static alphablack values fall in alpha as the index rises: 0xCC (80%), 0x80 (50%), 0x40
     * (25%), 0x26 (15%), 0x1A (10%). The dark palette declares the same numbers for these Static
     * tokens, so they read identically under either theme.
     */
    val greenLightNeutralBackgroundStaticAlphablack1: Color = Color(0xCC000000)
    val greenLightNeutralBackgroundStaticAlphablack2: Color = Color(0x80000000)
    val greenLightNeutralBackgroundStaticAlphablack3: Color = Color(0x40000000)
    val greenLightNeutralBackgroundStaticAlphablack4: Color = Color(0x26000000)
    val greenLightNeutralBackgroundStaticAlphablack5: Color = Color(0x1A000000)
    /**
     * Static alphawhite starts at 0xE6 (90%) and then drops to 0x33 (20%), 0x26 (15%), 0x1A (10%)
     * and 0x0A (4%). Index 1 is therefore near-opaque, while indices 2 to 5 are faint.
     */
    val greenLightNeutralBackgroundStaticAlphawhite1: Color = Color(0xE6FFFFFF)
    val greenLightNeutralBackgroundStaticAlphawhite2: Color = Color(0x33FFFFFF)
    val greenLightNeutralBackgroundStaticAlphawhite3: Color = Color(0x26FFFFFF)
    val greenLightNeutralBackgroundStaticAlphawhite4: Color = Color(0x1AFFFFFF)
    val greenLightNeutralBackgroundStaticAlphawhite5: Color = Color(0x0AFFFFFF)
    /**
     * Static solids: StaticBlack is 0x131313 rather than pure black, Gray1 to Gray3 are the dark
     * grays 0x1F, 0x2D and 0x3D, and Gray4 is the light 0xF8F8F8. The dark palette holds the same
     * numbers but keeps its StaticWhite and Gray4 private.
     */
    val greenLightNeutralBackgroundStaticWhite: Color = Color(0xFFFFFFFF)
    val greenLightNeutralBackgroundStaticBlack: Color = Color(0xFF131313)
    val greenLightNeutralBackgroundStaticGray1: Color = Color(0xFF1F1F1F)
    val greenLightNeutralBackgroundStaticGray2: Color = Color(0xFF2D2D2D)
    val greenLightNeutralBackgroundStaticGray3: Color = Color(0xFF3D3D3D)
    val greenLightNeutralBackgroundStaticGray4: Color = Color(0xFFF8F8F8)
    /**
     * Neutral foregrounds mix visibility. Private entries omit the type and let Kotlin infer Color
     * from the constructor call, while public ones state Color explicitly. A private val in an
     * object gets no generated JVM getter, so this value can be read only inside PaletteTokens.
     */
    private val greenLightNeutralForegroundDefault = Color(0xff000000)
    /**
     * ForegroundAlpha is black at 0x80 (50%), which renders as 127 per channel over the white
     * default. It is one of three public neutral foreground tokens in the light block, with
     * Decorative1 and Decorative2.
     */
    val greenLightNeutralForegroundAlpha: Color = Color(0x80000000)
    private val greenLightNeutralForegroundDisabled = Color(0x33000000)
    /**
     * Subtle1 to Subtle3 lighten step by step (0x2E, 0x42, 0x73 per channel). Subtle2 and Subtle3
     * carry the same numbers as the Inverted2 and Inverted3 backgrounds but are separate vals.
     */
    private val greenLightNeutralForegroundSubtle1 = Color(0xff2e2e2e)
    private val greenLightNeutralForegroundSubtle2 = Color(0xff424242)
    private val greenLightNeutralForegroundSubtle3 = Color(0xff737373)
    /**
     * Decorative1 (0xA3) and Decorative2 (0xC9) are public opaque grays, while Decorative3 (0xE5)
     * is private. This light ramp gets lighter with the index, the reverse of the dark set's 0xAA,
     * 0x7D, 0x50.
     */
    val greenLightNeutralForegroundDecorative1: Color = Color(0xFFA3A3A3)
    val greenLightNeutralForegroundDecorative2: Color = Color(0xFFC9C9C9)
    private val greenLightNeutralForegroundDecorative3 = Color(0xffe5e5e5)
    /**
     * Inverted foregrounds are opaque white and white at 0x80 (50%), mirroring Default and Alpha
     * above. The dark palette swaps them to 0x131313 and black at 0x80.
     */
    private val greenLightNeutralForegroundInvertedDefault = Color(0xffffffff)
    private val greenLightNeutralForegroundInvertedAlpha = Color(0x80ffffff)
    private val greenLightNeutralForegroundStaticWhite = Color(0xffffffff)
    /**
     * Static alphawhite foregrounds step down through 0xB3 (70%), 0x80 (50%) and 0x4D (30%), and
     * the alphablack ones below use the same three alphas over black. The dark palette repeats all
     * six numbers.
     */
    private val greenLightNeutralForegroundStaticAlphawhite1 = Color(0xb3ffffff)
    private val greenLightNeutralForegroundStaticAlphawhite2 = Color(0x80ffffff)
    private val greenLightNeutralForegroundStaticAlphawhite3 = Color(0x4dffffff)
    private val greenLightNeutralForegroundStaticBlack = Color(0xff131313)
    private val greenLightNeutralForegroundStaticAlphablack1 = Color(0xb3000000)
    private val greenLightNeutralForegroundStaticAlphablack2 = Color(0x80000000)
    private val greenLightNeutralForegroundStaticAlphablack3 = Color(0x4d000000)
    /**
     * Static gray foregrounds form an opaque ramp from dark to light: 0x50, 0x7D, 0xAA, 0xCD and
     * 0xF1 per channel, identical in the dark palette.
     */
    private val greenLightNeutralForegroundStaticGray1 = Color(0xff505050)
    private val greenLightNeutralForegroundStaticGray2 = Color(0xff7d7d7d)
    private val greenLightNeutralForegroundStaticGray3 = Color(0xffaaaaaa)
    private val greenLightNeutralForegroundStaticGray4 = Color(0xffcdcdcd)
    private val greenLightNeutralForegroundStaticGray5 = Color(0xfff1f1f1)
    /**
     * Dot is black at 0x14 (about 8%), the same number as DimmedDefault and StrokeDivider.
     */
    private val greenLightNeutralForegroundDot = Color(0x14000000)
    /**
     * Neutral strokes are black with small alphas: Default 0x26 (15%), Subtle1 0x1A (10%), Subtle2
     * 0x0F (6%), Subtle3 0x0A (4%), Divider 0x14 (8%). On white, Default yields 255 − 38 = 217 per
     * channel and Subtle3 yields 245.
     */
    private val greenLightNeutralStrokeDefault = Color(0x26000000)
    private val greenLightNeutralStrokeSubtle1 = Color(0x1a000000)
    private val greenLightNeutralStrokeSubtle2 = Color(0x0f000000)
    private val greenLightNeutralStrokeSubtle3 = Color(0x0a000000)
    private val greenLightNeutralStrokeDivider = Color(0x14000000)
    /**
     * Disabled1 (0x33, 20%) is the stronger of the two disabled strokes. Disabled2 at 0x05 (2%)
     * leaves 250 per channel over white.
     */
    private val greenLightNeutralStrokeDisabled1 = Color(0x33000000)
    private val greenLightNeutralStrokeDisabled2 = Color(0x05000000)
    /**
     * Keyboardfocus is opaque black and is the only neutral stroke in this light block with alpha
     * 0xFF, so its contrast does not depend on what lies beneath.
     */
    private val greenLightNeutralStrokeKeyboardfocus = Color(0xff000000)
    /**
     * Static strokes are black at 0x1A and 0x0A, then white from 0x80 down to 0x0F. The dark
     * palette keeps the static black pair identical instead of flipping it to white.
     */
    private val greenLightNeutralStrokeStaticDefault = Color(0x1a000000)
    private val greenLightNeutralStrokeStaticSubtle = Color(0x0a000000)
    private val greenLightNeutralStrokeStaticWhite1 = Color(0x80ffffff)
    private val greenLightNeutralStrokeStaticWhite2 = Color(0x26ffffff)
    private val greenLightNeutralStrokeStaticWhite3 = Color(0x1affffff)
    private val greenLightNeutralStrokeStaticWhite4 = Color(0x14ffffff)
    private val greenLightNeutralStrokeStaticWhite5 = Color(0x0fffffff)
    /**
     * Activated1 (0xCC, 80%) and Activated2 (0x80, 50%) are black. Emphasis holds the same number
     * as Activated2 but is its own val, so either can change alone.
     */
    private val greenLightNeutralStrokeActivated1 = Color(0xcc000000)
    private val greenLightNeutralStrokeActivated2 = Color(0x80000000)
    private val greenLightNeutralStrokeEmphasis = Color(0x80000000)
    /**
     * Default 0x03A94D is a darker green than Decorative 0x03C75A. Alpha0 to Alpha2 reuse
     * Decorative's RGB at alpha 0x00, 0x0D (5%) and 0x26 (15%). Over white, Alpha2 blends to about
     * (0.149×3 + 0.851×255, 0.149×199 + 217, 0.149×90 + 217) ≈ (217, 247, 230).
     */
    private val greenLightPrimaryBackgroundDefault = Color(0xff03a94d)
    private val greenLightPrimaryBackgroundDecorative = Color(0xff03c75a)
    /**
     * Subtle1 and Subtle2 are opaque pale greens. Subtle1 (0xE6F9EE) has the same number as
     * PrimaryForegroundInverted and the positive and general green Subtle tokens.
     */
    private val greenLightPrimaryBackgroundSubtle1 = Color(0xffe6f9ee)
    private val greenLightPrimaryBackgroundSubtle2 = Color(0xffd9f7e6)
    private val greenLightPrimaryBackgroundAlpha0 = Color(0x0003c75a)
    private val greenLightPrimaryBackgroundAlpha1 = Color(0x0d03c75a)
    private val greenLightPrimaryBackgroundAlpha2 = Color(0x2603c75a)
    /**
     * Static is 0x05AC4F, close to but not equal to Default's 0x03A94D. The dark palette uses this
     * number for both its Default and Static primary backgrounds.
     */
    private val greenLightPrimaryBackgroundStatic = Color(0xff05ac4f)
    /**
     * Primary foreground Default and Decorative repeat the background numbers. Subtle 0x4FD88B is
     * lighter, and Inverted is the pale 0xE6F9EE.
     */
    private val greenLightPrimaryForegroundDefault = Color(0xff03a94d)
    private val greenLightPrimaryForegroundDecorative = Color(0xff03c75a)
    private val greenLightPrimaryForegroundSubtle = Color(0xff4fd88b)
    private val greenLightPrimaryForegroundInverted = Color(0xffe6f9ee)
    /**
     * Primary strokes: Default and Decorative1 match the foreground greens, Decorative2 (0x81E3AC)
     * is lighter, and Subtle matches BackgroundSubtle2 (0xD9F7E6).
     */
    private val greenLightPrimaryStrokeDefault = Color(0xff03a94d)
    private val greenLightPrimaryStrokeDecorative1 = Color(0xff03c75a)
    private val greenLightPrimaryStrokeDecorative2 = Color(0xff81e3ac)
    private val greenLightPrimaryStrokeSubtle = Color(0xffd9f7e6)
    /**
     * Function common tokens come in Default, Subtle and Decorative triples. Informative and
     * negative use one number for both Default and Decorative.
     */
    private val greenLightFunctionCommonInformativeDefault = Color(0xff3283fd)
    private val greenLightFunctionCommonInformativeSubtle = Color(0xffeaf3ff)
    private val greenLightFunctionCommonInformativeDecorative = Color(0xff3283fd)
    private val greenLightFunctionCommonNegativeDefault = Color(0xfff4361e)
    private val greenLightFunctionCommonNegativeSubtle = Color(0xfffeebe8)
    private val greenLightFunctionCommonNegativeDecorative = Color(0xfff4361e)
    /**
     * Attention splits its pair into a darker 0xB0861D Default and a brighter 0xFCC029 Decorative,
     * unlike informative and negative.
     */
    private val greenLightFunctionCommonAttentionDefault = Color(0xffb0861d)
    private val greenLightFunctionCommonAttentionDecorative = Color(0xfffcc029)
    private val greenLightFunctionCommonAttentionSubtle = Color(0xfffff9ea)
    /**
     * Positive repeats the primary greens exactly: Default 0x03A94D, Decorative 0x03C75A and
     * Subtle 0xE6F9EE.
     */
    private val greenLightFunctionCommonPositiveDefault = Color(0xff03a94d)
    private val greenLightFunctionCommonPositiveDecorative = Color(0xff03c75a)
    private val greenLightFunctionCommonPositiveSubtle = Color(0xffe6f9ee)
    /**
     * Function specific colors are single opaque tokens with no Subtle or Decorative variants. All
     * of them are private with no get function, so they can be referenced only from inside
     * PaletteTokens.
     */
    private val greenLightFunctionSpecificLike = Color(0xffff2d55)
    private val greenLightFunctionSpecificLinkMobile = Color(0xff0068c3)
    private val greenLightFunctionSpecificLinkPc = Color(0xff0c43b7)
    private val greenLightFunctionSpecificLinkVisited = Color(0xff99209b)
    private val greenLightFunctionSpecificClippurple = Color(0xff6f4dce)
    private val greenLightFunctionSpecificClipgreen = Color(0xffadff5f)
    private val greenLightFunctionSpecificEntertainmagenta = Color(0xfffa4fc1)
    private val greenLightFunctionSpecificNpaygreen = Color(0xff00de5a)
    private val greenLightFunctionSpecificBboomred = Color(0xffe04646)
    private val greenLightFunctionSpecificNewsblue = Color(0xff406cdc)
    private val greenLightFunctionSpecificNewscobaltblue = Color(0xff4457e9)
    private val greenLightFunctionSpecificCalendarpurple = Color(0xff705af9)
    private val greenLightFunctionSpecificMemogreen = Color(0xff29b773)
    private val greenLightFunctionSpecificPapagoblue = Color(0xff2196f3)
    private val greenLightFunctionSpecificClipblue = Color(0xff434ff9)
    private val greenLightFunctionSpecificDictionarynavy = Color(0xff031f5f)
    private val greenLightFunctionSpecificLogisticsnavy = Color(0xff2755a4)
    private val greenLightFunctionSpecificSearchgreen = Color(0xff03aa5a)
    private val greenLightFunctionSpecificWebtoongreen = Color(0xff00c855)
    private val greenLightFunctionSpecificGolfgreen = Color(0xff00893d)
    private val greenLightFunctionSpecificShoppingtodayviolet = Color(0xff623ccf)
    /**
     * Keypadgreen has the same number as Golfgreen (0x00893D) and the light primary down state
     * tokens. Each is its own val, so a change to one does not carry over to the others.
     */
    private val greenLightFunctionSpecificKeypadgreen = Color(0xff00893d)
    private val greenLightFunctionSpecificShoppingyellow = Color(0xffffe500)
    private val greenLightFunctionSpecificShoppingyellowgreen = Color(0xffe7ffa3)
    private val greenLightFunctionSpecificShoppingred = Color(0xffd40022)
    private val greenLightFunctionSpecificKurlypurple = Color(0xff672091)
    private val greenLightFunctionSpecificKurlylightpurple = Color(0xffa24dce)

    /**
     * State layers are black overlays named for hover and down. Soft uses 0x0F (6%) and 0x26
     * (15%); Solid uses 0x26 and 0x4D (30%). Over white, SoftHover gives 255 − 15 = 240 per
     * channel and SoftDown gives 255 − 38 = 217, which equals the opaque
     * ExtendedStateNeutraldefaultdown 0xD9D9D9.
     */
    public val greenLightFunctionEffectStatelayerSoftHover: Color = Color(0x0F000000)

    public val greenLightFunctionEffectStatelayerSoftDown: Color = Color(0x26000000)

    /**
     * SolidHover has the same number as SoftDown, so a solid hover is as dark as a soft press.
     * Over primary 0x03A94D, SolidDown at 30% black leaves a green channel of 169 × (1 − 0.302) ≈
     * 118.
     */
    public val greenLightFunctionEffectStatelayerSolidHover: Color = Color(0x26000000)

    public val greenLightFunctionEffectStatelayerSolidDown: Color = Color(0x4D000000)
    /**
     * Placeholder1 and Placeholder2 are private light grays reached through get functions at the
     * end. The neighbouring PlaceholderStatic pair is public and dark.
     */
    private val greenLightFunctionEffectGradationPlaceholder1 = Color(0xfff0f2f4)
    private val greenLightFunctionEffectGradationPlaceholder2 = Color(0xfff5f8fb)

    /**
     * The static placeholders 0xFF2A2A2C and 0xFF212225 are declared with the same numbers in the
     * dark palette.
     */
    public val greenLightFunctionEffectGradationPlaceholderStatic1: Color = Color(0xFF2A2A2C)

    public val greenLightFunctionEffectGradationPlaceholderStatic2: Color = Color(0xFF212225)
    /**
     * The Ai stops run from 0x3283FD through the darker 0x2B6FD7 to violet 0x7346F3. The first
     * equals informative Default and the third equals general violet.
     */
    private val greenLightFunctionEffectGradationAi1 = Color(0xff3283fd)
    private val greenLightFunctionEffectGradationAi2 = Color(0xff2b6fd7)
    private val greenLightFunctionEffectGradationAi3 = Color(0xff7346f3)
    /**
     * Greendot1 to Greendot3 and Nlogo1 to Nlogo2 are opaque stops returned one at a time by get
     * functions. Nothing in this object assembles them into a brush, so stop order is left to the
     * caller.
     */
    private val greenLightFunctionEffectGradationGreendot1 = Color(0xff03eb64)
    private val greenLightFunctionEffectGradationGreendot2 = Color(0xff00e075)
    private val greenLightFunctionEffectGradationGreendot3 = Color(0xff00dbdb)
    private val greenLightFunctionEffectGradationNlogo1 = Color(0xff29cf73)
    private val greenLightFunctionEffectGradationNlogo2 = Color(0xff03c75a)
    /**
     * Like1 is white at 0x33 (20%) and Like2 is white at alpha 0. Since the RGB stays 0xFFFFFF, a
     * blend between them changes only transparency.
     */
    private val greenLightFunctionEffectGradationLike1 = Color(0x33ffffff)
    private val greenLightFunctionEffectGradationLike2 = Color(0x00ffffff)
    /**
     * Imageshadow1 (transparent) to Imageshadow2 (black at 0x33) form a fade pair. ImageshadowBase
     * is a separate black at 0x14 (8%).
     */
    private val greenLightFunctionEffectGradationImageshadow1 = Color(0x00000000)
    private val greenLightFunctionEffectGradationImageshadow2 = Color(0x33000000)
    private val greenLightFunctionEffectGradationImageshadowBase = Color(0x14000000)

    /**
     * General orange: Default 0xB16C04 is darker than Decorative 0xFD9A06, and Subtle is an opaque
     * pale tint. All three are public with explicit Color types.
     */
    public val greenLightFunctionGeneralOrangeDecorative: Color = Color(0xFFFD9A06)

    public val greenLightFunctionGeneralOrangeDefault: Color = Color(0xFFB16C04)

    public val greenLightFunctionGeneralOrangeSubtle: Color = Color(0xFFFFF5E6)
    /**
     * Yellow general tokens have the same numbers as the attention common tokens (0xFCC029,
     * 0xB0861D, 0xFFF9EA) but are private with no get function.
     */
    private val greenLightFunctionGeneralYellowDecorative = Color(0xfffcc029)
    private val greenLightFunctionGeneralYellowDefault = Color(0xffb0861d)
    private val greenLightFunctionGeneralYellowSubtle = Color(0xfffff9ea)
    /**
     * Yellowgreen follows the same bright-Decorative, darker-Default, pale-Subtle pattern with
     * 0x64D847, 0x469732 and 0xEFFBED.
     */
    private val greenLightFunctionGeneralYellowgreenDecorative = Color(0xff64d847)
    private val greenLightFunctionGeneralYellowgreenDefault = Color(0xff469732)
    private val greenLightFunctionGeneralYellowgreenSubtle = Color(0xffeffbed)

    /**
     * General green is public and numerically equal to the primary and positive greens.
     */
    public val greenLightFunctionGeneralGreenDecorative: Color = Color(0xFF03C75A)

    public val greenLightFunctionGeneralGreenDefault: Color = Color(0xFF03A94D)

    public val greenLightFunctionGeneralGreenSubtle: Color = Color(0xFFE6F9EE)

    /**
     * Neongreen pairs a very bright 0x00FF8D Decorative with a much darker 0x008047 Default.
     */
    public val greenLightFunctionGeneralNeongreenDecorative: Color = Color(0xFF00FF8D)

    public val greenLightFunctionGeneralNeongreenDefault: Color = Color(0xFF008047)

    public val greenLightFunctionGeneralNeongreenSubtle: Color = Color(0xFFE5FFF4)
    /**
     * Teal, like yellow and yellowgreen, is private with no get function in this light set.
     */
    private val greenLightFunctionGeneralTealDecorative = Color(0xff0acaaa)
    private val greenLightFunctionGeneralTealDefault = Color(0xff078d77)
    private val greenLightFunctionGeneralTealSubtle = Color(0xffe6faf6)
    /**
     * Red lists Default, Subtle and Decorative in that order, unlike orange. Default and
     * Decorative share 0xF4361E, the negative common number.
     */
    private val greenLightFunctionGeneralRedDefault = Color(0xfff4361e)
    private val greenLightFunctionGeneralRedSubtle = Color(0xfffeebe8)
    private val greenLightFunctionGeneralRedDecorative = Color(0xfff4361e)

    /**
     * Orangered, aquablue, blue and cobaltblue each use one number for Default and Decorative plus
     * an opaque pale Subtle. Blue equals the informative common values exactly.
     */
    public val greenLightFunctionGeneralOrangeredDefault: Color = Color(0xFFF5693B)

    public val greenLightFunctionGeneralOrangeredSubtle: Color = Color(0xFFFEF0EB)

    public val greenLightFunctionGeneralOrangeredDecorative: Color = Color(0xFFF5693B)

    /**
     * Aquablue's 0x2196F3 also appears as the RGB of ExtendedToastblue and of the Weathergraph
     * gradient stops.
     */
    public val greenLightFunctionGeneralAquablueDefault: Color = Color(0xFF2196F3)

    public val greenLightFunctionGeneralAquablueSubtle: Color = Color(0xFFE9F4FE)

    public val greenLightFunctionGeneralAquablueDecorative: Color = Color(0xFF2196F3)

    public val greenLightFunctionGeneralBlueDefault: Color = Color(0xFF3283FD)

    public val greenLightFunctionGeneralBlueSubtle: Color = Color(0xFFEAF3FF)

    public val greenLightFunctionGeneralBlueDecorative: Color = Color(0xFF3283FD)

    /**
     * Cobaltblue 0x6060FF matches MobilityForegroundCobaltblue, while
     * MobilityForegroundStaticCobaltblue uses a different 0x5252D9.
     */
    public val greenLightFunctionGeneralCobaltblueDefault: Color = Color(0xFF6060FF)

    public val greenLightFunctionGeneralCobaltblueSubtle: Color = Color(0xFFEFEFFF)

    public val greenLightFunctionGeneralCobaltblueDecorative: Color = Color(0xFF6060FF)
    /**
     * Violet and purple are private here, and the dark palette gives neither a get function.
     */
    private val greenLightFunctionGeneralVioletDefault = Color(0xff7346f3)
    private val greenLightFunctionGeneralVioletSubtle = Color(0xfff1ecfe)
    private val greenLightFunctionGeneralVioletDecorative = Color(0xff7346f3)
    private val greenLightFunctionGeneralPurpleDefault = Color(0xffbf5af2)
    private val greenLightFunctionGeneralPurpleSubtle = Color(0xfff9eefe)
    private val greenLightFunctionGeneralPurpleDecorative = Color(0xffbf5af2)

    /**
     * Magenta has only Default and Subtle, with no Decorative token, in both palettes.
     */
    public val greenLightFunctionGeneralMagentaDefault: Color = Color(0xFFFA4FC1)

    public val greenLightFunctionGeneralMagentaSubtle: Color = Color(0xFFFEEDF9)

    /**
     * Each pale color has a muted Default and an opaque Subtle with every channel at 0xF0 or
     * above; only paleorange adds a Decorative (0xDF8A30).
     */
    public val greenLightFunctionGeneralPaleredDefault: Color = Color(0xFFE35454)

    public val greenLightFunctionGeneralPaleredSubtle: Color = Color(0xFFFAF3F3)

    public val greenLightFunctionGeneralPaleorangeDefault: Color = Color(0xFFBE7529)

    public val greenLightFunctionGeneralPaleorangeDecorative: Color = Color(0xFFDF8A30)

    public val greenLightFunctionGeneralPaleorangeSubtle: Color = Color(0xFFFAF6F2)

    public val greenLightFunctionGeneralPaleyellowDefault: Color = Color(0xFFBF8C13)

    public val greenLightFunctionGeneralPaleyellowSubtle: Color = Color(0xFFFAF7F0)

    public val greenLightFunctionGeneralPalegreenDefault: Color = Color(0xFF03AA5A)

    public val greenLightFunctionGeneralPalegreenSubtle: Color = Color(0xFFF0F7F4)

    public val greenLightFunctionGeneralPaletealDefault: Color = Color(0xFF229FAB)

    public val greenLightFunctionGeneralPaletealSubtle: Color = Color(0xFFF0F7F7)

    public val greenLightFunctionGeneralPaleblueDefault: Color = Color(0xFF5088E5)

    public val greenLightFunctionGeneralPaleblueSubtle: Color = Color(0xFFF1F5FA)

    public val greenLightFunctionGeneralPalenavyDefault: Color = Color(0xFF687EA8)

    public val greenLightFunctionGeneralPalenavySubtle: Color = Color(0xFFF2F4F7)

    public val greenLightFunctionGeneralPalevioletDefault: Color = Color(0xFF8349F5)

    public val greenLightFunctionGeneralPalevioletSubtle: Color = Color(0xFFF5F2FA)

    public val greenLightFunctionGeneralPalemagentaDefault: Color = Color(0xFFD43FBD)

    public val greenLightFunctionGeneralPalemagentaSubtle: Color = Color(0xFFFAF5F9)
    /**
     * Every light extended token is private and has a matching get function further down. Toparea
     * is opaque white.
     */
    private val greenLightExtendedToparea = Color(0xffffffff)
    /**
     * Profile and Thumbnail are two-stop fades from transparent black to black at 0x4D (30%) and
     * 0x1A (10%) respectively.
     */
    private val greenLightExtendedEffectGradationProfile1 = Color(0x00000000)
    private val greenLightExtendedEffectGradationProfile2 = Color(0x4d000000)
    private val greenLightExtendedEffectGradationThumbnail1 = Color(0x00000000)
    private val greenLightExtendedEffectGradationThumbnail2 = Color(0x1a000000)
    /**
     * Lnbcontent1 to Lnbcontent4 are opaque stops moving from green toward teal. The Lnbshopping
     * stops that follow move through purples.
     */
    private val greenLightExtendedEffectGradationLnbcontent1 = Color(0xff04ce6d)
    private val greenLightExtendedEffectGradationLnbcontent2 = Color(0xff03c89e)
    private val greenLightExtendedEffectGradationLnbcontent3 = Color(0xff02c5b6)
    private val greenLightExtendedEffectGradationLnbcontent4 = Color(0xff08aeb5)
    /**
     * The block comments between Lnbshopping1 and Lnbshopping2 are labels only. All four stops
     * remain private vals of the same object, each with its own getter.
     */
    private val greenLightExtendedEffectGradationLnbshopping1 = Color(0xff9d63e7)

    /* Green Light */

    /* Extended Color */

    /* Extended Effect */
    /* Extended Effect Gradation */
    private val greenLightExtendedEffectGradationLnbshopping2 = Color(0xFF7F51F6)
    /**
     * Lnbshopping3 and Lnbshopping4 continue the purple ramp, with the green channel falling from
     * 0x51 to 0x4E to 0x41 across stops 2 to 4.
     */
    private val greenLightExtendedEffectGradationLnbshopping3 = Color(0xFF7A4EF8)
    private val greenLightExtendedEffectGradationLnbshopping4 = Color(0xFF6D41E9)
    /**
     * Maingreen runs from the Decorative green 0x03C75A to the Default green 0x03A94D, and Oneplus
     * runs from orangered 0xF5693B to red 0xF4361E, reusing general palette numbers as stops.
     */
    private val greenLightExtendedEffectGradationMaingreen1 = Color(0xFF03C75A)
    private val greenLightExtendedEffectGradationMaingreen2 = Color(0xFF03A94D)
    private val greenLightExtendedEffectGradationOneplus1 = Color(0xFFF5693B)
    private val greenLightExtendedEffectGradationOneplus2 = Color(0xFFF4361E)
    /**
     * Imageoverlay fades from transparent to black at 0x99 (60%), stronger than the Profile (0x4D)
     * and Thumbnail (0x1A) fades.
     */
    private val greenLightExtendedEffectGradationImageoverlay1 = Color(0x00000000)
    private val greenLightExtendedEffectGradationImageoverlay2 = Color(0x99000000)
    /**
     * Edgefade keeps RGB 0xFFFFFF in both stops and changes only alpha, from 0x00 to 0xFF, so
     * interpolating between them changes nothing but transparency.
     */
    private val greenLightExtendedEffectGradationEdgefade1 = Color(0x00FFFFFF)
    private val greenLightExtendedEffectGradationEdgefade2 = Color(0xFFFFFFFF)
    /**
     * MobilityHome and MobilityHomestroke hold identical numbers stop for stop, while the dark
     * palette gives the stroke set its own values.
     */
    private val greenLightExtendedEffectGradationMobilityHome1 = Color(0xFF64B6F7)
    private val greenLightExtendedEffectGradationMobilityHome2 = Color(0xFF70A8FE)
    private val greenLightExtendedEffectGradationMobilityHome3 = Color(0xFF9664F7)
    private val greenLightExtendedEffectGradationMobilityHomestroke1 = Color(0xFF64B6F7)
    private val greenLightExtendedEffectGradationMobilityHomestroke2 = Color(0xFF70A8FE)
    private val greenLightExtendedEffectGradationMobilityHomestroke3 = Color(0xFF9664F7)
    /**
     * MobilityEnd1 to MobilityEnd3 are all opaque white, so a gradient built from them is flat.
     * The Endstroke stops carry the color, going from blue 0x3283FD (twice) to violet 0x8862F5.
     */
    private val greenLightExtendedEffectGradationMobilityEnd1 = Color(0xFFFFFFFF)
    private val greenLightExtendedEffectGradationMobilityEnd2 = Color(0xFFFFFFFF)
    private val greenLightExtendedEffectGradationMobilityEnd3 = Color(0xFFFFFFFF)
    private val greenLightExtendedEffectGradationMobilityEndstroke1 = Color(0xFF3283FD)
    private val greenLightExtendedEffectGradationMobilityEndstroke2 = Color(0xFF3283FD)
    private val greenLightExtendedEffectGradationMobilityEndstroke3 = Color(0xFF8862F5)
    /**
     * Briefingtitle runs from 0x2B6FD7 to 0x7346F3, the same numbers as the second and third Ai
     * stops.
     */
    private val greenLightExtendedEffectGradationMobilityBriefingtitle1 = Color(0xFF2B6FD7)
    private val greenLightExtendedEffectGradationMobilityBriefingtitle2 = Color(0xFF7346F3)
    /**
     * Weathergraph fades RGB 0x2196F3 from alpha 0x26 (15%) to zero.
     */
    private val greenLightExtendedEffectGradationMobilityWeathergraph1 = Color(0x262196F3)
    private val greenLightExtendedEffectGradationMobilityWeathergraph2 = Color(0x002196F3)
    /**
     * Mainsearchbg1 equals the solid ExtendedMainsearchbg below and Raised1a (0xF7F7F7), and
     * Mainsearchbg2 is white.
     */
    private val greenLightExtendedEffectGradationMainsearchbg1 = Color(0xFFF7F7F7)
    private val greenLightExtendedEffectGradationMainsearchbg2 = Color(0xFFFFFFFF)
    /**
     * Calendarbtn goes from 0x9664F7 to 0x6A9AE9, and Calendarline goes from 0xC1A4FA to 0xA7C3F2.
     */
    private val greenLightExtendedEffectGradationCalendarbtn1 = Color(0xFF9664F7)
    private val greenLightExtendedEffectGradationCalendarbtn2 = Color(0xFF6A9AE9)
    private val greenLightExtendedEffectGradationCalendarline1 = Color(0xFFC1A4FA)
    private val greenLightExtendedEffectGradationCalendarline2 = Color(0xFFA7C3F2)

    /* Extended Effect Shadow */
    private val greenLightExtendedEffectShadowMobilityfocus = Color(0x5903C75A)
    /**
     * Mobility is black at 0x0F (6%). The focus shadow declared just above is the decorative green
     * 0x03C75A at 0x59 (about 35%).
     */
    private val greenLightExtendedEffectShadowMobility = Color(0x0F000000)

    /* Extended CLIP */
    private val greenLightExtendedCliphomegray = Color(0xFFF0F0F0)
    /**
     * Clipvideogray1 to Clipvideogray4 are translucent grays with alphas 0x4D, 0x99, 0x99 and 0xCC
     * over RGB 0x222222 or 0x333333. Numbers 2 and 3 share an alpha and differ only in RGB.
     */
    private val greenLightExtendedClipvideogray1 = Color(0x4D222222)
    private val greenLightExtendedClipvideogray2 = Color(0x99222222)
    private val greenLightExtendedClipvideogray3 = Color(0x99333333)
    private val greenLightExtendedClipvideogray4 = Color(0xCC333333)

    /* Extended etc Block */
    private val greenLightExtendedMainservicegroup = Color(0xFFF2F4F7)
    /**
     * Toastblue is aquablue 0x2196F3 at alpha 0xF2 (about 95%), nearly opaque.
     */
    private val greenLightExtendedToastblue = Color(0xF22196F3)
    /**
     * Clipvideowhite is white at 0x99 (60%); the tokens right after it are opaque accents.
     */
    private val greenLightExtendedClipvideowhite = Color(0x99FFFFFF)
    private val greenLightExtendedClipnewgreen = Color(0xFFA8F472)
    private val greenLightExtendedCliptextblue = Color(0xFF434FF9)
    private val greenLightExtendedNoticered = Color(0xFFFEF6F5)
    /**
     * Loungealpha (white at 0xE6, 90%) and Separatedalpha (white at 0xCC, 80%) are translucent.
     * Over black, Separatedalpha yields 204 per channel.
     */
    private val greenLightExtendedLoungegray = Color(0xFFF5F8FB)
    private val greenLightExtendedLoungealpha = Color(0xE6FFFFFF)
    private val greenLightExtendedSeparatedalpha = Color(0xCCFFFFFF)
    /**
     * Mainadorangered is the opaque 0xFAB49D. The Brandpan pair uses blue 0x5196FD and red
     * 0xF65440, and 0x5196FD is also the dark informative Default.
     */
    private val greenLightExtendedMainadorangered = Color(0xFFFAB49D)
    private val greenLightExtendedBrandpanblue = Color(0xFF5196FD)
    private val greenLightExtendedBrandpanred = Color(0xFFF65440)
    private val greenLightExtendedNewsblockgray = Color(0xFF909AAB)
    private val greenLightExtendedClipthumbnailgray = Color(0xFFDBDFE4)
    /**
     * The state down tokens are opaque. Both primary downs are 0x00893D, darker than primary
     * Default 0x03A94D, and secondary down 0x235CB1 is darker than secondary Default 0x3283FD.
     */
    private val greenLightExtendedStatePrimarydefaultdown = Color(0xFF00893D)
    private val greenLightExtendedStatePrimarydecorativedown = Color(0xFF00893D)
    private val greenLightExtendedStateSecondarydefaultdown = Color(0xFF235CB1)
    /**
     * StateNeutraldefaultdown is an opaque 0xD9D9D9 and hides whatever lies beneath. It matches
     * SoftDown composited on white but not SoftDown drawn on any other surface.
     */
    private val greenLightExtendedStateNeutraldefaultdown = Color(0xFFD9D9D9)

    // Color Text Block
    private val greenLightExtendedCliptextgreen = Color(0xFF2E2E2E)
    /**
     * Cliptextgreen, just above, is the gray 0x2E2E2E, the same number as ForegroundSubtle1. The
     * tokens from here on are opaque.
     */
    private val greenLightExtendedMainbookorangered = Color(0xFFAB4A29)
    private val greenLightExtendedMainadgray = Color(0xFFF7F7F7)
    private val greenLightExtendedWidgetstrokegray = Color(0xFFE9EAEB)
    private val greenLightExtendedKeypadslidergray = Color(0xFFD9D9D9)
    /**
     * The sport tokens pair a live shade with a darker pre shade per hue: blue 0x235CB1 with
     * 0x19427F, and green 0x00893D with 0x02642D.
     */
    private val greenLightExtendedSportliveblue = Color(0xFF235CB1)
    private val greenLightExtendedSportpreblue = Color(0xFF19427F)
    private val greenLightExtendedSportlivegreen = Color(0xFF00893D)
    private val greenLightExtendedSportpregreen = Color(0xFF02642D)

    // Color Alpha & Rgba Block
    private val greenLightExtendedLoungebluealpha = Color(0x0D3283FD)
    /**
     * Mainsearchbg is the solid counterpart of the Mainsearchbg1 stop. Loungebluealpha, just
     * above, is blue 0x3283FD at 0x0D (5%).
     */
    private val greenLightExtendedMainsearchbg = Color(0xFFf7f7f7)
    private val greenLightExtendedCalendarviolet = Color(0xFFF1ECFE)
    /**
     * The calendar purple alphas put RGB 0x705AF9 at 0x1A (10%) and 0x0D (5%). Calendarviolet is
     * the opaque 0xF1ECFE, the general violet Subtle number.
     */
    private val greenLightExtendedCalendarpurplealpha = Color(0x1A705AF9)
    private val greenLightExtendedCalendarlightpurplealpha = Color(0x0D705AF9)
    /**
     * Shoppingdarkgreen and Shoppingorangered are dark opaque shades.
     */
    private val greenLightExtendedShoppingdarkgreen = Color(0xFF2B4E23)
    private val greenLightExtendedShoppingorangered = Color(0xFF7B351E)

    /* Secondary */
    /* Secondary Background */
    private val greenLightSecondaryBackgroundDefault = Color(0xFF3283FD)
    /**
     * Secondary is blue-based: Default and Decorative are both 0x3283FD, Subtle1 matches
     * informative Subtle 0xEAF3FF, and Subtle2 is 0xE0ECFF. No light secondary token has a get
     * function.
     */
    private val greenLightSecondaryBackgroundDecorative = Color(0xFF3283FD)
    private val greenLightSecondaryBackgroundSubtle1 = Color(0xFFEAF3FF)
    private val greenLightSecondaryBackgroundSubtle2 = Color(0xFFE0ECFF)
    /**
     * Alpha0 to Alpha2 reuse RGB 0x3283FD at alphas 0x00, 0x0D and 0x26, the same steps as the
     * primary alphas.
     */
    private val greenLightSecondaryBackgroundAlpha0 = Color(0x003283FD)
    private val greenLightSecondaryBackgroundAlpha1 = Color(0x0D3283FD)
    private val greenLightSecondaryBackgroundAlpha2 = Color(0x263283FD)

    /* Secondary Foreground */
    private val greenLightSecondaryForegroundDefault = Color(0xFF3283FD)
    /**
     * Secondary foreground Subtle 0x70A8FE is lighter than Default, and Inverted repeats the
     * 0xEAF3FF of BackgroundSubtle1.
     */
    private val greenLightSecondaryForegroundDecorative = Color(0xFF3283FD)
    private val greenLightSecondaryForegroundSubtle = Color(0xFF70A8FE)
    private val greenLightSecondaryForegroundInverted = Color(0xFFEAF3FF)

    /* Secondary Stroke */
    private val greenLightSecondaryStrokeDefault = Color(0xFF3283FD)
    /**
     * In the secondary strokes, Decorative2 0x98C1FE is the lightest, and Subtle repeats the
     * 0xE0ECFF of BackgroundSubtle2.
     */
    private val greenLightSecondaryStrokeDecorative1 = Color(0xFF3283FD)
    private val greenLightSecondaryStrokeDecorative2 = Color(0xFF98C1FE)
    private val greenLightSecondaryStrokeSubtle = Color(0xFFE0ECFF)

    /* Mobility */
    /* Mobility Foreground */
    private val greenLightMobilityForegroundRed = Color(0xFFD72D18)
    /**
     * StaticGreen and StaticCobaltblue are the only public light mobility foregrounds. StaticGreen
     * 0x00893D equals the private Green below, while StaticCobaltblue 0x5252D9 differs from
     * Cobaltblue 0x6060FF.
     */
    val greenLightMobilityForegroundStaticGreen: Color = Color(0xFF00893D)
    val greenLightMobilityForegroundStaticCobaltblue: Color = Color(0xFF5252D9)
    /**
     * Alpha1 and Alpha2 both hold black at 0x99 (60%). In the dark palette they diverge to white
     * at 0xB3 and at 0x80.
     */
    private val greenLightMobilityForegroundAlpha1 = Color(0x99000000)
    private val greenLightMobilityForegroundAlpha2 = Color(0x99000000)
    /**
     * Each hue-named alpha token puts alpha 0x1A (10%) over the decorative general color of that
     * hue: red 0xF4361E, orangered 0xF5693B, green 0x03C75A, teal 0x0ACAAA, blue 0x3283FD, violet
     * 0x7346F3, purple 0xBF5AF2. Over white, AlphaBlue's red channel is 255 − 0.102 × (255 − 50) ≈
     * 234.
     */
    private val greenLightMobilityForegroundAlphaRed = Color(0x1AF4361E)
    private val greenLightMobilityForegroundAlphaOrangered = Color(0x1AF5693B)
    private val greenLightMobilityForegroundAlphaGreen = Color(0x1A03C75A)
    private val greenLightMobilityForegroundAlphaTeal = Color(0x1A0ACAAA)
    private val greenLightMobilityForegroundAlphaBlue = Color(0x1A3283FD)
    private val greenLightMobilityForegroundAlphaViolet = Color(0x1A7346F3)
    private val greenLightMobilityForegroundAlphaPurple = Color(0x1ABF5AF2)
    /**
     * Cobaltblue, Blue, Orangered and Green are opaque. Blue 0x2B6FD7 is the Ai2 stop number, and
     * Orangered 0xCF4A1E is darker than general orangered 0xF5693B.
     */
    private val greenLightMobilityForegroundCobaltblue = Color(0xFF6060FF)
    private val greenLightMobilityForegroundBlue = Color(0xFF2B6FD7)
    private val greenLightMobilityForegroundOrangered = Color(0xFFCF4A1E)
    private val greenLightMobilityForegroundGreen = Color(0xFF00893D)

    /* Mobility Background */
    private val greenLightMobilityBackgroundDefault = Color(0xFFFFFFFF)
    /**
     * Subtle and DimmedSubtle are black at 0x0A (4%), Lightgray matches BaseMainhome 0xEDF0F4, and
     * Briefing is 0xAFAFFF at 0x26 (15%).
     */
    private val greenLightMobilityBackgroundSubtle = Color(0x0A000000)
    private val greenLightMobilityBackgroundLightgray = Color(0xFFEDF0F4)
    private val greenLightMobilityBackgroundBriefing = Color(0x26AFAFFF)
    /**
     * DimmedDefault is opaque white here, while DimmedClip and DimmedBriefing are white at 0x33
     * (20%). The dark palette uses translucent values for all three.
     */
    private val greenLightMobilityBackgroundDimmedDefault = Color(0xFFFFFFFF)
    private val greenLightMobilityBackgroundDimmedClip = Color(0x33FFFFFF)
    private val greenLightMobilityBackgroundDimmedBriefing = Color(0x33FFFFFF)
    private val greenLightMobilityBackgroundDimmedSubtle = Color(0x0A000000)
    /**
     * Button is white at 0x26 (15%), and Toast is 0x1F1F1F at 0xE6 (90%), a near-opaque dark gray.
     */
    private val greenLightMobilityBackgroundButton = Color(0x26FFFFFF)
    private val greenLightMobilityBackgroundToast = Color(0xE61F1F1F)
    /**
     * The light mobility strokes are public: Default is black at 0x0F (6%), Widget is opaque white
     * and Focus is the decorative green 0x03C75A. The dark palette starts on the next line.
     */
    val greenLightMobilityStrokeDefault: Color = Color(0x0F000000)
    val greenLightMobilityStrokeWidget: Color = Color(0xFFFFFFFF)
    val greenLightMobilityStrokeFocus: Color = Color(0xFF03C75A)
    /**
     * The explicit public modifier changes nothing, since Kotlin members are public by default.
     * Dark Default is 0x1F1F1F, the same number as the light StaticGray1.
     */
    public val greenDarkNeutralBackgroundDefault: Color = Color(0xff1f1f1f)
    /**
     * Dark Alpha1 to Alpha3 use black instead of white at the same alphas 0x26, 0x4D and 0x80.
     * Over the 0x1F1F1F default, Alpha3 leaves 31 × (1 − 0.502) ≈ 15 per channel.
     */
    public val greenDarkNeutralBackgroundAlpha1: Color = Color(0x26000000)
    public val greenDarkNeutralBackgroundAlpha2: Color = Color(0x4d000000)
    public val greenDarkNeutralBackgroundAlpha3: Color = Color(0x80000000)
    /**
     * Disabled and InvertedAlpha1 flip to white at 0x0A. Over 0x1F1F1F that lifts each channel to
     * 31 + 0.039 × (255 − 31) ≈ 40.
     */
    public val greenDarkNeutralBackgroundDisabled: Color = Color(0x0affffff)
    /**
     * The inverted backgrounds become the light grays 0xF8, 0xE7 and 0xCD per channel. The
     * InvertedAlpha values below mirror the light ones in white, at 0x00, 0x0A and 0xE6.
     */
    public val greenDarkNeutralBackgroundInverted1: Color = Color(0xfff8f8f8)
    public val greenDarkNeutralBackgroundInverted2: Color = Color(0xffe7e7e7)
    public val greenDarkNeutralBackgroundInverted3: Color = Color(0xffcdcdcd)
    public val greenDarkNeutralBackgroundInvertedAlpha0: Color = Color(0x00ffffff)
    public val greenDarkNeutralBackgroundInvertedAlpha1: Color = Color(0x0affffff)
    public val greenDarkNeutralBackgroundInvertedAlpha2: Color = Color(0xe6ffffff)
    /**
     * All three dark bases share 0x131313, the StaticBlack number, so Basic, Legacy and Mainhome
     * are indistinguishable in this set.
     */
    public val greenDarkNeutralBackgroundBaseBasic: Color = Color(0xff131313)
    public val greenDarkNeutralBackgroundBaseLegacy: Color = Color(0xff131313)
    public val greenDarkNeutralBackgroundBaseMainhome: Color = Color(0xff131313)
    /**
     * Raised1, Raised1a and Separated1 are 0x2D2D2D, and Raised2 and Separated2 are 0x3D3D3D, the
     * light StaticGray2 and StaticGray3 numbers.
     */
    public val greenDarkNeutralBackgroundRaised1: Color = Color(0xff2d2d2d)
    public val greenDarkNeutralBackgroundRaised2: Color = Color(0xff3d3d3d)
    public val greenDarkNeutralBackgroundRaised1a: Color = Color(0xff2d2d2d)
    public val greenDarkNeutralBackgroundSeparated1: Color = Color(0xff2d2d2d)
    public val greenDarkNeutralBackgroundSeparated2: Color = Color(0xff3d3d3d)
    /**
     * Dimmed and static background values are the same numbers as in the light palette (black
     * overlays from 0x08 to 0x80, plus the static alpha series) and are not inverted for dark.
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
    /**
     * StaticWhite and StaticGray4 are private in the dark set with no get function, while their
     * light counterparts are public. Outside code can reach only the light versions.
     */
    private val greenDarkNeutralBackgroundStaticWhite = Color(0xFFFFFFFF)
    public val greenDarkNeutralBackgroundStaticBlack: Color = Color(0xff131313)
    public val greenDarkNeutralBackgroundStaticGray1: Color = Color(0xff1f1f1f)
    public val greenDarkNeutralBackgroundStaticGray2: Color = Color(0xff2d2d2d)
    public val greenDarkNeutralBackgroundStaticGray3: Color = Color(0xff3d3d3d)
    private val greenDarkNeutralBackgroundStaticGray4 = Color(0xFFF8F8F8)

    /* Neutral Foreground */
    private val greenDarkNeutralForegroundDefault = Color(0xFFFFFFFF)
    /**
     * Dark neutral foregrounds invert the light ones: Default is opaque white, and Alpha and
     * Disabled are white at 0x80 (50%) and 0x4D (30%). No token in this group is public or has a
     * get function.
     */
    private val greenDarkNeutralForegroundAlpha = Color(0x80FFFFFF)
    private val greenDarkNeutralForegroundDisabled = Color(0x4DFFFFFF)
    /**
     * Subtle1 to Subtle3 darken with the index (0xF1, 0xE7, 0xCD), and Decorative1 to Decorative3
     * keep going down (0xAA, 0x7D, 0x50), the reverse of the light ramps.
     */
    private val greenDarkNeutralForegroundSubtle1 = Color(0xFFF1F1F1)
    private val greenDarkNeutralForegroundSubtle2 = Color(0xFFE7E7E7)
    private val greenDarkNeutralForegroundSubtle3 = Color(0xFFCDCDCD)
    private val greenDarkNeutralForegroundDecorative1 = Color(0xFFAAAAAA)
    private val greenDarkNeutralForegroundDecorative2 = Color(0xFF7D7D7D)
    private val greenDarkNeutralForegroundDecorative3 = Color(0xFF505050)
    /**
     * The inverted foreground becomes 0x131313, with black at 0x80. The static foregrounds that
     * follow repeat the light numbers exactly.
     */
    private val greenDarkNeutralForegroundInvertedDefault = Color(0xFF131313)
    private val greenDarkNeutralForegroundInvertedAlpha = Color(0x80000000)
    private val greenDarkNeutralForegroundStaticWhite = Color(0xFFFFFFFF)
    private val greenDarkNeutralForegroundStaticAlphawhite1 = Color(0xB3FFFFFF)
    private val greenDarkNeutralForegroundStaticAlphawhite2 = Color(0x80FFFFFF)
    private val greenDarkNeutralForegroundStaticAlphawhite3 = Color(0x4DFFFFFF)
    private val greenDarkNeutralForegroundStaticBlack = Color(0xFF131313)
    private val greenDarkNeutralForegroundStaticAlphablack1 = Color(0xB3000000)
    private val greenDarkNeutralForegroundStaticAlphablack2 = Color(0x80000000)
    private val greenDarkNeutralForegroundStaticAlphablack3 = Color(0x4D000000)
    private val greenDarkNeutralForegroundStaticGray1 = Color(0xFF505050)
    private val greenDarkNeutralForegroundStaticGray2 = Color(0xFF7D7D7D)
    private val greenDarkNeutralForegroundStaticGray3 = Color(0xFFAAAAAA)
    private val greenDarkNeutralForegroundStaticGray4 = Color(0xFFCDCDCD)
    private val greenDarkNeutralForegroundStaticGray5 = Color(0xFFF1F1F1)
    /**
     * Dot becomes white at 0x14 (8%), mirroring the light black dot.
     */
    private val greenDarkNeutralForegroundDot = Color(0x14FFFFFF)

    /* Neutral Stroke */
    private val greenDarkNeutralStrokeDefault = Color(0x26FFFFFF)
    /**
     * The dark strokes use white at the light alphas for Default, Subtle1 to Subtle3 and Divider.
     * Disabled1 rises from 0x33 to 0x4D (30%), and Disabled2 rises from 0x05 to 0x0F.
     */
    private val greenDarkNeutralStrokeSubtle1 = Color(0x1AFFFFFF)
    private val greenDarkNeutralStrokeSubtle2 = Color(0x0FFFFFFF)
    private val greenDarkNeutralStrokeSubtle3 = Color(0x0AFFFFFF)
    private val greenDarkNeutralStrokeDivider = Color(0x14FFFFFF)
    private val greenDarkNeutralStrokeDisabled1 = Color(0x4DFFFFFF)
    private val greenDarkNeutralStrokeDisabled2 = Color(0x0FFFFFFF)
    /**
     * Keyboardfocus is opaque white, the dark mirror of the light black focus stroke.
     */
    private val greenDarkNeutralStrokeKeyboardfocus = Color(0xFFFFFFFF)
    /**
     * StaticDefault and StaticSubtle stay black at 0x1A and 0x0A in the dark set, and StaticWhite1
     * to StaticWhite5 keep the light numbers.
     */
    private val greenDarkNeutralStrokeStaticDefault = Color(0x1A000000)
    private val greenDarkNeutralStrokeStaticSubtle = Color(0x0A000000)
    private val greenDarkNeutralStrokeStaticWhite1 = Color(0x80FFFFFF)
    private val greenDarkNeutralStrokeStaticWhite2 = Color(0x26FFFFFF)
    private val greenDarkNeutralStrokeStaticWhite3 = Color(0x1AFFFFFF)
    private val greenDarkNeutralStrokeStaticWhite4 = Color(0x14FFFFFF)
    private val greenDarkNeutralStrokeStaticWhite5 = Color(0x0FFFFFFF)
    /**
     * Activated1 is white at 0xE6 (90%), and Activated2 and Emphasis are white at 0xB3 (70%),
     * higher alphas than the light 0xCC and 0x80 black pair.
     */
    private val greenDarkNeutralStrokeActivated1 = Color(0xE6FFFFFF)
    private val greenDarkNeutralStrokeActivated2 = Color(0xB3FFFFFF)
    private val greenDarkNeutralStrokeEmphasis = Color(0xB3FFFFFF)

    /* Primary */
    /* Primary Background */
    private val greenDarkPrimaryBackgroundDefault = Color(0xFF05AC4F)
    /**
     * Dark primary Default, declared above, is 0x05AC4F, the same as Static and as the light
     * PrimaryBackgroundStatic. Decorative stays 0x03C75A.
     */
    private val greenDarkPrimaryBackgroundDecorative = Color(0xFF03C75A)
    /**
     * The Subtle tints become the dark greens 0x112E1E and 0x0E4928, while Alpha0 to Alpha2 below
     * keep the light numbers.
     */
    private val greenDarkPrimaryBackgroundSubtle1 = Color(0xFF112E1E)
    private val greenDarkPrimaryBackgroundSubtle2 = Color(0xFF0E4928)
    private val greenDarkPrimaryBackgroundAlpha0 = Color(0x0003C75A)
    private val greenDarkPrimaryBackgroundAlpha1 = Color(0x0D03C75A)
    private val greenDarkPrimaryBackgroundAlpha2 = Color(0x2603C75A)
    private val greenDarkPrimaryBackgroundStatic = Color(0xFF05AC4F)

    /* Primary Foreground */
    private val greenDarkPrimaryForegroundDefault = Color(0xFF03C75A)
    /**
     * Dark primary foreground Default and Decorative are both 0x03C75A. Subtle 0x089145 is darker
     * than Default, the opposite of the light set, and Inverted reuses BackgroundSubtle1's
     * 0x112E1E.
     */
    private val greenDarkPrimaryForegroundDecorative = Color(0xFF03C75A)
    private val greenDarkPrimaryForegroundSubtle = Color(0xFF089145)
    private val greenDarkPrimaryForegroundInverted = Color(0xFF112E1E)

    /* Primary Stroke */
    private val greenDarkPrimaryStrokeDefault = Color(0xFF03C75A)
    /**
     * In the dark primary strokes, Decorative2 0x0B6D37 and Subtle 0x0E4928 are darker greens, and
     * Subtle matches BackgroundSubtle2.
     */
    private val greenDarkPrimaryStrokeDecorative1 = Color(0xFF03C75A)
    private val greenDarkPrimaryStrokeDecorative2 = Color(0xFF0B6D37)
    private val greenDarkPrimaryStrokeSubtle = Color(0xFF0E4928)

    /* Function */
    /* Function Common */
    private val greenDarkFunctionCommonInformativeDefault = Color(0xFF5196FD)
    /**
     * The dark function common Subtle tokens become dark tints: 0x1A283D, 0x431C18, 0x362D16 and
     * 0x112E1E. Informative and negative Defaults brighten to 0x5196FD and 0xFF5D49, and all four
     * Decoratives keep the light numbers.
     */
    private val greenDarkFunctionCommonInformativeSubtle = Color(0xFF1A283D)
    private val greenDarkFunctionCommonInformativeDecorative = Color(0xFF3283FD)
    private val greenDarkFunctionCommonNegativeDefault = Color(0xFFFF5D49)
    private val greenDarkFunctionCommonNegativeSubtle = Color(0xFF431C18)
    private val greenDarkFunctionCommonNegativeDecorative = Color(0xFFF4361E)
    /**
     * Attention Default and Decorative share 0xFCC029 here, whereas the light set uses a darker
     * Default.
     */
    private val greenDarkFunctionCommonAttentionDefault = Color(0xFFFCC029)
    private val greenDarkFunctionCommonAttentionDecorative = Color(0xFFFCC029)
    private val greenDarkFunctionCommonAttentionSubtle = Color(0xFF362D16)
    private val greenDarkFunctionCommonPositiveDefault = Color(0xFF03C75A)
    private val greenDarkFunctionCommonPositiveDecorative = Color(0xFF03C75A)
    private val greenDarkFunctionCommonPositiveSubtle = Color(0xFF112E1E)

    /* Function Specific */
    private val greenDarkFunctionSpecificLike = Color(0xFFFF2D55)
    /**
     * LinkMobile and LinkPc share 0x5FA5F8 in the dark set, though the light set gives them
     * separate values.
     */
    private val greenDarkFunctionSpecificLinkMobile = Color(0xFF5FA5F8)
    private val greenDarkFunctionSpecificLinkPc = Color(0xFF5FA5F8)

    /**
     * Many dark tokens from here are written in decimal. A decimal literal above Int.MAX_VALUE
     * (2,147,483,647) is a Long and goes through Color(Long), which reads the low 32 bits as
     * alpha, red, green and blue exactly as a hex literal would. Any value from 4,278,190,080
     * (0xFF000000) to 4,294,967,295 is opaque; 4288116665 falls in that range.
     */
    private val greenDarkFunctionSpecificLinkVisited = Color(4288116665)

    /**
     * To read alpha from a decimal value, divide by 16,777,216 (2^24) and keep the whole part. For
     * 4285484494: 255 × 16,777,216 = 4,278,190,080, and the remainder 7,294,414 is below 2^24, so
     * alpha is 255 and the token is opaque.
     */
    private val greenDarkFunctionSpecificClippurple = Color(4285484494)

    private val greenDarkFunctionSpecificClipgreen = Color(4289593183)

    private val greenDarkFunctionSpecificEntertainmagenta = Color(4294594497)

    private val greenDarkFunctionSpecificNpaygreen = Color(4278247002)

    private val greenDarkFunctionSpecificBboomred = Color(4292888134)

    private val greenDarkFunctionSpecificNewsblue = Color(4283537149)

    private val greenDarkFunctionSpecificNewscobaltblue = Color(4283856383)

    private val greenDarkFunctionSpecificCalendarpurple = Color(4285553401)

    private val greenDarkFunctionSpecificMemogreen = Color(4280924019)

    private val greenDarkFunctionSpecificPapagoblue = Color(4282558197)

    private val greenDarkFunctionSpecificClipblue = Color(4282601465)

    private val greenDarkFunctionSpecificDictionarynavy = Color(4278394719)

    private val greenDarkFunctionSpecificLogisticsnavy = Color(4294967295)

    private val greenDarkFunctionSpecificSearchgreen = Color(4278430298)

    private val greenDarkFunctionSpecificWebtoongreen = Color(4278241365)

    /**
     * Golfgreen and Keypadgreen hold the same number, 4278751557, which is also the dark
     * StatePrimarydefaultdown value. They remain separate vals.
     */
    private val greenDarkFunctionSpecificGolfgreen = Color(4278751557)

    private val greenDarkFunctionSpecificShoppingtodayviolet = Color(4287128309)

    private val greenDarkFunctionSpecificKeypadgreen = Color(4278751557)

    private val greenDarkFunctionSpecificShoppingyellow = Color(4294960384)

    private val greenDarkFunctionSpecificShoppingyellowgreen = Color(4293394339)

    private val greenDarkFunctionSpecificShoppingred = Color(4292083746)

    private val greenDarkFunctionSpecificKurlypurple = Color(4284948625)

    private val greenDarkFunctionSpecificKurlylightpurple = Color(4288826830)
    /**
     * In the dark state layers, Soft hover and down switch to white at 0x1A (10%) and 0x33 (20%),
     * while Solid keeps the light black numbers. Over 0x1F1F1F, SoftHover gives 31 + 0.102 × 224 ≈
     * 54 per channel. These four are public, with type inferred as Color.
     */
    val greenDarkFunctionEffectStatelayerSoftHover = Color(0x1AFFFFFF)
    val greenDarkFunctionEffectStatelayerSoftDown = Color(0x33FFFFFF)
    val greenDarkFunctionEffectStatelayerSolidHover = Color(0x26000000)
    val greenDarkFunctionEffectStatelayerSolidDown = Color(0x4D000000)

    /**
     * Placeholder1 and Placeholder2 are the decimal forms of the public static pair below:
     * 0xFF2A2A2C is 4,278,190,080 + 2,763,308 = 4,280,953,388. They are kept as separate private
     * vals with get functions, whereas in the light set the placeholders and static pair differ.
     */
    private val greenDarkFunctionEffectGradationPlaceholder1 = Color(4280953388)

    private val greenDarkFunctionEffectGradationPlaceholder2 = Color(4280361509)
    val greenDarkFunctionEffectGradationPlaceholderStatic1 = Color(0xFF2A2A2C)
    val greenDarkFunctionEffectGradationPlaceholderStatic2 = Color(0xFF212225)

    /**
     * The Ai, Greendot and Nlogo stops are opaque decimals. Ai1 4281500669 is also the dark
     * secondary Default and Decorative number, and Ai3 4285744883 equals the dark violet
     * Decorative.
     */
    private val greenDarkFunctionEffectGradationAi1 = Color(4281500669)

    private val greenDarkFunctionEffectGradationAi2 = Color(4281036759)

    private val greenDarkFunctionEffectGradationAi3 = Color(4285744883)

    private val greenDarkFunctionEffectGradationGreendot1 = Color(4278446948)

    private val greenDarkFunctionEffectGradationGreendot2 = Color(4278247541)

    private val greenDarkFunctionEffectGradationGreendot3 = Color(4278246363)

    private val greenDarkFunctionEffectGradationNlogo1 = Color(4280930163)

    private val greenDarkFunctionEffectGradationNlogo2 = Color(4278437722)

    /**
     * Like1 is 872,415,231, which fits an Int, so Color(Int) is used. Dividing by 2^24 gives a
     * whole part of 51 (0x33, 20%) and a remainder of 16,777,215 (0xFFFFFF), the same as light
     * Like1.
     */
    private val greenDarkFunctionEffectGradationLike1 = Color(872415231)

    /**
     * Like2 is 16,777,215, below 2^24, so its alpha byte is 0 and it draws nothing, matching the
     * light 0x00FFFFFF.
     */
    private val greenDarkFunctionEffectGradationLike2 = Color(16777215)

    /**
     * Color(0) has alpha 0 and black RGB, like the light 0x00000000 stop. Imageshadow2 855,638,016
     * is exactly 51 × 2^24 (black at 0x33), and ImageshadowBase 335,544,320 is 20 × 2^24 (black at
     * 0x14).
     */
    private val greenDarkFunctionEffectGradationImageshadow1 = Color(0)

    private val greenDarkFunctionEffectGradationImageshadow2 = Color(855638016)

    private val greenDarkFunctionEffectGradationImageshadowBase = Color(335544320)
    /**
     * Dark orange uses 0xFD9A06 for both Default and Decorative, with a dark Subtle 0x362711; the
     * light Default is the darker 0xB16C04.
     */
    val greenDarkFunctionGeneralOrangeDecorative = Color(0xFFFD9A06)
    val greenDarkFunctionGeneralOrangeDefault = Color(0xFFFD9A06)
    val greenDarkFunctionGeneralOrangeSubtle = Color(0xFF362711)

    /**
     * Dark yellow and yellowgreen also use one number for Default and Decorative (4294754345 and
     * 4284799047), each with a dark Subtle. All six are private with no get function.
     */
    private val greenDarkFunctionGeneralYellowDecorative = Color(4294754345)

    private val greenDarkFunctionGeneralYellowDefault = Color(4294754345)

    private val greenDarkFunctionGeneralYellowSubtle = Color(4281740566)

    private val greenDarkFunctionGeneralYellowgreenDecorative = Color(4284799047)

    private val greenDarkFunctionGeneralYellowgreenDefault = Color(4284799047)

    private val greenDarkFunctionGeneralYellowgreenSubtle = Color(4280234267)
    /**
     * Dark general green Default and Decorative equal the dark primary foreground 0x03C75A, and
     * Subtle equals primary BackgroundSubtle1 0x112E1E.
     */
    val greenDarkFunctionGeneralGreenDecorative = Color(0xFF03C75A)
    val greenDarkFunctionGeneralGreenDefault = Color(0xFF03C75A)
    val greenDarkFunctionGeneralGreenSubtle = Color(0xFF112E1E)
    /**
     * Neongreen keeps 0x00FF8D for both Default and Decorative, with a dark Subtle 0x103625.
     */
    val greenDarkFunctionGeneralNeongreenDecorative = Color(0xFF00FF8D)
    val greenDarkFunctionGeneralNeongreenDefault = Color(0xFF00FF8D)
    val greenDarkFunctionGeneralNeongreenSubtle = Color(0xFF103625)

    /**
     * The dark teal and red tokens are private decimals. Red Default 4294925641 is also the dark
     * Brandpanred number, and red Decorative 4294194718 differs from Default.
     */
    private val greenDarkFunctionGeneralTealDecorative = Color(4278897322)

    private val greenDarkFunctionGeneralTealDefault = Color(4278897322)

    private val greenDarkFunctionGeneralTealSubtle = Color(4279381546)

    private val greenDarkFunctionGeneralRedDefault = Color(4294925641)

    private val greenDarkFunctionGeneralRedSubtle = Color(4282588184)

    private val greenDarkFunctionGeneralRedDecorative = Color(4294194718)
    /**
     * Dark aquablue, blue and cobaltblue brighten their Default (for example blue 0x5196FD and
     * cobaltblue 0x7878FF), while orangered keeps 0xF5693B. Decoratives keep the light numbers,
     * except orangered's darker 0xD35C35.
     */
    val greenDarkFunctionGeneralOrangeredDefault = Color(0xFFF5693B)
    val greenDarkFunctionGeneralOrangeredSubtle = Color(0xFF38221B)
    val greenDarkFunctionGeneralOrangeredDecorative = Color(0xFFD35C35)
    val greenDarkFunctionGeneralAquablueDefault = Color(0xFF42A6F5)
    val greenDarkFunctionGeneralAquablueSubtle = Color(0xFF162938)
    val greenDarkFunctionGeneralAquablueDecorative = Color(0xFF2196F3)
    val greenDarkFunctionGeneralBlueDefault = Color(0xFF5196FD)
    val greenDarkFunctionGeneralBlueSubtle = Color(0xFF1A283D)
    val greenDarkFunctionGeneralBlueDecorative = Color(0xFF3283FD)
    val greenDarkFunctionGeneralCobaltblueDefault = Color(0xFF7878FF)
    val greenDarkFunctionGeneralCobaltblueSubtle = Color(0xFF242445)
    val greenDarkFunctionGeneralCobaltblueDecorative = Color(0xFF6060FF)

    /**
     * Violet Default 4287128309 is also used by a function specific token and by
     * MobilityEndstroke2. Violet and purple stay private with no get function.
     */
    private val greenDarkFunctionGeneralVioletDefault = Color(4287128309)

    private val greenDarkFunctionGeneralVioletSubtle = Color(4280359733)

    private val greenDarkFunctionGeneralVioletDecorative = Color(4285744883)

    private val greenDarkFunctionGeneralPurpleDefault = Color(4291392500)

    private val greenDarkFunctionGeneralPurpleSubtle = Color(4281475130)

    private val greenDarkFunctionGeneralPurpleDecorative = Color(4290730738)
    /**
     * Dark magenta keeps 0xFA4FC1. The pale colors brighten their Default (palered goes from
     * 0xE35454 to 0xF29D9D), and their public Subtle tints have no channel above 0x35.
     */
    val greenDarkFunctionGeneralMagentaDefault = Color(0xFFFA4FC1)
    val greenDarkFunctionGeneralMagentaSubtle = Color(0xFF3A1E30)
    val greenDarkFunctionGeneralPaleredDefault = Color(0xFFF29D9D)
    val greenDarkFunctionGeneralPaleredSubtle = Color(0xFF342828)
    val greenDarkFunctionGeneralPaleorangeDefault = Color(0xFFEFB272)
    val greenDarkFunctionGeneralPaleorangeDecorative = Color(0xFFEFB272)
    val greenDarkFunctionGeneralPaleorangeSubtle = Color(0xFF342B21)
    val greenDarkFunctionGeneralPaleyellowDefault = Color(0xFFE0C27B)

    /**
     * PaleyellowSubtle is the only private token among the dark pale colors and has no get
     * function, so outside code can see only paleyellow Default.
     */
    private val greenDarkFunctionGeneralPaleyellowSubtle = Color(4281478435)
    val greenDarkFunctionGeneralPalegreenDefault = Color(0xFF76D6A8)
    val greenDarkFunctionGeneralPalegreenSubtle = Color(0xFF223029)
    val greenDarkFunctionGeneralPaletealDefault = Color(0xFF76CED6)
    val greenDarkFunctionGeneralPaletealSubtle = Color(0xFF222F30)
    val greenDarkFunctionGeneralPaleblueDefault = Color(0xFF8DB6F7)
    val greenDarkFunctionGeneralPaleblueSubtle = Color(0xFF252B35)
    val greenDarkFunctionGeneralPalenavyDefault = Color(0xFF92A8D1)
    val greenDarkFunctionGeneralPalenavySubtle = Color(0xFF26292F)
    val greenDarkFunctionGeneralPalevioletDefault = Color(0xFFB28FF7)
    val greenDarkFunctionGeneralPalevioletSubtle = Color(0xFF2B2635)
    val greenDarkFunctionGeneralPalemagentaDefault = Color(0xFFED8EDF)
    val greenDarkFunctionGeneralPalemagentaSubtle = Color(0xFF342532)

    /**
     * Dark extended tokens are private decimals, each exposed through a get function further down.
     * Toparea 4279440147 is at least 4,278,190,080, so it is opaque.
     */
    private val greenDarkExtendedToparea = Color(4279440147)

    /**
     * Profile and Thumbnail keep the light fades: from Color(0) to 1,291,845,632 (77 × 2^24, black
     * at 0x4D), and to 436,207,616 (26 × 2^24, black at 0x1A).
     */
    private val greenDarkExtendedEffectGradationProfile1 = Color(0)

    private val greenDarkExtendedEffectGradationProfile2 = Color(1291845632)

    private val greenDarkExtendedEffectGradationThumbnail1 = Color(0)

    private val greenDarkExtendedEffectGradationThumbnail2 = Color(436207616)

    /**
     * The Lnbcontent and Lnbshopping stops are opaque decimals, each at least 4,278,190,080.
     */
    private val greenDarkExtendedEffectGradationLnbcontent1 = Color(4279607903)

    private val greenDarkExtendedEffectGradationLnbcontent2 = Color(4279541377)

    private val greenDarkExtendedEffectGradationLnbcontent3 = Color(4279475090)

    private val greenDarkExtendedEffectGradationLnbcontent4 = Color(4279733393)

    private val greenDarkExtendedEffectGradationLnbshopping1 = Color(4286601140)

    private val greenDarkExtendedEffectGradationLnbshopping2 = Color(4285221566)

    private val greenDarkExtendedEffectGradationLnbshopping3 = Color(4284958912)

    private val greenDarkExtendedEffectGradationLnbshopping4 = Color(4284366774)

    /**
     * The Maingreen and Oneplus stops are opaque decimals.
     */
    private val greenDarkExtendedEffectGradationMaingreen1 = Color(4278561871)

    private val greenDarkExtendedEffectGradationMaingreen2 = Color(4278955923)

    private val greenDarkExtendedEffectGradationOneplus1 = Color(4292041781)

    private val greenDarkExtendedEffectGradationOneplus2 = Color(4291965212)

    private val greenDarkExtendedEffectGradationImageoverlay1 = Color(0)

    /**
     * Imageoverlay2 2,566,914,048 exceeds Int.MAX_VALUE, so Color(Long) handles it. It equals 153
     * × 2^24, black at 0x99 (60%), the light number.
     */
    private val greenDarkExtendedEffectGradationImageoverlay2 = Color(2566914048)

    /**
     * Edgefade1 2,039,583 is below 2^24, so its alpha is 0. Edgefade2 4,280,229,663 is opaque, and
     * the two differ by exactly 0xFF × 2^24 = 4,278,190,080, so both stops share one RGB and only
     * alpha changes.
     */
    private val greenDarkExtendedEffectGradationEdgefade1 = Color(2039583)

    private val greenDarkExtendedEffectGradationEdgefade2 = Color(4280229663)

    /**
     * MobilityHome and MobilityHomestroke get distinct dark numbers, unlike the light set where
     * they are equal. All six are opaque.
     */
    private val greenDarkExtendedEffectGradationMobilityHome1 = Color(4283966791)

    private val greenDarkExtendedEffectGradationMobilityHome2 = Color(4282525051)

    private val greenDarkExtendedEffectGradationMobilityHome3 = Color(4280829043)

    private val greenDarkExtendedEffectGradationMobilityHomestroke1 = Color(4287900804)

    private val greenDarkExtendedEffectGradationMobilityHomestroke2 = Color(4285480656)

    private val greenDarkExtendedEffectGradationMobilityHomestroke3 = Color(4281884576)

    /**
     * The dark MobilityEnd stops are three different opaque values, whereas the light ones are all
     * white.
     */
    private val greenDarkExtendedEffectGradationMobilityEnd1 = Color(4281932617)

    private val greenDarkExtendedEffectGradationMobilityEnd2 = Color(4280751690)

    private val greenDarkExtendedEffectGradationMobilityEnd3 = Color(4279773509)

    private val greenDarkExtendedEffectGradationMobilityEndstroke1 = Color(4294666698)

    private val greenDarkExtendedEffectGradationMobilityEndstroke2 = Color(4287128309)

    private val greenDarkExtendedEffectGradationMobilityEndstroke3 = Color(4284790519)

    /**
     * The Briefingtitle stops are opaque. Calendarline1 further down shares 4285480656 with
     * Homestroke2.
     */
    private val greenDarkExtendedEffectGradationMobilityBriefingtitle1 = Color(4290355961)

    private val greenDarkExtendedEffectGradationMobilityBriefingtitle2 = Color(4287664383)

    /**
     * Weathergraph1 447,721,471 is 26 × 2^24 + 11,513,855, so its alpha is 0x1A (10%).
     * Weathergraph2 is 11,513,855 alone, so it has alpha 0 and the same RGB as stop 1.
     */
    private val greenDarkExtendedEffectGradationMobilityWeathergraph1 = Color(447721471)

    private val greenDarkExtendedEffectGradationMobilityWeathergraph2 = Color(11513855)

    /**
     * Mainsearchbg1, Mainsearchbg2 and the solid Mainsearchbg all hold 4280229663, which is also
     * Edgefade2's number. A gradient between the two stops is therefore flat.
     */
    private val greenDarkExtendedEffectGradationMainsearchbg1 = Color(4280229663)

    private val greenDarkExtendedEffectGradationMainsearchbg2 = Color(4280229663)

    private val greenDarkExtendedEffectGradationCalendarbtn1 = Color(4288046327)

    private val greenDarkExtendedEffectGradationCalendarbtn2 = Color(4285176553)

    private val greenDarkExtendedEffectGradationCalendarline1 = Color(4285480656)

    private val greenDarkExtendedEffectGradationCalendarline2 = Color(4283458949)

    /**
     * ShadowMobilityfocus 867,151,871 is 51 × 2^24 + 11,513,855, alpha 0x33 over the Weathergraph
     * RGB. ShadowMobility 134,217,728 is 8 × 2^24, black at 0x08.
     */
    private val greenDarkExtendedEffectShadowMobilityfocus = Color(867151871)

    private val greenDarkExtendedEffectShadowMobility = Color(134217728)

    /**
     * Cliphomegray, Mainservicegroup and Keypadslidergray share 4282203453, yet each keeps its own
     * get function.
     */
    private val greenDarkExtendedCliphomegray = Color(4282203453)

    /**
     * The Clipvideogray decimals equal the light numbers: 1,294,082,594 is 77 × 2^24 + 2,236,962
     * (0x222222), and 3,425,907,507 is 204 × 2^24 + 3,355,443 (0x333333).
     */
    private val greenDarkExtendedClipvideogray1 = Color(1294082594)

    private val greenDarkExtendedClipvideogray2 = Color(2569151010)

    private val greenDarkExtendedClipvideogray3 = Color(2570269491)

    private val greenDarkExtendedClipvideogray4 = Color(3425907507)

    private val greenDarkExtendedMainservicegroup = Color(4282203453)

    /**
     * Toastblue 4,062,287,603 is 242 × 2^24 + 2,201,331 (0x2196F3), the same value as the light
     * 0xF22196F3.
     */
    private val greenDarkExtendedToastblue = Color(4062287603)

    private val greenDarkExtendedClipvideowhite = Color(2583691263)

    /**
     * Clipnewgreen and Cliptextgreen share 4289262706, and Loungebluealpha further down equals the
     * dark MobilityForegroundAlphaBlue.
     */
    private val greenDarkExtendedClipnewgreen = Color(4289262706)

    private val greenDarkExtendedCliptextblue = Color(4286092799)

    private val greenDarkExtendedNoticered = Color(4280948500)

    private val greenDarkExtendedLoungegray = Color(4281150765)

    /**
     * Loungealpha 3,860,799,263 is 230 × 2^24 + 0x1F1F1F, and Separatedalpha 3,425,512,749 is 204
     * × 2^24 + 0x2D2D2D. They keep the light alphas 0xE6 and 0xCC but over the dark default and
     * raised grays.
     */
    private val greenDarkExtendedLoungealpha = Color(3860799263)

    private val greenDarkExtendedSeparatedalpha = Color(3425512749)

    private val greenDarkExtendedMainadorangered = Color(4286856743)

    /**
     * Brandpanblue 4283537149 is also the dark SecondaryForegroundDefault and
     * MobilityForegroundBlue number, and Brandpanred repeats the dark red Default.
     */
    private val greenDarkExtendedBrandpanblue = Color(4283537149)

    private val greenDarkExtendedBrandpanred = Color(4294925641)

    private val greenDarkExtendedNewsblockgray = Color(4287666859)

    private val greenDarkExtendedClipthumbnailgray = Color(4292599780)

    /**
     * Primarydefaultdown (4278751557) and Primarydecorativedown (4278225213) differ in the dark
     * set, while the light set uses one number for both. Sportlivegreen repeats
     * Primarydecorativedown, and Sportliveblue repeats Secondarydefaultdown.
     */
    private val greenDarkExtendedStatePrimarydefaultdown = Color(4278751557)

    private val greenDarkExtendedStatePrimarydecorativedown = Color(4278225213)

    private val greenDarkExtendedStateSecondarydefaultdown = Color(4280507569)

    private val greenDarkExtendedStateNeutraldefaultdown = Color(4283453520)

    private val greenDarkExtendedCliptextgreen = Color(4289262706)

    private val greenDarkExtendedMainbookorangered = Color(4289415721)

    private val greenDarkExtendedMainadgray = Color(4292664540)

    private val greenDarkExtendedWidgetstrokegray = Color(4281479730)

    private val greenDarkExtendedKeypadslidergray = Color(4282203453)

    private val greenDarkExtendedSportliveblue = Color(4280507569)

    private val greenDarkExtendedSportpreblue = Color(4279845503)

    private val greenDarkExtendedSportlivegreen = Color(4278225213)

    private val greenDarkExtendedSportpregreen = Color(4278346797)

    private val greenDarkExtendedLoungebluealpha = Color(439518205)

    private val greenDarkExtendedMainsearchbg = Color(4280229663)

    /**
     * Calendarviolet is opaque. The two calendar alphas below fit an Int: 1,718,639,353 is 102 ×
     * 2^24 + 0x705AF9 and 644,897,529 is 38 × 2^24 + 0x705AF9, so their alphas are 0x66 and 0x26,
     * higher than the light 0x1A and 0x0D.
     */
    private val greenDarkExtendedCalendarviolet = Color(4281344598)

    private val greenDarkExtendedCalendarpurplealpha = Color(1718639353)

    private val greenDarkExtendedCalendarlightpurplealpha = Color(644897529)

    private val greenDarkExtendedShoppingdarkgreen = Color(4281028131)

    private val greenDarkExtendedShoppingorangered = Color(4286264606)

    /**
     * The dark secondary background tokens are private with no get function; only the foreground
     * and stroke groups below have get functions.
     */
    private val greenDarkSecondaryBackgroundDefault = Color(4281500669)

    private val greenDarkSecondaryBackgroundDecorative = Color(4281500669)

    private val greenDarkSecondaryBackgroundSubtle1 = Color(4279904317)

    private val greenDarkSecondaryBackgroundSubtle2 = Color(4280038745)

    /**
     * Alpha0 3,310,589 is below 2^24 and equals 0x003283FD, the light Alpha0. Alpha1 221,414,397
     * is 13 × 2^24 plus that RGB (alpha 0x0D), and Alpha2 640,844,797 is 38 × 2^24 plus it (alpha
     * 0x26).
     */
    private val greenDarkSecondaryBackgroundAlpha0 = Color(3310589)

    private val greenDarkSecondaryBackgroundAlpha1 = Color(221414397)

    private val greenDarkSecondaryBackgroundAlpha2 = Color(640844797)

    /**
     * The secondary foreground and stroke decimals are opaque and are exposed through the
     * expression-bodied get functions near the end.
     */
    private val greenDarkSecondaryForegroundDefault = Color(4283537149)

    private val greenDarkSecondaryForegroundDecorative = Color(4281500669)

    private val greenDarkSecondaryForegroundSubtle = Color(4280902071)

    private val greenDarkSecondaryForegroundInverted = Color(4279904317)

    private val greenDarkSecondaryStrokeDefault = Color(4281500669)

    private val greenDarkSecondaryStrokeDecorative1 = Color(4281500669)

    private val greenDarkSecondaryStrokeDecorative2 = Color(4280503176)

    private val greenDarkSecondaryStrokeSubtle = Color(4280038745)
    /**
     * Public dark mobility foregrounds: Red 0xFF5D49 equals the dark negative Default, and
     * StaticGreen and StaticCobaltblue repeat the light numbers.
     */
    public val greenDarkMobilityForegroundRed: Color = Color(0xffff5d49)
    public val greenDarkMobilityForegroundStaticGreen: Color = Color(0xff00893d)
    public val greenDarkMobilityForegroundStaticCobaltblue: Color = Color(0xff5252d9)

    /**
     * Alpha1 3,019,898,879 is 179 × 2^24 + 16,777,215, white at 0xB3 (70%). Alpha2 2,164,260,863
     * is 128 × 2^24 + 16,777,215, white at 0x80. Both exceed Int.MAX_VALUE and use Color(Long).
     */
    private val greenDarkMobilityForegroundAlpha1 = Color(3019898879)

    private val greenDarkMobilityForegroundAlpha2 = Color(2164260863)

    /**
     * The hue-named alpha decimals all keep alpha 26 (0x1A) over the same RGB as the light tokens.
     * For red, 452,212,254 − 436,207,616 = 16,004,638 = 0xF4361E, and the other six hues check out
     * the same way.
     */
    private val greenDarkMobilityForegroundAlphaRed = Color(452212254)

    private val greenDarkMobilityForegroundAlphaOrangered = Color(452290875)

    private val greenDarkMobilityForegroundAlphaGreen = Color(436455258)

    private val greenDarkMobilityForegroundAlphaTeal = Color(436914858)

    private val greenDarkMobilityForegroundAlphaBlue = Color(439518205)

    private val greenDarkMobilityForegroundAlphaViolet = Color(443762419)

    private val greenDarkMobilityForegroundAlphaPurple = Color(448748274)
    /**
     * Public Cobaltblue uses 0x5252D9, the StaticCobaltblue number, rather than the light
     * 0x6060FF.
     */
    public val greenDarkMobilityForegroundCobaltblue: Color = Color(0xff5252d9)

    private val greenDarkMobilityForegroundBlue = Color(4283537149)
    /**
     * Public Orangered 0xF5693B and Green 0x05AC4F differ from the light mobility values 0xCF4A1E
     * and 0x00893D. The private Blue above reuses Brandpanblue's number.
     */
    public val greenDarkMobilityForegroundOrangered: Color = Color(0xfff5693b)
    public val greenDarkMobilityForegroundGreen: Color = Color(0xff05ac4f)

    /**
     * The dark mobility backgrounds are private decimals with no get function. DimmedDefault
     * 436,207,616 (black at 0x1A) is the same number as DimmedSubtle, which is written with
     * underscores below.
     */
    private val greenDarkMobilityBackgroundDefault = Color(4281280077)

    private val greenDarkMobilityBackgroundSubtle = Color(4281872221)

    private val greenDarkMobilityBackgroundLightgray = Color(4280163127)

    private val greenDarkMobilityBackgroundBriefing = Color(229617663)

    private val greenDarkMobilityBackgroundDimmedDefault = Color(436207616)

    private val greenDarkMobilityBackgroundDimmedClip = Color(1294935629)

    private val greenDarkMobilityBackgroundDimmedBriefing = Color(3003121664)

    /**
     * Underscores in a numeric literal are separators only, so 436_207_616 is the same Int as
     * 436207616. Button 649,048,063 is 38 × 2^24 + 11,513,855, alpha 0x26 over the RGB shared with
     * the dark Weathergraph stops.
     */
    private val greenDarkMobilityBackgroundDimmedSubtle: Color = Color(436_207_616)
    private val greenDarkMobilityBackgroundButton: Color = Color(649_048_063)
    /**
     * Toast 3,439,329,279 is 204 × 2^24 + 16,777,215, white at 0xCC (80%), whereas the light toast
     * is a dark gray at 0xE6. It exceeds Int.MAX_VALUE and uses Color(Long).
     */
    private val greenDarkMobilityBackgroundToast: Color = Color(3_439_329_279)
    /**
     * In the dark mobility strokes, Default and Widget share 0xAFAFFF at 0x26 (15%), and Focus is
     * the same RGB fully opaque. 0x26AFAFFF fits an Int while 0xFFAFAFFF is a Long, but both
     * decode identically.
     */
    public val greenDarkMobilityStrokeDefault: Color = Color(0x26afafff)
    public val greenDarkMobilityStrokeWidget: Color = Color(0x26afafff)
    public val greenDarkMobilityStrokeFocus: Color = Color(0xffafafff)

    /**
     * These get functions expose private tokens. A private val in an object gets no generated JVM
     * getter, so these functions supply getX names matching what a public property would produce.
     * If one of these vals were made public, Kotlin would generate a second getX with the same
     * signature and report a platform declaration clash. Kotlin callers must use call syntax here,
     * not property syntax.
     */
    fun getGreenDarkExtendedBrandpanblue(): Color {
        return this.greenDarkExtendedBrandpanblue
    }

    fun getGreenDarkExtendedBrandpanred(): Color {
        return this.greenDarkExtendedBrandpanred
    }

    fun getGreenDarkExtendedCalendarlightpurplealpha(): Color {
        return this.greenDarkExtendedCalendarlightpurplealpha
    }

    fun getGreenDarkExtendedCalendarpurplealpha(): Color {
        return this.greenDarkExtendedCalendarpurplealpha
    }

    fun getGreenDarkExtendedCalendarviolet(): Color {
        return this.greenDarkExtendedCalendarviolet
    }

    fun getGreenDarkExtendedCliphomegray(): Color {
        return this.greenDarkExtendedCliphomegray
    }

    fun getGreenDarkExtendedClipnewgreen(): Color {
        return this.greenDarkExtendedClipnewgreen
    }

    fun getGreenDarkExtendedCliptextblue(): Color {
        return this.greenDarkExtendedCliptextblue
    }

    fun getGreenDarkExtendedCliptextgreen(): Color {
        return this.greenDarkExtendedCliptextgreen
    }

    fun getGreenDarkExtendedClipthumbnailgray(): Color {
        return this.greenDarkExtendedClipthumbnailgray
    }

    fun getGreenDarkExtendedClipvideogray1(): Color {
        return this.greenDarkExtendedClipvideogray1
    }

    fun getGreenDarkExtendedClipvideogray2(): Color {
        return this.greenDarkExtendedClipvideogray2
    }

    fun getGreenDarkExtendedClipvideogray3(): Color {
        return this.greenDarkExtendedClipvideogray3
    }

    fun getGreenDarkExtendedClipvideogray4(): Color {
        return this.greenDarkExtendedClipvideogray4
    }

    fun getGreenDarkExtendedClipvideowhite(): Color {
        return this.greenDarkExtendedClipvideowhite
    }

    /**
     * Nothing here groups the numbered gradient stops, so a caller builds any list of stops from
     * separate calls, one getter per stop.
     */
    fun getGreenDarkExtendedEffectGradationCalendarbtn1(): Color {
        return this.greenDarkExtendedEffectGradationCalendarbtn1
    }

    fun getGreenDarkExtendedEffectGradationCalendarbtn2(): Color {
        return this.greenDarkExtendedEffectGradationCalendarbtn2
    }

    fun getGreenDarkExtendedEffectGradationCalendarline1(): Color {
        return this.greenDarkExtendedEffectGradationCalendarline1
    }

    fun getGreenDarkExtendedEffectGradationCalendarline2(): Color {
        return this.greenDarkExtendedEffectGradationCalendarline2
    }

    /**
     * Edgefade1 and Edgefade2 return the transparent and opaque forms of one RGB, so a fade built
     * from them changes only alpha.
     */
    fun getGreenDarkExtendedEffectGradationEdgefade1(): Color {
        return this.greenDarkExtendedEffectGradationEdgefade1
    }

    fun getGreenDarkExtendedEffectGradationEdgefade2(): Color {
        return this.greenDarkExtendedEffectGradationEdgefade2
    }

    fun getGreenDarkExtendedEffectGradationImageoverlay1(): Color {
        return this.greenDarkExtendedEffectGradationImageoverlay1
    }

    fun getGreenDarkExtendedEffectGradationImageoverlay2(): Color {
        return this.greenDarkExtendedEffectGradationImageoverlay2
    }

    fun getGreenDarkExtendedEffectGradationLnbcontent1(): Color {
        return this.greenDarkExtendedEffectGradationLnbcontent1
    }

    fun getGreenDarkExtendedEffectGradationLnbcontent2(): Color {
        return this.greenDarkExtendedEffectGradationLnbcontent2
    }

    fun getGreenDarkExtendedEffectGradationLnbcontent3(): Color {
        return this.greenDarkExtendedEffectGradationLnbcontent3
    }

    fun getGreenDarkExtendedEffectGradationLnbcontent4(): Color {
        return this.greenDarkExtendedEffectGradationLnbcontent4
    }

    fun getGreenDarkExtendedEffectGradationLnbshopping1(): Color {
        return this.greenDarkExtendedEffectGradationLnbshopping1
    }

    fun getGreenDarkExtendedEffectGradationLnbshopping2(): Color {
        return this.greenDarkExtendedEffectGradationLnbshopping2
    }

    fun getGreenDarkExtendedEffectGradationLnbshopping3(): Color {
        return this.greenDarkExtendedEffectGradationLnbshopping3
    }

    fun getGreenDarkExtendedEffectGradationLnbshopping4(): Color {
        return this.greenDarkExtendedEffectGradationLnbshopping4
    }

    fun getGreenDarkExtendedEffectGradationMaingreen1(): Color {
        return this.greenDarkExtendedEffectGradationMaingreen1
    }

    fun getGreenDarkExtendedEffectGradationMaingreen2(): Color {
        return this.greenDarkExtendedEffectGradationMaingreen2
    }

    fun getGreenDarkExtendedEffectGradationMainsearchbg1(): Color {
        return this.greenDarkExtendedEffectGradationMainsearchbg1
    }

    fun getGreenDarkExtendedEffectGradationMainsearchbg2(): Color {
        return this.greenDarkExtendedEffectGradationMainsearchbg2
    }

    fun getGreenDarkExtendedEffectGradationMobilityBriefingtitle1(): Color {
        return this.greenDarkExtendedEffectGradationMobilityBriefingtitle1
    }

    fun getGreenDarkExtendedEffectGradationMobilityBriefingtitle2(): Color {
        return this.greenDarkExtendedEffectGradationMobilityBriefingtitle2
    }

    /**
     * The dark MobilityEnd getters return three distinct opaque values, while their light
     * counterparts all return white.
     */
    fun getGreenDarkExtendedEffectGradationMobilityEnd1(): Color {
        return this.greenDarkExtendedEffectGradationMobilityEnd1
    }

    fun getGreenDarkExtendedEffectGradationMobilityEnd2(): Color {
        return this.greenDarkExtendedEffectGradationMobilityEnd2
    }

    fun getGreenDarkExtendedEffectGradationMobilityEnd3(): Color {
        return this.greenDarkExtendedEffectGradationMobilityEnd3
    }

    fun getGreenDarkExtendedEffectGradationMobilityEndstroke1(): Color {
        return this.greenDarkExtendedEffectGradationMobilityEndstroke1
    }

    fun getGreenDarkExtendedEffectGradationMobilityEndstroke2(): Color {
        return this.greenDarkExtendedEffectGradationMobilityEndstroke2
    }

    fun getGreenDarkExtendedEffectGradationMobilityEndstroke3(): Color {
        return this.greenDarkExtendedEffectGradationMobilityEndstroke3
    }

    fun getGreenDarkExtendedEffectGradationMobilityHome1(): Color {
        return this.greenDarkExtendedEffectGradationMobilityHome1
    }

    fun getGreenDarkExtendedEffectGradationMobilityHome2(): Color {
        return this.greenDarkExtendedEffectGradationMobilityHome2
    }

    fun getGreenDarkExtendedEffectGradationMobilityHome3(): Color {
        return this.greenDarkExtendedEffectGradationMobilityHome3
    }

    fun getGreenDarkExtendedEffectGradationMobilityHomestroke1(): Color {
        return this.greenDarkExtendedEffectGradationMobilityHomestroke1
    }

    fun getGreenDarkExtendedEffectGradationMobilityHomestroke2(): Color {
        return this.greenDarkExtendedEffectGradationMobilityHomestroke2
    }

    fun getGreenDarkExtendedEffectGradationMobilityHomestroke3(): Color {
        return this.greenDarkExtendedEffectGradationMobilityHomestroke3
    }

    fun getGreenDarkExtendedEffectGradationMobilityWeathergraph1(): Color {
        return this.greenDarkExtendedEffectGradationMobilityWeathergraph1
    }

    fun getGreenDarkExtendedEffectGradationMobilityWeathergraph2(): Color {
        return this.greenDarkExtendedEffectGradationMobilityWeathergraph2
    }

    fun getGreenDarkExtendedEffectGradationOneplus1(): Color {
        return this.greenDarkExtendedEffectGradationOneplus1
    }

    fun getGreenDarkExtendedEffectGradationOneplus2(): Color {
        return this.greenDarkExtendedEffectGradationOneplus2
    }

    fun getGreenDarkExtendedEffectGradationProfile1(): Color {
        return this.greenDarkExtendedEffectGradationProfile1
    }

    fun getGreenDarkExtendedEffectGradationProfile2(): Color {
        return this.greenDarkExtendedEffectGradationProfile2
    }

    fun getGreenDarkExtendedEffectGradationThumbnail1(): Color {
        return this.greenDarkExtendedEffectGradationThumbnail1
    }

    fun getGreenDarkExtendedEffectGradationThumbnail2(): Color {
        return this.greenDarkExtendedEffectGradationThumbnail2
    }

    /**
     * Both shadow getters return translucent values: black at 0x08, and the Weathergraph RGB at
     * 0x33.
     */
    fun getGreenDarkExtendedEffectShadowMobility(): Color {
        return this.greenDarkExtendedEffectShadowMobility
    }

    fun getGreenDarkExtendedEffectShadowMobilityfocus(): Color {
        return this.greenDarkExtendedEffectShadowMobilityfocus
    }

    fun getGreenDarkExtendedKeypadslidergray(): Color {
        return this.greenDarkExtendedKeypadslidergray
    }

    fun getGreenDarkExtendedLoungealpha(): Color {
        return this.greenDarkExtendedLoungealpha
    }

    fun getGreenDarkExtendedLoungebluealpha(): Color {
        return this.greenDarkExtendedLoungebluealpha
    }

    fun getGreenDarkExtendedLoungegray(): Color {
        return this.greenDarkExtendedLoungegray
    }

    fun getGreenDarkExtendedMainadgray(): Color {
        return this.greenDarkExtendedMainadgray
    }

    fun getGreenDarkExtendedMainadorangered(): Color {
        return this.greenDarkExtendedMainadorangered
    }

    fun getGreenDarkExtendedMainbookorangered(): Color {
        return this.greenDarkExtendedMainbookorangered
    }

    /**
     * Returns the same number as both Mainsearchbg gradient stops and Edgefade2.
     */
    fun getGreenDarkExtendedMainsearchbg(): Color {
        return this.greenDarkExtendedMainsearchbg
    }

    fun getGreenDarkExtendedMainservicegroup(): Color {
        return this.greenDarkExtendedMainservicegroup
    }

    fun getGreenDarkExtendedNewsblockgray(): Color {
        return this.greenDarkExtendedNewsblockgray
    }

    fun getGreenDarkExtendedNoticered(): Color {
        return this.greenDarkExtendedNoticered
    }

    fun getGreenDarkExtendedSeparatedalpha(): Color {
        return this.greenDarkExtendedSeparatedalpha
    }

    fun getGreenDarkExtendedShoppingdarkgreen(): Color {
        return this.greenDarkExtendedShoppingdarkgreen
    }

    fun getGreenDarkExtendedShoppingorangered(): Color {
        return this.greenDarkExtendedShoppingorangered
    }

    fun getGreenDarkExtendedSportliveblue(): Color {
        return this.greenDarkExtendedSportliveblue
    }

    fun getGreenDarkExtendedSportlivegreen(): Color {
        return this.greenDarkExtendedSportlivegreen
    }

    fun getGreenDarkExtendedSportpreblue(): Color {
        return this.greenDarkExtendedSportpreblue
    }

    fun getGreenDarkExtendedSportpregreen(): Color {
        return this.greenDarkExtendedSportpregreen
    }

    /**
     * The State getters return the dark pressed colors. Primarydefaultdown and
     * Primarydecorativedown differ in dark but both return 0x00893D in light.
     */
    fun getGreenDarkExtendedStateNeutraldefaultdown(): Color {
        return this.greenDarkExtendedStateNeutraldefaultdown
    }

    fun getGreenDarkExtendedStatePrimarydecorativedown(): Color {
        return this.greenDarkExtendedStatePrimarydecorativedown
    }

    fun getGreenDarkExtendedStatePrimarydefaultdown(): Color {
        return this.greenDarkExtendedStatePrimarydefaultdown
    }

    fun getGreenDarkExtendedStateSecondarydefaultdown(): Color {
        return this.greenDarkExtendedStateSecondarydefaultdown
    }

    fun getGreenDarkExtendedToastblue(): Color {
        return this.greenDarkExtendedToastblue
    }

    fun getGreenDarkExtendedToparea(): Color {
        return this.greenDarkExtendedToparea
    }

    fun getGreenDarkExtendedWidgetstrokegray(): Color {
        return this.greenDarkExtendedWidgetstrokegray
    }

    /**
     * Dark function common getters cover all twelve common tokens. The private function specific
     * and general tokens have no getter.
     */
    fun getGreenDarkFunctionCommonAttentionDecorative(): Color {
        return this.greenDarkFunctionCommonAttentionDecorative
    }

    fun getGreenDarkFunctionCommonAttentionDefault(): Color {
        return this.greenDarkFunctionCommonAttentionDefault
    }

    fun getGreenDarkFunctionCommonAttentionSubtle(): Color {
        return this.greenDarkFunctionCommonAttentionSubtle
    }

    fun getGreenDarkFunctionCommonInformativeDecorative(): Color {
        return this.greenDarkFunctionCommonInformativeDecorative
    }

    fun getGreenDarkFunctionCommonInformativeDefault(): Color {
        return this.greenDarkFunctionCommonInformativeDefault
    }

    fun getGreenDarkFunctionCommonInformativeSubtle(): Color {
        return this.greenDarkFunctionCommonInformativeSubtle
    }

    fun getGreenDarkFunctionCommonNegativeDecorative(): Color {
        return this.greenDarkFunctionCommonNegativeDecorative
    }

    fun getGreenDarkFunctionCommonNegativeDefault(): Color {
        return this.greenDarkFunctionCommonNegativeDefault
    }

    fun getGreenDarkFunctionCommonNegativeSubtle(): Color {
        return this.greenDarkFunctionCommonNegativeSubtle
    }

    fun getGreenDarkFunctionCommonPositiveDecorative(): Color {
        return this.greenDarkFunctionCommonPositiveDecorative
    }

    fun getGreenDarkFunctionCommonPositiveDefault(): Color {
        return this.greenDarkFunctionCommonPositiveDefault
    }

    fun getGreenDarkFunctionCommonPositiveSubtle(): Color {
        return this.greenDarkFunctionCommonPositiveSubtle
    }

    /**
     * These dark function effect gradation getters cover every private gradation token in the
     * group, fifteen in all; the public state layer and static placeholder vals need none.
     */
    fun getGreenDarkFunctionEffectGradationAi1(): Color {
        return this.greenDarkFunctionEffectGradationAi1
    }

    fun getGreenDarkFunctionEffectGradationAi2(): Color {
        return this.greenDarkFunctionEffectGradationAi2
    }

    fun getGreenDarkFunctionEffectGradationAi3(): Color {
        return this.greenDarkFunctionEffectGradationAi3
    }

    fun getGreenDarkFunctionEffectGradationGreendot1(): Color {
        return this.greenDarkFunctionEffectGradationGreendot1
    }

    fun getGreenDarkFunctionEffectGradationGreendot2(): Color {
        return this.greenDarkFunctionEffectGradationGreendot2
    }

    fun getGreenDarkFunctionEffectGradationGreendot3(): Color {
        return this.greenDarkFunctionEffectGradationGreendot3
    }

    fun getGreenDarkFunctionEffectGradationImageshadow1(): Color {
        return this.greenDarkFunctionEffectGradationImageshadow1
    }

    fun getGreenDarkFunctionEffectGradationImageshadow2(): Color {
        return this.greenDarkFunctionEffectGradationImageshadow2
    }

    fun getGreenDarkFunctionEffectGradationImageshadowBase(): Color {
        return this.greenDarkFunctionEffectGradationImageshadowBase
    }

    /**
     * Like1 returns white at 0x33 and Like2 returns white at alpha 0, the same numbers as the
     * light pair.
     */
    fun getGreenDarkFunctionEffectGradationLike1(): Color {
        return this.greenDarkFunctionEffectGradationLike1
    }

    fun getGreenDarkFunctionEffectGradationLike2(): Color {
        return this.greenDarkFunctionEffectGradationLike2
    }

    fun getGreenDarkFunctionEffectGradationNlogo1(): Color {
        return this.greenDarkFunctionEffectGradationNlogo1
    }

    fun getGreenDarkFunctionEffectGradationNlogo2(): Color {
        return this.greenDarkFunctionEffectGradationNlogo2
    }

    /**
     * These return the same numbers as the public PlaceholderStatic1 and PlaceholderStatic2 vals,
     * which can also be read directly.
     */
    fun getGreenDarkFunctionEffectGradationPlaceholder1(): Color {
        return this.greenDarkFunctionEffectGradationPlaceholder1
    }

    fun getGreenDarkFunctionEffectGradationPlaceholder2(): Color {
        return this.greenDarkFunctionEffectGradationPlaceholder2
    }

    /**
     * These are expression-bodied get functions whose return type is inferred as Color from the
     * field; their effect is identical to the block-bodied getters above. Only the dark secondary
     * foreground and stroke tokens have them.
     */
    fun getGreenDarkSecondaryForegroundDecorative() = this.greenDarkSecondaryForegroundDecorative

    fun getGreenDarkSecondaryForegroundDefault() = this.greenDarkSecondaryForegroundDefault

    fun getGreenDarkSecondaryForegroundInverted() = this.greenDarkSecondaryForegroundInverted

    fun getGreenDarkSecondaryForegroundSubtle() = this.greenDarkSecondaryForegroundSubtle

    /**
     * Stroke Default and Decorative1 return the same number as SecondaryBackgroundDefault, and
     * Subtle returns the number of BackgroundSubtle2.
     */
    fun getGreenDarkSecondaryStrokeDecorative1() = this.greenDarkSecondaryStrokeDecorative1

    fun getGreenDarkSecondaryStrokeDecorative2() = this.greenDarkSecondaryStrokeDecorative2

    fun getGreenDarkSecondaryStrokeDefault() = this.greenDarkSecondaryStrokeDefault

    fun getGreenDarkSecondaryStrokeSubtle() = this.greenDarkSecondaryStrokeSubtle

    /**
     * The light extended getters mirror the dark extended list name for name, so calling code can
     * switch theme by swapping the Dark and Light part of the name; the returned values differ as
     * described at each val.
     */
    fun getGreenLightExtendedBrandpanblue(): Color {
        return this.greenLightExtendedBrandpanblue
    }

    fun getGreenLightExtendedBrandpanred(): Color {
        return this.greenLightExtendedBrandpanred
    }

    fun getGreenLightExtendedCalendarlightpurplealpha(): Color {
        return this.greenLightExtendedCalendarlightpurplealpha
    }

    fun getGreenLightExtendedCalendarpurplealpha(): Color {
        return this.greenLightExtendedCalendarpurplealpha
    }

    fun getGreenLightExtendedCalendarviolet(): Color {
        return this.greenLightExtendedCalendarviolet
    }

    fun getGreenLightExtendedCliphomegray(): Color {
        return this.greenLightExtendedCliphomegray
    }

    fun getGreenLightExtendedClipnewgreen(): Color {
        return this.greenLightExtendedClipnewgreen
    }

    fun getGreenLightExtendedCliptextblue(): Color {
        return this.greenLightExtendedCliptextblue
    }

    fun getGreenLightExtendedCliptextgreen(): Color {
        return this.greenLightExtendedCliptextgreen
    }

    fun getGreenLightExtendedClipthumbnailgray(): Color {
        return this.greenLightExtendedClipthumbnailgray
    }

    fun getGreenLightExtendedClipvideogray1(): Color {
        return this.greenLightExtendedClipvideogray1
    }

    fun getGreenLightExtendedClipvideogray2(): Color {
        return this.greenLightExtendedClipvideogray2
    }

    fun getGreenLightExtendedClipvideogray3(): Color {
        return this.greenLightExtendedClipvideogray3
    }

    fun getGreenLightExtendedClipvideogray4(): Color {
        return this.greenLightExtendedClipvideogray4
    }

    fun getGreenLightExtendedClipvideowhite(): Color {
        return this.greenLightExtendedClipvideowhite
    }

    fun getGreenLightExtendedEffectGradationCalendarbtn1(): Color {
        return this.greenLightExtendedEffectGradationCalendarbtn1
    }

    fun getGreenLightExtendedEffectGradationCalendarbtn2(): Color {
        return this.greenLightExtendedEffectGradationCalendarbtn2
    }

    fun getGreenLightExtendedEffectGradationCalendarline1(): Color {
        return this.greenLightExtendedEffectGradationCalendarline1
    }

    fun getGreenLightExtendedEffectGradationCalendarline2(): Color {
        return this.greenLightExtendedEffectGradationCalendarline2
    }

    /**
     * The light Edgefade getters return white at alpha 0x00 and at 0xFF.
     */
    fun getGreenLightExtendedEffectGradationEdgefade1(): Color {
        return this.greenLightExtendedEffectGradationEdgefade1
    }

    fun getGreenLightExtendedEffectGradationEdgefade2(): Color {
        return this.greenLightExtendedEffectGradationEdgefade2
    }

    fun getGreenLightExtendedEffectGradationImageoverlay1(): Color {
        return this.greenLightExtendedEffectGradationImageoverlay1
    }

    fun getGreenLightExtendedEffectGradationImageoverlay2(): Color {
        return this.greenLightExtendedEffectGradationImageoverlay2
    }

    fun getGreenLightExtendedEffectGradationLnbcontent1(): Color {
        return this.greenLightExtendedEffectGradationLnbcontent1
    }

    fun getGreenLightExtendedEffectGradationLnbcontent2(): Color {
        return this.greenLightExtendedEffectGradationLnbcontent2
    }

    fun getGreenLightExtendedEffectGradationLnbcontent3(): Color {
        return this.greenLightExtendedEffectGradationLnbcontent3
    }

    fun getGreenLightExtendedEffectGradationLnbcontent4(): Color {
        return this.greenLightExtendedEffectGradationLnbcontent4
    }

    fun getGreenLightExtendedEffectGradationLnbshopping1(): Color {
        return this.greenLightExtendedEffectGradationLnbshopping1
    }

    fun getGreenLightExtendedEffectGradationLnbshopping2(): Color {
        return this.greenLightExtendedEffectGradationLnbshopping2
    }

    fun getGreenLightExtendedEffectGradationLnbshopping3(): Color {
        return this.greenLightExtendedEffectGradationLnbshopping3
    }

    fun getGreenLightExtendedEffectGradationLnbshopping4(): Color {
        return this.greenLightExtendedEffectGradationLnbshopping4
    }

    fun getGreenLightExtendedEffectGradationMaingreen1(): Color {
        return this.greenLightExtendedEffectGradationMaingreen1
    }

    fun getGreenLightExtendedEffectGradationMaingreen2(): Color {
        return this.greenLightExtendedEffectGradationMaingreen2
    }

    fun getGreenLightExtendedEffectGradationMainsearchbg1(): Color {
        return this.greenLightExtendedEffectGradationMainsearchbg1
    }

    fun getGreenLightExtendedEffectGradationMainsearchbg2(): Color {
        return this.greenLightExtendedEffectGradationMainsearchbg2
    }

    fun getGreenLightExtendedEffectGradationMobilityBriefingtitle1(): Color {
        return this.greenLightExtendedEffectGradationMobilityBriefingtitle1
    }

    fun getGreenLightExtendedEffectGradationMobilityBriefingtitle2(): Color {
        return this.greenLightExtendedEffectGradationMobilityBriefingtitle2
    }

    /**
     * All three light MobilityEnd getters return opaque white.
     */
    fun getGreenLightExtendedEffectGradationMobilityEnd1(): Color {
        return this.greenLightExtendedEffectGradationMobilityEnd1
    }

    fun getGreenLightExtendedEffectGradationMobilityEnd2(): Color {
        return this.greenLightExtendedEffectGradationMobilityEnd2
    }

    fun getGreenLightExtendedEffectGradationMobilityEnd3(): Color {
        return this.greenLightExtendedEffectGradationMobilityEnd3
    }

    fun getGreenLightExtendedEffectGradationMobilityEndstroke1(): Color {
        return this.greenLightExtendedEffectGradationMobilityEndstroke1
    }

    fun getGreenLightExtendedEffectGradationMobilityEndstroke2(): Color {
        return this.greenLightExtendedEffectGradationMobilityEndstroke2
    }

    fun getGreenLightExtendedEffectGradationMobilityEndstroke3(): Color {
        return this.greenLightExtendedEffectGradationMobilityEndstroke3
    }

    fun getGreenLightExtendedEffectGradationMobilityHome1(): Color {
        return this.greenLightExtendedEffectGradationMobilityHome1
    }

    fun getGreenLightExtendedEffectGradationMobilityHome2(): Color {
        return this.greenLightExtendedEffectGradationMobilityHome2
    }

    fun getGreenLightExtendedEffectGradationMobilityHome3(): Color {
        return this.greenLightExtendedEffectGradationMobilityHome3
    }

    fun getGreenLightExtendedEffectGradationMobilityHomestroke1(): Color {
        return this.greenLightExtendedEffectGradationMobilityHomestroke1
    }

    fun getGreenLightExtendedEffectGradationMobilityHomestroke2(): Color {
        return this.greenLightExtendedEffectGradationMobilityHomestroke2
    }

    fun getGreenLightExtendedEffectGradationMobilityHomestroke3(): Color {
        return this.greenLightExtendedEffectGradationMobilityHomestroke3
    }

    fun getGreenLightExtendedEffectGradationMobilityWeathergraph1(): Color {
        return this.greenLightExtendedEffectGradationMobilityWeathergraph1
    }

    fun getGreenLightExtendedEffectGradationMobilityWeathergraph2(): Color {
        return this.greenLightExtendedEffectGradationMobilityWeathergraph2
    }

    fun getGreenLightExtendedEffectGradationOneplus1(): Color {
        return this.greenLightExtendedEffectGradationOneplus1
    }

    fun getGreenLightExtendedEffectGradationOneplus2(): Color {
        return this.greenLightExtendedEffectGradationOneplus2
    }

    fun getGreenLightExtendedEffectGradationProfile1(): Color {
        return this.greenLightExtendedEffectGradationProfile1
    }

    fun getGreenLightExtendedEffectGradationProfile2(): Color {
        return this.greenLightExtendedEffectGradationProfile2
    }

    fun getGreenLightExtendedEffectGradationThumbnail1(): Color {
        return this.greenLightExtendedEffectGradationThumbnail1
    }

    fun getGreenLightExtendedEffectGradationThumbnail2(): Color {
        return this.greenLightExtendedEffectGradationThumbnail2
    }

    /**
     * Light shadow getters: Mobility returns black at 0x0F, and Mobilityfocus returns the
     * decorative green at 0x59.
     */
    fun getGreenLightExtendedEffectShadowMobility(): Color {
        return this.greenLightExtendedEffectShadowMobility
    }

    fun getGreenLightExtendedEffectShadowMobilityfocus(): Color {
        return this.greenLightExtendedEffectShadowMobilityfocus
    }

    fun getGreenLightExtendedKeypadslidergray(): Color {
        return this.greenLightExtendedKeypadslidergray
    }

    fun getGreenLightExtendedLoungealpha(): Color {
        return this.greenLightExtendedLoungealpha
    }

    fun getGreenLightExtendedLoungebluealpha(): Color {
        return this.greenLightExtendedLoungebluealpha
    }

    fun getGreenLightExtendedLoungegray(): Color {
        return this.greenLightExtendedLoungegray
    }

    fun getGreenLightExtendedMainadgray(): Color {
        return this.greenLightExtendedMainadgray
    }

    fun getGreenLightExtendedMainadorangered(): Color {
        return this.greenLightExtendedMainadorangered
    }

    fun getGreenLightExtendedMainbookorangered(): Color {
        return this.greenLightExtendedMainbookorangered
    }

    fun getGreenLightExtendedMainsearchbg(): Color {
        return this.greenLightExtendedMainsearchbg
    }

    fun getGreenLightExtendedMainservicegroup(): Color {
        return this.greenLightExtendedMainservicegroup
    }

    fun getGreenLightExtendedNewsblockgray(): Color {
        return this.greenLightExtendedNewsblockgray
    }

    fun getGreenLightExtendedNoticered(): Color {
        return this.greenLightExtendedNoticered
    }

    fun getGreenLightExtendedSeparatedalpha(): Color {
        return this.greenLightExtendedSeparatedalpha
    }

    fun getGreenLightExtendedShoppingdarkgreen(): Color {
        return this.greenLightExtendedShoppingdarkgreen
    }

    fun getGreenLightExtendedShoppingorangered(): Color {
        return this.greenLightExtendedShoppingorangered
    }

    fun getGreenLightExtendedSportliveblue(): Color {
        return this.greenLightExtendedSportliveblue
    }

    fun getGreenLightExtendedSportlivegreen(): Color {
        return this.greenLightExtendedSportlivegreen
    }

    fun getGreenLightExtendedSportpreblue(): Color {
        return this.greenLightExtendedSportpreblue
    }

    fun getGreenLightExtendedSportpregreen(): Color {
        return this.greenLightExtendedSportpregreen
    }

    /**
     * The light primary down getters both return 0x00893D, and the secondary down getter returns
     * 0x235CB1.
     */
    fun getGreenLightExtendedStateNeutraldefaultdown(): Color {
        return this.greenLightExtendedStateNeutraldefaultdown
    }

    fun getGreenLightExtendedStatePrimarydecorativedown(): Color {
        return this.greenLightExtendedStatePrimarydecorativedown
    }

    fun getGreenLightExtendedStatePrimarydefaultdown(): Color {
        return this.greenLightExtendedStatePrimarydefaultdown
    }

    fun getGreenLightExtendedStateSecondarydefaultdown(): Color {
        return this.greenLightExtendedStateSecondarydefaultdown
    }

    fun getGreenLightExtendedToastblue(): Color {
        return this.greenLightExtendedToastblue
    }

    fun getGreenLightExtendedToparea(): Color {
        return this.greenLightExtendedToparea
    }

    fun getGreenLightExtendedWidgetstrokegray(): Color {
        return this.greenLightExtendedWidgetstrokegray
    }

    /**
     * These are the twelve light function common getters, as in the dark set; the positive values
     * equal the primary greens.
     */
    fun getGreenLightFunctionCommonAttentionDecorative(): Color {
        return this.greenLightFunctionCommonAttentionDecorative
    }

    fun getGreenLightFunctionCommonAttentionDefault(): Color {
        return this.greenLightFunctionCommonAttentionDefault
    }

    fun getGreenLightFunctionCommonAttentionSubtle(): Color {
        return this.greenLightFunctionCommonAttentionSubtle
    }

    fun getGreenLightFunctionCommonInformativeDecorative(): Color {
        return this.greenLightFunctionCommonInformativeDecorative
    }

    fun getGreenLightFunctionCommonInformativeDefault(): Color {
        return this.greenLightFunctionCommonInformativeDefault
    }

    fun getGreenLightFunctionCommonInformativeSubtle(): Color {
        return this.greenLightFunctionCommonInformativeSubtle
    }

    fun getGreenLightFunctionCommonNegativeDecorative(): Color {
        return this.greenLightFunctionCommonNegativeDecorative
    }

    fun getGreenLightFunctionCommonNegativeDefault(): Color {
        return this.greenLightFunctionCommonNegativeDefault
    }

    fun getGreenLightFunctionCommonNegativeSubtle(): Color {
        return this.greenLightFunctionCommonNegativeSubtle
    }

    fun getGreenLightFunctionCommonPositiveDecorative(): Color {
        return this.greenLightFunctionCommonPositiveDecorative
    }

    fun getGreenLightFunctionCommonPositiveDefault(): Color {
        return this.greenLightFunctionCommonPositiveDefault
    }

    fun getGreenLightFunctionCommonPositiveSubtle(): Color {
        return this.greenLightFunctionCommonPositiveSubtle
    }

    /**
     * These are the fifteen light function effect gradation getters, matching the dark list name
     * for name.
     */
    fun getGreenLightFunctionEffectGradationAi1(): Color {
        return this.greenLightFunctionEffectGradationAi1
    }

    fun getGreenLightFunctionEffectGradationAi2(): Color {
        return this.greenLightFunctionEffectGradationAi2
    }

    fun getGreenLightFunctionEffectGradationAi3(): Color {
        return this.greenLightFunctionEffectGradationAi3
    }

    fun getGreenLightFunctionEffectGradationGreendot1(): Color {
        return this.greenLightFunctionEffectGradationGreendot1
    }

    fun getGreenLightFunctionEffectGradationGreendot2(): Color {
        return this.greenLightFunctionEffectGradationGreendot2
    }

    fun getGreenLightFunctionEffectGradationGreendot3(): Color {
        return this.greenLightFunctionEffectGradationGreendot3
    }

    fun getGreenLightFunctionEffectGradationImageshadow1(): Color {
        return this.greenLightFunctionEffectGradationImageshadow1
    }

    fun getGreenLightFunctionEffectGradationImageshadow2(): Color {
        return this.greenLightFunctionEffectGradationImageshadow2
    }

    fun getGreenLightFunctionEffectGradationImageshadowBase(): Color {
        return this.greenLightFunctionEffectGradationImageshadowBase
    }

    fun getGreenLightFunctionEffectGradationLike1(): Color {
        return this.greenLightFunctionEffectGradationLike1
    }

    fun getGreenLightFunctionEffectGradationLike2(): Color {
        return this.greenLightFunctionEffectGradationLike2
    }

    fun getGreenLightFunctionEffectGradationNlogo1(): Color {
        return this.greenLightFunctionEffectGradationNlogo1
    }

    fun getGreenLightFunctionEffectGradationNlogo2(): Color {
        return this.greenLightFunctionEffectGradationNlogo2
    }

    /**
     * The light placeholder getters return the pale grays 0xF0F2F4 and 0xF5F8FB, unlike the public
     * static pair, which is dark in both palettes.
     */
    fun getGreenLightFunctionEffectGradationPlaceholder1(): Color {
        return this.greenLightFunctionEffectGradationPlaceholder1
    }

    fun getGreenLightFunctionEffectGradationPlaceholder2(): Color {
        return this.greenLightFunctionEffectGradationPlaceholder2
    }
}
