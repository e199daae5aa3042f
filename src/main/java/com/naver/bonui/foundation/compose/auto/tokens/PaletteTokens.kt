package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.ui.graphics.Color

// Palette color tokens for the green light theme: neutral, primary, function and extended colors.
object PaletteTokens {
    /**
     * Literals are 0xAARRGGBB, with alpha in the top byte. Values above 0x7fffffff, like this one,
     * select the Color(Long) overload, and smaller ones such as 0x26ffffff select Color(Int). Both
     * read the same 32 bits, so a value crossing that boundary keeps its meaning.
     */
    private val greenLightNeutralBackgroundDefault = Color(0xffffffff)
    /**
     * Alpha 0x26 is 38 of 255, about 15% white. Alpha2 uses 0x4d (77, about 30%) and Alpha3 uses
     * 0x80 (128, about 50%).
     */
    private val greenLightNeutralBackgroundAlpha1 = Color(0x26ffffff)
    private val greenLightNeutralBackgroundAlpha2 = Color(0x4dffffff)
    private val greenLightNeutralBackgroundAlpha3 = Color(0x80ffffff)
    /**
     * Disabled and InvertedAlpha1 hold the same 0x0a black (10 of 255, about 4%), but they are
     * separate vals, so either can change without touching the other. The same holds for every
     * other repeated value in this object.
     */
    private val greenLightNeutralBackgroundDisabled = Color(0x0a000000)
    private val greenLightNeutralBackgroundInverted1 = Color(0xff1c1c1c)
    private val greenLightNeutralBackgroundInverted2 = Color(0xff424242)
    private val greenLightNeutralBackgroundInverted3 = Color(0xff737373)
    /**
     * All four channels are zero, so this draws as nothing. It shares black RGB with
     * InvertedAlpha1 (0x0a) and InvertedAlpha2 (0xe6, about 90%) and differs from them only in
     * alpha.
     */
    private val greenLightNeutralBackgroundInvertedAlpha0 = Color(0x00000000)
    private val greenLightNeutralBackgroundInvertedAlpha1 = Color(0x0a000000)
    private val greenLightNeutralBackgroundInvertedAlpha2 = Color(0xe6000000)
    private val greenLightNeutralBackgroundBaseBasic = Color(0xfff0f0f0)
    private val greenLightNeutralBackgroundBaseLegacy = Color(0xffffffff)
    private val greenLightNeutralBackgroundBaseMainhome = Color(0xffedf0f4)
    private val greenLightNeutralBackgroundRaised1 = Color(0xfff8f9fa)
    private val greenLightNeutralBackgroundRaised2 = Color(0xffffffff)
    private val greenLightNeutralBackgroundRaised1a = Color(0xfff7f7f7)
    private val greenLightNeutralBackgroundSeparated1 = Color(0xffffffff)
    private val greenLightNeutralBackgroundSeparated2 = Color(0xffe5e5e5)
    private val greenLightNeutralBackgroundDimmedSubtle = Color(0x0a000000)
    private val greenLightNeutralBackgroundDimmedBold = Color(0x1a000000)
    /**
     * The backdrop steps are 0x66 (40%) and 0x80 (50%) black. They are far darker than the Dimmed
     * Subtle, Bold, Default and Ghost steps at 0x0a, 0x1a, 0x14 and 0x08 (about 4%, 10%, 8% and
     * 3%).
     */
    private val greenLightNeutralBackgroundDimmedBackdrop1 = Color(0x66000000)
    private val greenLightNeutralBackgroundDimmedBackdrop2 = Color(0x80000000)
    private val greenLightNeutralBackgroundDimmedDefault = Color(0x14000000)
    private val greenLightNeutralBackgroundDimmedGhost = Color(0x08000000)
    /**
     * Alphablack falls from 0xcc (80%) through 0x80, 0x40 and 0x26 to 0x1a (10%). Alphawhite below
     * runs from 0xe6 (90%) down to 0x0a (about 4%).
     */
    private val greenLightNeutralBackgroundStaticAlphablack1 = Color(0xcc000000)
    private val greenLightNeutralBackgroundStaticAlphablack2 = Color(0x80000000)
    private val greenLightNeutralBackgroundStaticAlphablack3 = Color(0x40000000)
    private val greenLightNeutralBackgroundStaticAlphablack4 = Color(0x26000000)
    private val greenLightNeutralBackgroundStaticAlphablack5 = Color(0x1a000000)
    private val greenLightNeutralBackgroundStaticAlphawhite1 = Color(0xe6ffffff)
    private val greenLightNeutralBackgroundStaticAlphawhite2 = Color(0x33ffffff)
    private val greenLightNeutralBackgroundStaticAlphawhite3 = Color(0x26ffffff)
    private val greenLightNeutralBackgroundStaticAlphawhite4 = Color(0x1affffff)
    private val greenLightNeutralBackgroundStaticAlphawhite5 = Color(0x0affffff)
    private val greenLightNeutralBackgroundStaticWhite = Color(0xffffffff)
    /**
     * This black is 0x131313, not the pure 0x000000 used by ForegroundDefault.
     */
    private val greenLightNeutralBackgroundStaticBlack = Color(0xff131313)
    private val greenLightNeutralBackgroundStaticGray1 = Color(0xff1f1f1f)
    private val greenLightNeutralBackgroundStaticGray2 = Color(0xff2d2d2d)
    private val greenLightNeutralBackgroundStaticGray3 = Color(0xff3d3d3d)
    private val greenLightNeutralBackgroundStaticGray4 = Color(0xfff8f8f8)
    private val greenLightNeutralForegroundDefault = Color(0xff000000)
    private val greenLightNeutralForegroundAlpha = Color(0x80000000)
    private val greenLightNeutralForegroundDisabled = Color(0x33000000)
    private val greenLightNeutralForegroundSubtle1 = Color(0xff2e2e2e)
    private val greenLightNeutralForegroundSubtle2 = Color(0xff424242)
    private val greenLightNeutralForegroundSubtle3 = Color(0xff737373)
    private val greenLightNeutralForegroundDecorative1 = Color(0xffa3a3a3)
    private val greenLightNeutralForegroundDecorative2 = Color(0xffc9c9c9)
    private val greenLightNeutralForegroundDecorative3 = Color(0xffe5e5e5)
    private val greenLightNeutralForegroundInvertedDefault = Color(0xffffffff)
    private val greenLightNeutralForegroundInvertedAlpha = Color(0x80ffffff)
    private val greenLightNeutralForegroundStaticWhite = Color(0xffffffff)
    private val greenLightNeutralForegroundStaticAlphawhite1 = Color(0xb3ffffff)
    private val greenLightNeutralForegroundStaticAlphawhite2 = Color(0x80ffffff)
    private val greenLightNeutralForegroundStaticAlphawhite3 = Color(0x4dffffff)
    private val greenLightNeutralForegroundStaticBlack = Color(0xff131313)
    private val greenLightNeutralForegroundStaticAlphablack1 = Color(0xb3000000)
    private val greenLightNeutralForegroundStaticAlphablack2 = Color(0x80000000)
    private val greenLightNeutralForegroundStaticAlphablack3 = Color(0x4d000000)
    private val greenLightNeutralForegroundStaticGray1 = Color(0xff505050)
    private val greenLightNeutralForegroundStaticGray2 = Color(0xff7d7d7d)
    private val greenLightNeutralForegroundStaticGray3 = Color(0xffaaaaaa)
    private val greenLightNeutralForegroundStaticGray4 = Color(0xffcdcdcd)
    private val greenLightNeutralForegroundStaticGray5 = Color(0xfff1f1f1)
    private val greenLightNeutralForegroundDot = Color(0x14000000)
    private val greenLightNeutralStrokeDefault = Color(0x26000000)
    private val greenLightNeutralStrokeSubtle1 = Color(0x1a000000)
    private val greenLightNeutralStrokeSubtle2 = Color(0x0f000000)
    private val greenLightNeutralStrokeSubtle3 = Color(0x0a000000)
    private val greenLightNeutralStrokeDivider = Color(0x14000000)
    private val greenLightNeutralStrokeDisabled1 = Color(0x33000000)
    /**
     * Disabled2 is 0x05 black, 5 of 255 or about 2%, much fainter than Disabled1 at 0x33 (20%).
     */
    private val greenLightNeutralStrokeDisabled2 = Color(0x05000000)
    private val greenLightNeutralStrokeKeyboardfocus = Color(0xff000000)
    private val greenLightNeutralStrokeStaticDefault = Color(0x1a000000)
    private val greenLightNeutralStrokeStaticSubtle = Color(0x0a000000)
    private val greenLightNeutralStrokeStaticWhite1 = Color(0x80ffffff)
    private val greenLightNeutralStrokeStaticWhite2 = Color(0x26ffffff)
    private val greenLightNeutralStrokeStaticWhite3 = Color(0x1affffff)
    private val greenLightNeutralStrokeStaticWhite4 = Color(0x14ffffff)
    private val greenLightNeutralStrokeStaticWhite5 = Color(0x0fffffff)
    private val greenLightNeutralStrokeActivated1 = Color(0xcc000000)
    private val greenLightNeutralStrokeActivated2 = Color(0x80000000)
    private val greenLightNeutralStrokeEmphasis = Color(0x80000000)
    /**
     * The 0x03a94d green recurs as PrimaryForegroundDefault, PrimaryStrokeDefault,
     * FunctionCommonPositiveDefault and FunctionGeneralGreenDefault, so a change to this hue has
     * to be made in each of them.
     */
    private val greenLightPrimaryBackgroundDefault = Color(0xff03a94d)
    private val greenLightPrimaryBackgroundDecorative = Color(0xff03c75a)
    private val greenLightPrimaryBackgroundSubtle1 = Color(0xffe6f9ee)
    private val greenLightPrimaryBackgroundSubtle2 = Color(0xffd9f7e6)
    /**
     * Alpha0 keeps the 0x03c75a RGB of Decorative at zero alpha. Alpha1 is 0x0d (13 of 255, about
     * 5%) and Alpha2 is 0x26 (about 15%) of the same green.
     */
    private val greenLightPrimaryBackgroundAlpha0 = Color(0x0003c75a)
    private val greenLightPrimaryBackgroundAlpha1 = Color(0x0d03c75a)
    private val greenLightPrimaryBackgroundAlpha2 = Color(0x2603c75a)
    /**
     * Static sits a few steps off Default, at 0x05ac4f against 0x03a94d.
     */
    private val greenLightPrimaryBackgroundStatic = Color(0xff05ac4f)
    private val greenLightPrimaryForegroundDefault = Color(0xff03a94d)
    private val greenLightPrimaryForegroundDecorative = Color(0xff03c75a)
    private val greenLightPrimaryForegroundSubtle = Color(0xff4fd88b)
    private val greenLightPrimaryForegroundInverted = Color(0xffe6f9ee)
    private val greenLightPrimaryStrokeDefault = Color(0xff03a94d)
    private val greenLightPrimaryStrokeDecorative1 = Color(0xff03c75a)
    private val greenLightPrimaryStrokeDecorative2 = Color(0xff81e3ac)
    private val greenLightPrimaryStrokeSubtle = Color(0xffd9f7e6)
    private val greenLightFunctionCommonInformativeDefault = Color(0xff3283fd)
    private val greenLightFunctionCommonInformativeSubtle = Color(0xffeaf3ff)
    private val greenLightFunctionCommonInformativeDecorative = Color(0xff3283fd)
    private val greenLightFunctionCommonNegativeDefault = Color(0xfff4361e)
    private val greenLightFunctionCommonNegativeSubtle = Color(0xfffeebe8)
    private val greenLightFunctionCommonNegativeDecorative = Color(0xfff4361e)
    /**
     * Attention Default, Decorative and Subtle repeat GeneralYellow Default, Decorative and Subtle
     * exactly. Editing one set leaves the other as it is.
     */
    private val greenLightFunctionCommonAttentionDefault = Color(0xffb0861d)
    private val greenLightFunctionCommonAttentionDecorative = Color(0xfffcc029)
    private val greenLightFunctionCommonAttentionSubtle = Color(0xfffff9ea)
    private val greenLightFunctionCommonPositiveDefault = Color(0xff03a94d)
    private val greenLightFunctionCommonPositiveDecorative = Color(0xff03c75a)
    private val greenLightFunctionCommonPositiveSubtle = Color(0xffe6f9ee)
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
    private val greenLightFunctionSpecificKeypadgreen = Color(0xff00893d)
    private val greenLightFunctionSpecificShoppingyellow = Color(0xffffe500)
    private val greenLightFunctionSpecificShoppingyellowgreen = Color(0xffe7ffa3)
    private val greenLightFunctionSpecificShoppingred = Color(0xffd40022)
    private val greenLightFunctionSpecificKurlypurple = Color(0xff672091)
    private val greenLightFunctionSpecificKurlylightpurple = Color(0xffa24dce)
    /**
     * State layers are black overlays. Soft hover is 0x0f (about 6%) and soft down is 0x26 (15%).
     * Solid hover is 0x26 and solid down is 0x4d (30%), so solid hover equals soft down.
     */
    private val greenLightFunctionEffectStatelayerSoftHover = Color(0x0f000000)
    private val greenLightFunctionEffectStatelayerSoftDown = Color(0x26000000)
    private val greenLightFunctionEffectStatelayerSolidHover = Color(0x26000000)
    private val greenLightFunctionEffectStatelayerSolidDown = Color(0x4d000000)
    private val greenLightFunctionEffectGradationPlaceholder1 = Color(0xfff0f2f4)
    private val greenLightFunctionEffectGradationPlaceholder2 = Color(0xfff5f8fb)
    private val greenLightFunctionEffectGradationPlaceholderStatic1 = Color(0xff2a2a2c)
    private val greenLightFunctionEffectGradationPlaceholderStatic2 = Color(0xff212225)
    private val greenLightFunctionEffectGradationAi1 = Color(0xff3283fd)
    private val greenLightFunctionEffectGradationAi2 = Color(0xff2b6fd7)
    private val greenLightFunctionEffectGradationAi3 = Color(0xff7346f3)
    private val greenLightFunctionEffectGradationGreendot1 = Color(0xff03eb64)
    private val greenLightFunctionEffectGradationGreendot2 = Color(0xff00e075)
    private val greenLightFunctionEffectGradationGreendot3 = Color(0xff00dbdb)
    private val greenLightFunctionEffectGradationNlogo1 = Color(0xff29cf73)
    private val greenLightFunctionEffectGradationNlogo2 = Color(0xff03c75a)
    /**
     * The Like pair runs from 0x33 white (20%) to fully transparent white.
     */
    private val greenLightFunctionEffectGradationLike1 = Color(0x33ffffff)
    private val greenLightFunctionEffectGradationLike2 = Color(0x00ffffff)
    /**
     * Image shadow runs from alpha 0 to 0x33 black (20%). Base is a flat 0x14 (about 8%).
     */
    private val greenLightFunctionEffectGradationImageshadow1 = Color(0x00000000)
    private val greenLightFunctionEffectGradationImageshadow2 = Color(0x33000000)
    private val greenLightFunctionEffectGradationImageshadowBase = Color(0x14000000)
    private val greenLightFunctionGeneralOrangeDecorative = Color(0xfffd9a06)
    private val greenLightFunctionGeneralOrangeDefault = Color(0xffb16c04)
    private val greenLightFunctionGeneralOrangeSubtle = Color(0xfffff5e6)
    private val greenLightFunctionGeneralYellowDecorative = Color(0xfffcc029)
    private val greenLightFunctionGeneralYellowDefault = Color(0xffb0861d)
    private val greenLightFunctionGeneralYellowSubtle = Color(0xfffff9ea)
    private val greenLightFunctionGeneralYellowgreenDecorative = Color(0xff64d847)
    private val greenLightFunctionGeneralYellowgreenDefault = Color(0xff469732)
    private val greenLightFunctionGeneralYellowgreenSubtle = Color(0xffeffbed)
    private val greenLightFunctionGeneralGreenDecorative = Color(0xff03c75a)
    private val greenLightFunctionGeneralGreenDefault = Color(0xff03a94d)
    private val greenLightFunctionGeneralGreenSubtle = Color(0xffe6f9ee)
    private val greenLightFunctionGeneralNeongreenDecorative = Color(0xff00ff8d)
    private val greenLightFunctionGeneralNeongreenDefault = Color(0xff008047)
    private val greenLightFunctionGeneralNeongreenSubtle = Color(0xffe5fff4)
    private val greenLightFunctionGeneralTealDecorative = Color(0xff0acaaa)
    private val greenLightFunctionGeneralTealDefault = Color(0xff078d77)
    private val greenLightFunctionGeneralTealSubtle = Color(0xffe6faf6)
    private val greenLightFunctionGeneralRedDefault = Color(0xfff4361e)
    private val greenLightFunctionGeneralRedSubtle = Color(0xfffeebe8)
    private val greenLightFunctionGeneralRedDecorative = Color(0xfff4361e)
    private val greenLightFunctionGeneralOrangeredDefault = Color(0xfff5693b)
    private val greenLightFunctionGeneralOrangeredSubtle = Color(0xfffef0eb)
    private val greenLightFunctionGeneralOrangeredDecorative = Color(0xfff5693b)
    private val greenLightFunctionGeneralAquablueDefault = Color(0xff2196f3)
    private val greenLightFunctionGeneralAquablueSubtle = Color(0xffe9f4fe)
    private val greenLightFunctionGeneralAquablueDecorative = Color(0xff2196f3)
    private val greenLightFunctionGeneralBlueDefault = Color(0xff3283fd)
    private val greenLightFunctionGeneralBlueSubtle = Color(0xffeaf3ff)
    private val greenLightFunctionGeneralBlueDecorative = Color(0xff3283fd)
    private val greenLightFunctionGeneralCobaltblueDefault = Color(0xff6060ff)
    private val greenLightFunctionGeneralCobaltblueSubtle = Color(0xffefefff)
    private val greenLightFunctionGeneralCobaltblueDecorative = Color(0xff6060ff)
    private val greenLightFunctionGeneralVioletDefault = Color(0xff7346f3)
    private val greenLightFunctionGeneralVioletSubtle = Color(0xfff1ecfe)
    private val greenLightFunctionGeneralVioletDecorative = Color(0xff7346f3)
    private val greenLightFunctionGeneralPurpleDefault = Color(0xffbf5af2)
    private val greenLightFunctionGeneralPurpleSubtle = Color(0xfff9eefe)
    private val greenLightFunctionGeneralPurpleDecorative = Color(0xffbf5af2)
    private val greenLightFunctionGeneralMagentaDefault = Color(0xfffa4fc1)
    private val greenLightFunctionGeneralMagentaSubtle = Color(0xfffeedf9)
    private val greenLightFunctionGeneralPaleredDefault = Color(0xffe35454)
    private val greenLightFunctionGeneralPaleredSubtle = Color(0xfffaf3f3)
    private val greenLightFunctionGeneralPaleorangeDefault = Color(0xffbe7529)
    private val greenLightFunctionGeneralPaleorangeDecorative = Color(0xffdf8a30)
    private val greenLightFunctionGeneralPaleorangeSubtle = Color(0xfffaf6f2)
    private val greenLightFunctionGeneralPaleyellowDefault = Color(0xffbf8c13)
    private val greenLightFunctionGeneralPaleyellowSubtle = Color(0xfffaf7f0)
    private val greenLightFunctionGeneralPalegreenDefault = Color(0xff03aa5a)
    private val greenLightFunctionGeneralPalegreenSubtle = Color(0xfff0f7f4)
    private val greenLightFunctionGeneralPaletealDefault = Color(0xff229fab)
    private val greenLightFunctionGeneralPaletealSubtle = Color(0xfff0f7f7)
    private val greenLightFunctionGeneralPaleblueDefault = Color(0xff5088e5)
    private val greenLightFunctionGeneralPaleblueSubtle = Color(0xfff1f5fa)
    private val greenLightFunctionGeneralPalenavyDefault = Color(0xff687ea8)
    private val greenLightFunctionGeneralPalenavySubtle = Color(0xfff2f4f7)
    private val greenLightFunctionGeneralPalevioletDefault = Color(0xff8349f5)
    private val greenLightFunctionGeneralPalevioletSubtle = Color(0xfff5f2fa)
    private val greenLightFunctionGeneralPalemagentaDefault = Color(0xffd43fbd)
    private val greenLightFunctionGeneralPalemagentaSubtle = Color(0xfffaf5f9)
    private val greenLightExtendedToparea = Color(0xffffffff)
    /**
     * Profile goes from transparent to 0x4d black (30%). Thumbnail below goes from transparent to
     * 0x1a (10%).
     */
    private val greenLightExtendedEffectGradationProfile1 = Color(0x00000000)
    private val greenLightExtendedEffectGradationProfile2 = Color(0x4d000000)
    private val greenLightExtendedEffectGradationThumbnail1 = Color(0x00000000)
    private val greenLightExtendedEffectGradationThumbnail2 = Color(0x1a000000)
    private val greenLightExtendedEffectGradationLnbcontent1 = Color(0xff04ce6d)
    private val greenLightExtendedEffectGradationLnbcontent2 = Color(0xff03c89e)
    private val greenLightExtendedEffectGradationLnbcontent3 = Color(0xff02c5b6)
    private val greenLightExtendedEffectGradationLnbcontent4 = Color(0xff08aeb5)
    private val greenLightExtendedEffectGradationLnbshopping1 = Color(0xff9d63e7)
}
