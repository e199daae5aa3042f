package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

// Private color token values for the green light and green dark palettes, covering extended
// effects, secondary and mobility tokens, neutral and primary tokens, and function colors.
@StabilityInferred(parameters = 0)
object PaletteTokens {

    /* Green Light */

    /* Extended Color */

    /* Extended Effect */
    /* Extended Effect Gradation */
    private val greenLightExtendedEffectGradationLnbshopping2 = Color(0xFF7F51F6)
    /**
     * Every literal in this object reads as 0xAARRGGBB. Literals above 0x7FFFFFFF are Long and the
     * rest are Int, and Color reads both as ARGB. For example, 0x99000000 is black at alpha 0x99.
     */
    private val greenLightExtendedEffectGradationLnbshopping3 = Color(0xFF7A4EF8)
    private val greenLightExtendedEffectGradationLnbshopping4 = Color(0xFF6D41E9)
    private val greenLightExtendedEffectGradationMaingreen1 = Color(0xFF03C75A)
    private val greenLightExtendedEffectGradationMaingreen2 = Color(0xFF03A94D)
    private val greenLightExtendedEffectGradationOneplus1 = Color(0xFFF5693B)
    private val greenLightExtendedEffectGradationOneplus2 = Color(0xFFF4361E)
    /**
     * Color(0x00000000) is fully transparent black. The overlay ramps from it to 0x99 black, which
     * is 153/255 or about 60% black. The RGB stays the same, so only opacity changes across the
     * gradient.
     */
    private val greenLightExtendedEffectGradationImageoverlay1 = Color(0x00000000)
    private val greenLightExtendedEffectGradationImageoverlay2 = Color(0x99000000)
    /**
     * This transparent stop is white (0x00FFFFFF), not black, so that the fade to opaque white on
     * the next line changes only alpha.
     */
    private val greenLightExtendedEffectGradationEdgefade1 = Color(0x00FFFFFF)
    private val greenLightExtendedEffectGradationEdgefade2 = Color(0xFFFFFFFF)
    /**
     * The Home and Homestroke stops currently hold identical values. They are separate fields, so
     * changing one leaves the other as it is.
     */
    private val greenLightExtendedEffectGradationMobilityHome1 = Color(0xFF64B6F7)
    private val greenLightExtendedEffectGradationMobilityHome2 = Color(0xFF70A8FE)
    private val greenLightExtendedEffectGradationMobilityHome3 = Color(0xFF9664F7)
    private val greenLightExtendedEffectGradationMobilityHomestroke1 = Color(0xFF64B6F7)
    private val greenLightExtendedEffectGradationMobilityHomestroke2 = Color(0xFF70A8FE)
    private val greenLightExtendedEffectGradationMobilityHomestroke3 = Color(0xFF9664F7)
    /**
     * All three MobilityEnd stops are opaque white, and the gradient is flat until one of them
     * changes.
     */
    private val greenLightExtendedEffectGradationMobilityEnd1 = Color(0xFFFFFFFF)
    private val greenLightExtendedEffectGradationMobilityEnd2 = Color(0xFFFFFFFF)
    private val greenLightExtendedEffectGradationMobilityEnd3 = Color(0xFFFFFFFF)
    private val greenLightExtendedEffectGradationMobilityEndstroke1 = Color(0xFF3283FD)
    private val greenLightExtendedEffectGradationMobilityEndstroke2 = Color(0xFF3283FD)
    private val greenLightExtendedEffectGradationMobilityEndstroke3 = Color(0xFF8862F5)
    private val greenLightExtendedEffectGradationMobilityBriefingtitle1 = Color(0xFF2B6FD7)
    private val greenLightExtendedEffectGradationMobilityBriefingtitle2 = Color(0xFF7346F3)
    /**
     * 0x26 is 38/255, about 15% of the blue. The next stop is the same blue at alpha 00, so the
     * graph fill fades out to nothing.
     */
    private val greenLightExtendedEffectGradationMobilityWeathergraph1 = Color(0x262196F3)
    private val greenLightExtendedEffectGradationMobilityWeathergraph2 = Color(0x002196F3)
    private val greenLightExtendedEffectGradationMainsearchbg1 = Color(0xFFF7F7F7)
    private val greenLightExtendedEffectGradationMainsearchbg2 = Color(0xFFFFFFFF)
    private val greenLightExtendedEffectGradationCalendarbtn1 = Color(0xFF9664F7)
    private val greenLightExtendedEffectGradationCalendarbtn2 = Color(0xFF6A9AE9)
    private val greenLightExtendedEffectGradationCalendarline1 = Color(0xFFC1A4FA)
    private val greenLightExtendedEffectGradationCalendarline2 = Color(0xFFA7C3F2)

    /* Extended Effect Shadow */
    private val greenLightExtendedEffectShadowMobilityfocus = Color(0x5903C75A)
    /**
     * 0x0F is 15/255, about 6% black. The focus shadow above uses the primary green at 0x59, about
     * 35%.
     */
    private val greenLightExtendedEffectShadowMobility = Color(0x0F000000)

    /* Extended CLIP */
    private val greenLightExtendedCliphomegray = Color(0xFFF0F0F0)
    /**
     * Alpha steps: 0x4D is about 30%, 0x99 about 60%, 0xCC is 80%.
     */
    private val greenLightExtendedClipvideogray1 = Color(0x4D222222)
    private val greenLightExtendedClipvideogray2 = Color(0x99222222)
    private val greenLightExtendedClipvideogray3 = Color(0x99333333)
    private val greenLightExtendedClipvideogray4 = Color(0xCC333333)

    /* Extended etc Block */
    private val greenLightExtendedMainservicegroup = Color(0xFFF2F4F7)
    /**
     * 0xF2 is 242/255, about 95% opaque.
     */
    private val greenLightExtendedToastblue = Color(0xF22196F3)
    private val greenLightExtendedClipvideowhite = Color(0x99FFFFFF)
    private val greenLightExtendedClipnewgreen = Color(0xFFA8F472)
    private val greenLightExtendedCliptextblue = Color(0xFF434FF9)
    private val greenLightExtendedNoticered = Color(0xFFFEF6F5)
    private val greenLightExtendedLoungegray = Color(0xFFF5F8FB)
    /**
     * 0xE6 is about 90% white, and 0xCC on the next line is 80% white.
     */
    private val greenLightExtendedLoungealpha = Color(0xE6FFFFFF)
    private val greenLightExtendedSeparatedalpha = Color(0xCCFFFFFF)
    private val greenLightExtendedMainadorangered = Color(0xFFFAB49D)
    private val greenLightExtendedBrandpanblue = Color(0xFF5196FD)
    private val greenLightExtendedBrandpanred = Color(0xFFF65440)
    private val greenLightExtendedNewsblockgray = Color(0xFF909AAB)
    private val greenLightExtendedClipthumbnailgray = Color(0xFFDBDFE4)
    private val greenLightExtendedStatePrimarydefaultdown = Color(0xFF00893D)
    private val greenLightExtendedStatePrimarydecorativedown = Color(0xFF00893D)
    private val greenLightExtendedStateSecondarydefaultdown = Color(0xFF235CB1)
    private val greenLightExtendedStateNeutraldefaultdown = Color(0xFFD9D9D9)

    // Color Text Block
    private val greenLightExtendedCliptextgreen = Color(0xFF2E2E2E)
    private val greenLightExtendedMainbookorangered = Color(0xFFAB4A29)
    private val greenLightExtendedMainadgray = Color(0xFFF7F7F7)
    private val greenLightExtendedWidgetstrokegray = Color(0xFFE9EAEB)
    private val greenLightExtendedKeypadslidergray = Color(0xFFD9D9D9)
    private val greenLightExtendedSportliveblue = Color(0xFF235CB1)
    private val greenLightExtendedSportpreblue = Color(0xFF19427F)
    private val greenLightExtendedSportlivegreen = Color(0xFF00893D)
    private val greenLightExtendedSportpregreen = Color(0xFF02642D)

    // Color Alpha & Rgba Block
    private val greenLightExtendedLoungebluealpha = Color(0x0D3283FD)
    /**
     * Lowercase hex digits give the same value as uppercase. This matches
     * greenLightExtendedMainadgray and the first Mainsearchbg gradation stop.
     */
    private val greenLightExtendedMainsearchbg = Color(0xFFf7f7f7)
    private val greenLightExtendedCalendarviolet = Color(0xFFF1ECFE)
    /**
     * 0x1A is about 10% and 0x0D about 5% of the same purple.
     */
    private val greenLightExtendedCalendarpurplealpha = Color(0x1A705AF9)
    private val greenLightExtendedCalendarlightpurplealpha = Color(0x0D705AF9)
    private val greenLightExtendedShoppingdarkgreen = Color(0xFF2B4E23)
    private val greenLightExtendedShoppingorangered = Color(0xFF7B351E)

    /* Secondary */
    /* Secondary Background */
    private val greenLightSecondaryBackgroundDefault = Color(0xFF3283FD)
    private val greenLightSecondaryBackgroundDecorative = Color(0xFF3283FD)
    private val greenLightSecondaryBackgroundSubtle1 = Color(0xFFEAF3FF)
    private val greenLightSecondaryBackgroundSubtle2 = Color(0xFFE0ECFF)
    /**
     * Alpha0 is fully transparent but keeps the 3283FD RGB. The steps to Alpha1 (0x0D, about 5%)
     * and Alpha2 (0x26, about 15%) therefore change only opacity.
     */
    private val greenLightSecondaryBackgroundAlpha0 = Color(0x003283FD)
    private val greenLightSecondaryBackgroundAlpha1 = Color(0x0D3283FD)
    private val greenLightSecondaryBackgroundAlpha2 = Color(0x263283FD)

    /* Secondary Foreground */
    private val greenLightSecondaryForegroundDefault = Color(0xFF3283FD)
    private val greenLightSecondaryForegroundDecorative = Color(0xFF3283FD)
    private val greenLightSecondaryForegroundSubtle = Color(0xFF70A8FE)
    private val greenLightSecondaryForegroundInverted = Color(0xFFEAF3FF)

    /* Secondary Stroke */
    private val greenLightSecondaryStrokeDefault = Color(0xFF3283FD)
    private val greenLightSecondaryStrokeDecorative1 = Color(0xFF3283FD)
    private val greenLightSecondaryStrokeDecorative2 = Color(0xFF98C1FE)
    private val greenLightSecondaryStrokeSubtle = Color(0xFFE0ECFF)

    /* Mobility */
    /* Mobility Foreground */
    private val greenLightMobilityForegroundRed = Color(0xFFD72D18)
    private val greenLightMobilityForegroundStaticGreen = Color(0xFF00893D)
    private val greenLightMobilityForegroundStaticCobaltblue = Color(0xFF5252D9)
    private val greenLightMobilityForegroundAlpha1 = Color(0x99000000)
    private val greenLightMobilityForegroundAlpha2 = Color(0x99000000)
    private val greenLightMobilityForegroundAlphaRed = Color(0x1AF4361E)
    private val greenLightMobilityForegroundAlphaOrangered = Color(0x1AF5693B)
    private val greenLightMobilityForegroundAlphaGreen = Color(0x1A03C75A)
    private val greenLightMobilityForegroundAlphaTeal = Color(0x1A0ACAAA)
    private val greenLightMobilityForegroundAlphaBlue = Color(0x1A3283FD)
    private val greenLightMobilityForegroundAlphaViolet = Color(0x1A7346F3)
    private val greenLightMobilityForegroundAlphaPurple = Color(0x1ABF5AF2)
    private val greenLightMobilityForegroundCobaltblue = Color(0xFF6060FF)
    private val greenLightMobilityForegroundBlue = Color(0xFF2B6FD7)
    private val greenLightMobilityForegroundOrangered = Color(0xFFCF4A1E)
    private val greenLightMobilityForegroundGreen = Color(0xFF00893D)

    /* Mobility Background */
    private val greenLightMobilityBackgroundDefault = Color(0xFFFFFFFF)
    /**
     * 0x0A is 10/255, about 4% black.
     */
    private val greenLightMobilityBackgroundSubtle = Color(0x0A000000)
    private val greenLightMobilityBackgroundLightgray = Color(0xFFEDF0F4)
    private val greenLightMobilityBackgroundBriefing = Color(0x26AFAFFF)
    private val greenLightMobilityBackgroundDimmedDefault = Color(0xFFFFFFFF)
    private val greenLightMobilityBackgroundDimmedClip = Color(0x33FFFFFF)
    private val greenLightMobilityBackgroundDimmedBriefing = Color(0x33FFFFFF)
    private val greenLightMobilityBackgroundDimmedSubtle = Color(0x0A000000)
    private val greenLightMobilityBackgroundButton = Color(0x26FFFFFF)
    private val greenLightMobilityBackgroundToast = Color(0xE61F1F1F)

    /* Mobility Stroke */
    private val greenLightMobilityStrokeDefault = Color(0x0F000000)
    private val greenLightMobilityStrokeWidget = Color(0xFFFFFFFF)
    private val greenLightMobilityStrokeFocus = Color(0xFF03C75A)

    /* Green Dark */

    /* Neutral */
    /* Neutral Background */
    private val greenDarkNeutralBackgroundDefault = Color(0xFF1F1F1F)
    /**
     * Black overlays at 0x26 (about 15%), 0x4D (about 30%) and 0x80 (about 50%).
     */
    private val greenDarkNeutralBackgroundAlpha1 = Color(0x26000000)
    private val greenDarkNeutralBackgroundAlpha2 = Color(0x4D000000)
    private val greenDarkNeutralBackgroundAlpha3 = Color(0x80000000)
    private val greenDarkNeutralBackgroundDisabled = Color(0x0AFFFFFF)
    private val greenDarkNeutralBackgroundInverted1 = Color(0xFFF8F8F8)
    private val greenDarkNeutralBackgroundInverted2 = Color(0xFFE7E7E7)
    private val greenDarkNeutralBackgroundInverted3 = Color(0xFFCDCDCD)
    private val greenDarkNeutralBackgroundInvertedAlpha0 = Color(0x00FFFFFF)
    private val greenDarkNeutralBackgroundInvertedAlpha1 = Color(0x0AFFFFFF)
    private val greenDarkNeutralBackgroundInvertedAlpha2 = Color(0xE6FFFFFF)
    /**
     * Basic, Legacy and Mainhome share 0xFF131313. They stay separate fields so that each can
     * change on its own.
     */
    private val greenDarkNeutralBackgroundBaseBasic = Color(0xFF131313)
    private val greenDarkNeutralBackgroundBaseLegacy = Color(0xFF131313)
    private val greenDarkNeutralBackgroundBaseMainhome = Color(0xFF131313)
    private val greenDarkNeutralBackgroundRaised1 = Color(0xFF2D2D2D)
    private val greenDarkNeutralBackgroundRaised2 = Color(0xFF3D3D3D)
    private val greenDarkNeutralBackgroundRaised1a = Color(0xFF2D2D2D)
    private val greenDarkNeutralBackgroundSeparated1 = Color(0xFF2D2D2D)
    private val greenDarkNeutralBackgroundSeparated2 = Color(0xFF3D3D3D)
    private val greenDarkNeutralBackgroundDimmedSubtle = Color(0x0A000000)
    private val greenDarkNeutralBackgroundDimmedBold = Color(0x1A000000)
    private val greenDarkNeutralBackgroundDimmedBackdrop1 = Color(0x66000000)
    private val greenDarkNeutralBackgroundDimmedBackdrop2 = Color(0x80000000)
    private val greenDarkNeutralBackgroundDimmedDefault = Color(0x14000000)
    private val greenDarkNeutralBackgroundDimmedGhost = Color(0x08000000)
    /**
     * Opacity falls down the series: 0xCC is 80%, 0x80 50%, 0x40 25%, 0x26 15% and 0x1A 10%.
     */
    private val greenDarkNeutralBackgroundStaticAlphablack1 = Color(0xCC000000)
    private val greenDarkNeutralBackgroundStaticAlphablack2 = Color(0x80000000)
    private val greenDarkNeutralBackgroundStaticAlphablack3 = Color(0x40000000)
    private val greenDarkNeutralBackgroundStaticAlphablack4 = Color(0x26000000)
    private val greenDarkNeutralBackgroundStaticAlphablack5 = Color(0x1A000000)
    /**
     * 0xE6 is about 90%, 0x33 20%, 0x26 15%, 0x1A 10% and 0x0A about 4% white.
     */
    private val greenDarkNeutralBackgroundStaticAlphawhite1 = Color(0xE6FFFFFF)
    private val greenDarkNeutralBackgroundStaticAlphawhite2 = Color(0x33FFFFFF)
    private val greenDarkNeutralBackgroundStaticAlphawhite3 = Color(0x26FFFFFF)
    private val greenDarkNeutralBackgroundStaticAlphawhite4 = Color(0x1AFFFFFF)
    private val greenDarkNeutralBackgroundStaticAlphawhite5 = Color(0x0AFFFFFF)
    private val greenDarkNeutralBackgroundStaticWhite = Color(0xFFFFFFFF)
    /**
     * Static black here is 0x131313, the same as the dark base background, not pure 0x000000. The
     * foreground static black below uses the same value.
     */
    private val greenDarkNeutralBackgroundStaticBlack = Color(0xFF131313)
    private val greenDarkNeutralBackgroundStaticGray1 = Color(0xFF1F1F1F)
    private val greenDarkNeutralBackgroundStaticGray2 = Color(0xFF2D2D2D)
    private val greenDarkNeutralBackgroundStaticGray3 = Color(0xFF3D3D3D)
    private val greenDarkNeutralBackgroundStaticGray4 = Color(0xFFF8F8F8)

    /* Neutral Foreground */
    private val greenDarkNeutralForegroundDefault = Color(0xFFFFFFFF)
    /**
     * 0x80 is 50% white and the disabled 0x4D is about 30% white.
     */
    private val greenDarkNeutralForegroundAlpha = Color(0x80FFFFFF)
    private val greenDarkNeutralForegroundDisabled = Color(0x4DFFFFFF)
    private val greenDarkNeutralForegroundSubtle1 = Color(0xFFF1F1F1)
    private val greenDarkNeutralForegroundSubtle2 = Color(0xFFE7E7E7)
    private val greenDarkNeutralForegroundSubtle3 = Color(0xFFCDCDCD)
    /**
     * In this palette the Decorative steps get darker as the number rises: AAAAAA, then 7D7D7D,
     * then 505050.
     */
    private val greenDarkNeutralForegroundDecorative1 = Color(0xFFAAAAAA)
    private val greenDarkNeutralForegroundDecorative2 = Color(0xFF7D7D7D)
    private val greenDarkNeutralForegroundDecorative3 = Color(0xFF505050)
    private val greenDarkNeutralForegroundInvertedDefault = Color(0xFF131313)
    private val greenDarkNeutralForegroundInvertedAlpha = Color(0x80000000)
    private val greenDarkNeutralForegroundStaticWhite = Color(0xFFFFFFFF)
    /**
     * 0xB3 is 179/255, about 70%. Then 0x80 is 50% and 0x4D about 30%.
     */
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
     * 0x14 is 20/255, about 8% white.
     */
    private val greenDarkNeutralForegroundDot = Color(0x14FFFFFF)

    /* Neutral Stroke */
    private val greenDarkNeutralStrokeDefault = Color(0x26FFFFFF)
    private val greenDarkNeutralStrokeSubtle1 = Color(0x1AFFFFFF)
    /**
     * 0x0FFFFFFF is white at alpha 0x0F (about 6%), not an opaque color.
     */
    private val greenDarkNeutralStrokeSubtle2 = Color(0x0FFFFFFF)
    private val greenDarkNeutralStrokeSubtle3 = Color(0x0AFFFFFF)
    private val greenDarkNeutralStrokeDivider = Color(0x14FFFFFF)
    private val greenDarkNeutralStrokeDisabled1 = Color(0x4DFFFFFF)
    private val greenDarkNeutralStrokeDisabled2 = Color(0x0FFFFFFF)
    private val greenDarkNeutralStrokeKeyboardfocus = Color(0xFFFFFFFF)
    /**
     * These static strokes are black at 0x1A (about 10%) and 0x0A (about 4%), while the other
     * strokes in this block are white.
     */
    private val greenDarkNeutralStrokeStaticDefault = Color(0x1A000000)
    private val greenDarkNeutralStrokeStaticSubtle = Color(0x0A000000)
    private val greenDarkNeutralStrokeStaticWhite1 = Color(0x80FFFFFF)
    private val greenDarkNeutralStrokeStaticWhite2 = Color(0x26FFFFFF)
    private val greenDarkNeutralStrokeStaticWhite3 = Color(0x1AFFFFFF)
    private val greenDarkNeutralStrokeStaticWhite4 = Color(0x14FFFFFF)
    private val greenDarkNeutralStrokeStaticWhite5 = Color(0x0FFFFFFF)
    /**
     * 0xE6 is about 90% and 0xB3 about 70% white. Emphasis uses the same value as Activated2.
     */
    private val greenDarkNeutralStrokeActivated1 = Color(0xE6FFFFFF)
    private val greenDarkNeutralStrokeActivated2 = Color(0xB3FFFFFF)
    private val greenDarkNeutralStrokeEmphasis = Color(0xB3FFFFFF)

    /* Primary */
    /* Primary Background */
    private val greenDarkPrimaryBackgroundDefault = Color(0xFF05AC4F)
    /**
     * Decorative uses the brighter 03C75A, while Default and Static use 05AC4F.
     */
    private val greenDarkPrimaryBackgroundDecorative = Color(0xFF03C75A)
    private val greenDarkPrimaryBackgroundSubtle1 = Color(0xFF112E1E)
    private val greenDarkPrimaryBackgroundSubtle2 = Color(0xFF0E4928)
    /**
     * Same scheme as the secondary alpha tokens: 03C75A at alpha 00, then 0x0D (about 5%), then
     * 0x26 (about 15%).
     */
    private val greenDarkPrimaryBackgroundAlpha0 = Color(0x0003C75A)
    private val greenDarkPrimaryBackgroundAlpha1 = Color(0x0D03C75A)
    private val greenDarkPrimaryBackgroundAlpha2 = Color(0x2603C75A)
    private val greenDarkPrimaryBackgroundStatic = Color(0xFF05AC4F)

    /* Primary Foreground */
    private val greenDarkPrimaryForegroundDefault = Color(0xFF03C75A)
    private val greenDarkPrimaryForegroundDecorative = Color(0xFF03C75A)
    private val greenDarkPrimaryForegroundSubtle = Color(0xFF089145)
    /**
     * The inverted foreground equals PrimaryBackgroundSubtle1 and FunctionCommonPositiveSubtle
     * (0xFF112E1E).
     */
    private val greenDarkPrimaryForegroundInverted = Color(0xFF112E1E)

    /* Primary Stroke */
    private val greenDarkPrimaryStrokeDefault = Color(0xFF03C75A)
    private val greenDarkPrimaryStrokeDecorative1 = Color(0xFF03C75A)
    private val greenDarkPrimaryStrokeDecorative2 = Color(0xFF0B6D37)
    private val greenDarkPrimaryStrokeSubtle = Color(0xFF0E4928)

    /* Function */
    /* Function Common */
    private val greenDarkFunctionCommonInformativeDefault = Color(0xFF5196FD)
    private val greenDarkFunctionCommonInformativeSubtle = Color(0xFF1A283D)
    private val greenDarkFunctionCommonInformativeDecorative = Color(0xFF3283FD)
    private val greenDarkFunctionCommonNegativeDefault = Color(0xFFFF5D49)
    private val greenDarkFunctionCommonNegativeSubtle = Color(0xFF431C18)
    private val greenDarkFunctionCommonNegativeDecorative = Color(0xFFF4361E)
    private val greenDarkFunctionCommonAttentionDefault = Color(0xFFFCC029)
    /**
     * Attention Default and Decorative hold the same value, unlike the Informative and Negative
     * pairs.
     */
    private val greenDarkFunctionCommonAttentionDecorative = Color(0xFFFCC029)
    private val greenDarkFunctionCommonAttentionSubtle = Color(0xFF362D16)
    private val greenDarkFunctionCommonPositiveDefault = Color(0xFF03C75A)
    private val greenDarkFunctionCommonPositiveDecorative = Color(0xFF03C75A)
    private val greenDarkFunctionCommonPositiveSubtle = Color(0xFF112E1E)

    /* Function Specific */
    private val greenDarkFunctionSpecificLike = Color(0xFFFF2D55)
    /**
     * The Mobile and Pc link colors are currently equal.
     */
    private val greenDarkFunctionSpecificLinkMobile = Color(0xFF5FA5F8)
    private val greenDarkFunctionSpecificLinkPc = Color(0xFF5FA5F8)
}
