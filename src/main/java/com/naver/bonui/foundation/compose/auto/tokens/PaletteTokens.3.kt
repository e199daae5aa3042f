package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.ui.graphics.Color

// Green dark palette color tokens for function-specific, function-effect,
// general, extended, secondary and mobility colors.
object PaletteTokens {

    /**
     * Each value packs alpha, red, green and blue as 0xAARRGGBB, with alpha in the top byte.
     * Literals above Int.MAX_VALUE (2147483647) are Long and resolve to Color(Long), which reads
     * the low 32 bits. Smaller literals are Int and resolve to Color(Int). Both overloads use the
     * same layout, so an L suffix or a hex rewrite keeps the color.
     */
    private val greenDarkFunctionSpecificLinkVisited = Color(4288116665)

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

    private val greenDarkFunctionSpecificGolfgreen = Color(4278751557)

    private val greenDarkFunctionSpecificShoppingtodayviolet = Color(4287128309)

    /**
     * Keypadgreen holds the same value as Golfgreen and StatePrimarydefaultdown, but nothing links
     * them. A change must be repeated in each if they are to stay equal.
     */
    private val greenDarkFunctionSpecificKeypadgreen = Color(4278751557)

    private val greenDarkFunctionSpecificShoppingyellow = Color(4294960384)

    private val greenDarkFunctionSpecificShoppingyellowgreen = Color(4293394339)

    private val greenDarkFunctionSpecificShoppingred = Color(4292083746)

    private val greenDarkFunctionSpecificKurlypurple = Color(4284948625)

    private val greenDarkFunctionSpecificKurlylightpurple = Color(4288826830)

    /**
     * The two Soft layers share one RGB and the two Solid layers share another. Only the alpha
     * byte differs, and Down always carries more alpha than Hover. For example, SoftHover
     * 452984831 has alpha 0x1A and SoftDown 872415231 has alpha 0x33.
     */
    private val greenDarkFunctionEffectStatelayerSoftHover = Color(452984831)

    private val greenDarkFunctionEffectStatelayerSoftDown = Color(872415231)

    private val greenDarkFunctionEffectStatelayerSolidHover = Color(637534208)

    private val greenDarkFunctionEffectStatelayerSolidDown = Color(1291845632)

    private val greenDarkFunctionEffectGradationPlaceholder1 = Color(4280953388)

    private val greenDarkFunctionEffectGradationPlaceholder2 = Color(4280361509)

    /**
     * The Static placeholders repeat the values of the plain placeholders but are their own
     * declarations. Editing one pair leaves the other unchanged.
     */
    private val greenDarkFunctionEffectGradationPlaceholderStatic1 = Color(4280953388)

    private val greenDarkFunctionEffectGradationPlaceholderStatic2 = Color(4280361509)

    private val greenDarkFunctionEffectGradationAi1 = Color(4281500669)

    private val greenDarkFunctionEffectGradationAi2 = Color(4281036759)

    private val greenDarkFunctionEffectGradationAi3 = Color(4285744883)

    private val greenDarkFunctionEffectGradationGreendot1 = Color(4278446948)

    private val greenDarkFunctionEffectGradationGreendot2 = Color(4278247541)

    private val greenDarkFunctionEffectGradationGreendot3 = Color(4278246363)

    private val greenDarkFunctionEffectGradationNlogo1 = Color(4280930163)

    private val greenDarkFunctionEffectGradationNlogo2 = Color(4278437722)

    private val greenDarkFunctionEffectGradationLike1 = Color(872415231)

    /**
     * Like2 is below 2^24 (16777216), so its alpha byte is zero and it draws fully transparent.
     * Like1 has the same RGB with alpha 0x33: 16777215 + 855638016 = 872415231.
     */
    private val greenDarkFunctionEffectGradationLike2 = Color(16777215)

    /**
     * Color(0) has zero alpha, so this stop is fully transparent and only Imageshadow2 (alpha
     * 0x33) adds tone. Profile1, Thumbnail1 and Imageoverlay1 below follow the same pattern.
     */
    private val greenDarkFunctionEffectGradationImageshadow1 = Color(0)

    private val greenDarkFunctionEffectGradationImageshadow2 = Color(855638016)

    private val greenDarkFunctionEffectGradationImageshadowBase = Color(335544320)

    /**
     * Many Default and Decorative pairs in this group hold equal values, while others differ, such
     * as Red, Aquablue and Blue. Each shade is its own val, so retuning one never changes its
     * partner.
     */
    private val greenDarkFunctionGeneralOrangeDecorative = Color(4294810118)

    private val greenDarkFunctionGeneralOrangeDefault = Color(4294810118)

    private val greenDarkFunctionGeneralOrangeSubtle = Color(4281739025)

    private val greenDarkFunctionGeneralYellowDecorative = Color(4294754345)

    private val greenDarkFunctionGeneralYellowDefault = Color(4294754345)

    private val greenDarkFunctionGeneralYellowSubtle = Color(4281740566)

    private val greenDarkFunctionGeneralYellowgreenDecorative = Color(4284799047)

    private val greenDarkFunctionGeneralYellowgreenDefault = Color(4284799047)

    private val greenDarkFunctionGeneralYellowgreenSubtle = Color(4280234267)

    private val greenDarkFunctionGeneralGreenDecorative = Color(4278437722)

    private val greenDarkFunctionGeneralGreenDefault = Color(4278437722)

    private val greenDarkFunctionGeneralGreenSubtle = Color(4279315998)

    private val greenDarkFunctionGeneralNeongreenDecorative = Color(4278255501)

    private val greenDarkFunctionGeneralNeongreenDefault = Color(4278255501)

    private val greenDarkFunctionGeneralNeongreenSubtle = Color(4279252517)

    private val greenDarkFunctionGeneralTealDecorative = Color(4278897322)

    private val greenDarkFunctionGeneralTealDefault = Color(4278897322)

    private val greenDarkFunctionGeneralTealSubtle = Color(4279381546)

    private val greenDarkFunctionGeneralRedDefault = Color(4294925641)

    private val greenDarkFunctionGeneralRedSubtle = Color(4282588184)

    private val greenDarkFunctionGeneralRedDecorative = Color(4294194718)

    private val greenDarkFunctionGeneralOrangeredDefault = Color(4294273339)

    private val greenDarkFunctionGeneralOrangeredSubtle = Color(4281868827)

    private val greenDarkFunctionGeneralOrangeredDecorative = Color(4292041781)

    private val greenDarkFunctionGeneralAquablueDefault = Color(4282558197)

    private val greenDarkFunctionGeneralAquablueSubtle = Color(4279642424)

    private val greenDarkFunctionGeneralAquablueDecorative = Color(4280391411)

    private val greenDarkFunctionGeneralBlueDefault = Color(4283537149)

    private val greenDarkFunctionGeneralBlueSubtle = Color(4279904317)

    private val greenDarkFunctionGeneralBlueDecorative = Color(4281500669)

    private val greenDarkFunctionGeneralCobaltblueDefault = Color(4286085375)

    private val greenDarkFunctionGeneralCobaltblueSubtle = Color(4280558661)

    private val greenDarkFunctionGeneralCobaltblueDecorative = Color(4284506367)

    private val greenDarkFunctionGeneralVioletDefault = Color(4287128309)

    private val greenDarkFunctionGeneralVioletSubtle = Color(4280359733)

    private val greenDarkFunctionGeneralVioletDecorative = Color(4285744883)

    private val greenDarkFunctionGeneralPurpleDefault = Color(4291392500)

    private val greenDarkFunctionGeneralPurpleSubtle = Color(4281475130)

    private val greenDarkFunctionGeneralPurpleDecorative = Color(4290730738)

    private val greenDarkFunctionGeneralMagentaDefault = Color(4294594497)

    private val greenDarkFunctionGeneralMagentaSubtle = Color(4281998896)

    private val greenDarkFunctionGeneralPaleredDefault = Color(4294090141)

    private val greenDarkFunctionGeneralPaleredSubtle = Color(4281608232)

    private val greenDarkFunctionGeneralPaleorangeDefault = Color(4293898866)

    private val greenDarkFunctionGeneralPaleorangeDecorative = Color(4293898866)

    private val greenDarkFunctionGeneralPaleorangeSubtle = Color(4281608993)

    private val greenDarkFunctionGeneralPaleyellowDefault = Color(4292919931)

    private val greenDarkFunctionGeneralPaleyellowSubtle = Color(4281478435)

    private val greenDarkFunctionGeneralPalegreenDefault = Color(4285978280)

    private val greenDarkFunctionGeneralPalegreenSubtle = Color(4280430633)

    private val greenDarkFunctionGeneralPaletealDefault = Color(4285976278)

    private val greenDarkFunctionGeneralPaletealSubtle = Color(4280430384)

    private val greenDarkFunctionGeneralPaleblueDefault = Color(4287477495)

    private val greenDarkFunctionGeneralPaleblueSubtle = Color(4280625973)

    private val greenDarkFunctionGeneralPalenavyDefault = Color(4287801553)

    private val greenDarkFunctionGeneralPalenavySubtle = Color(4280690991)

    private val greenDarkFunctionGeneralPalevioletDefault = Color(4289892343)

    private val greenDarkFunctionGeneralPalevioletSubtle = Color(4281017909)

    private val greenDarkFunctionGeneralPalemagentaDefault = Color(4293758687)

    private val greenDarkFunctionGeneralPalemagentaSubtle = Color(4281607474)

    private val greenDarkExtendedToparea = Color(4279440147)

    private val greenDarkExtendedEffectGradationProfile1 = Color(0)

    private val greenDarkExtendedEffectGradationProfile2 = Color(1291845632)

    private val greenDarkExtendedEffectGradationThumbnail1 = Color(0)

    private val greenDarkExtendedEffectGradationThumbnail2 = Color(436207616)

    private val greenDarkExtendedEffectGradationLnbcontent1 = Color(4279607903)

    private val greenDarkExtendedEffectGradationLnbcontent2 = Color(4279541377)

    private val greenDarkExtendedEffectGradationLnbcontent3 = Color(4279475090)

    private val greenDarkExtendedEffectGradationLnbcontent4 = Color(4279733393)

    private val greenDarkExtendedEffectGradationLnbshopping1 = Color(4286601140)

    private val greenDarkExtendedEffectGradationLnbshopping2 = Color(4285221566)

    private val greenDarkExtendedEffectGradationLnbshopping3 = Color(4284958912)

    private val greenDarkExtendedEffectGradationLnbshopping4 = Color(4284366774)

    private val greenDarkExtendedEffectGradationMaingreen1 = Color(4278561871)

    private val greenDarkExtendedEffectGradationMaingreen2 = Color(4278955923)

    private val greenDarkExtendedEffectGradationOneplus1 = Color(4292041781)

    private val greenDarkExtendedEffectGradationOneplus2 = Color(4291965212)

    private val greenDarkExtendedEffectGradationImageoverlay1 = Color(0)

    private val greenDarkExtendedEffectGradationImageoverlay2 = Color(2566914048)

    /**
     * Edgefade1 is Edgefade2 with the alpha byte cleared: 4280229663 - 0xFF000000 (4278190080) =
     * 2039583. The two stops share one RGB, so the fade changes only opacity. Keep the pair in
     * step when editing either.
     */
    private val greenDarkExtendedEffectGradationEdgefade1 = Color(2039583)

    private val greenDarkExtendedEffectGradationEdgefade2 = Color(4280229663)

    private val greenDarkExtendedEffectGradationMobilityHome1 = Color(4283966791)

    private val greenDarkExtendedEffectGradationMobilityHome2 = Color(4282525051)

    private val greenDarkExtendedEffectGradationMobilityHome3 = Color(4280829043)

    private val greenDarkExtendedEffectGradationMobilityHomestroke1 = Color(4287900804)

    private val greenDarkExtendedEffectGradationMobilityHomestroke2 = Color(4285480656)

    private val greenDarkExtendedEffectGradationMobilityHomestroke3 = Color(4281884576)

    private val greenDarkExtendedEffectGradationMobilityEnd1 = Color(4281932617)

    private val greenDarkExtendedEffectGradationMobilityEnd2 = Color(4280751690)

    private val greenDarkExtendedEffectGradationMobilityEnd3 = Color(4279773509)

    private val greenDarkExtendedEffectGradationMobilityEndstroke1 = Color(4294666698)

    private val greenDarkExtendedEffectGradationMobilityEndstroke2 = Color(4287128309)

    private val greenDarkExtendedEffectGradationMobilityEndstroke3 = Color(4284790519)

    private val greenDarkExtendedEffectGradationMobilityBriefingtitle1 = Color(4290355961)

    private val greenDarkExtendedEffectGradationMobilityBriefingtitle2 = Color(4287664383)

    /**
     * Weathergraph2 is 11513855, which has zero alpha. Weathergraph1 keeps the same RGB with alpha
     * 0x1A: 11513855 + 436207616 = 447721471.
     */
    private val greenDarkExtendedEffectGradationMobilityWeathergraph1 = Color(447721471)

    private val greenDarkExtendedEffectGradationMobilityWeathergraph2 = Color(11513855)

    /**
     * Both Mainsearchbg stops and greenDarkExtendedMainsearchbg hold the same value, so this
     * gradient renders as a flat fill. They are separate vals, so changing one does not move the
     * others.
     */
    private val greenDarkExtendedEffectGradationMainsearchbg1 = Color(4280229663)

    private val greenDarkExtendedEffectGradationMainsearchbg2 = Color(4280229663)

    private val greenDarkExtendedEffectGradationCalendarbtn1 = Color(4288046327)

    private val greenDarkExtendedEffectGradationCalendarbtn2 = Color(4285176553)

    private val greenDarkExtendedEffectGradationCalendarline1 = Color(4285480656)

    private val greenDarkExtendedEffectGradationCalendarline2 = Color(4283458949)

    private val greenDarkExtendedEffectShadowMobilityfocus = Color(867151871)

    private val greenDarkExtendedEffectShadowMobility = Color(134217728)

    private val greenDarkExtendedCliphomegray = Color(4282203453)

    private val greenDarkExtendedClipvideogray1 = Color(1294082594)

    private val greenDarkExtendedClipvideogray2 = Color(2569151010)

    private val greenDarkExtendedClipvideogray3 = Color(2570269491)

    private val greenDarkExtendedClipvideogray4 = Color(3425907507)

    private val greenDarkExtendedMainservicegroup = Color(4282203453)

    private val greenDarkExtendedToastblue = Color(4062287603)

    private val greenDarkExtendedClipvideowhite = Color(2583691263)

    private val greenDarkExtendedClipnewgreen = Color(4289262706)

    private val greenDarkExtendedCliptextblue = Color(4286092799)

    private val greenDarkExtendedNoticered = Color(4280948500)

    private val greenDarkExtendedLoungegray = Color(4281150765)

    private val greenDarkExtendedLoungealpha = Color(3860799263)

    private val greenDarkExtendedSeparatedalpha = Color(3425512749)

    private val greenDarkExtendedMainadorangered = Color(4286856743)

    private val greenDarkExtendedBrandpanblue = Color(4283537149)

    private val greenDarkExtendedBrandpanred = Color(4294925641)

    private val greenDarkExtendedNewsblockgray = Color(4287666859)

    private val greenDarkExtendedClipthumbnailgray = Color(4292599780)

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

    private val greenDarkExtendedCalendarviolet = Color(4281344598)

    private val greenDarkExtendedCalendarpurplealpha = Color(1718639353)

    private val greenDarkExtendedCalendarlightpurplealpha = Color(644897529)

    private val greenDarkExtendedShoppingdarkgreen = Color(4281028131)

    private val greenDarkExtendedShoppingorangered = Color(4286264606)

    private val greenDarkSecondaryBackgroundDefault = Color(4281500669)

    private val greenDarkSecondaryBackgroundDecorative = Color(4281500669)

    private val greenDarkSecondaryBackgroundSubtle1 = Color(4279904317)

    private val greenDarkSecondaryBackgroundSubtle2 = Color(4280038745)

    /**
     * Alpha0 to Alpha2 share one RGB and raise only alpha. Alpha0 is 3310589 with alpha 0x00, so
     * it is fully transparent. Adding 0x0D000000 gives Alpha1 (221414397), and adding 0x26000000
     * gives Alpha2 (640844797).
     */
    private val greenDarkSecondaryBackgroundAlpha0 = Color(3310589)

    private val greenDarkSecondaryBackgroundAlpha1 = Color(221414397)

    private val greenDarkSecondaryBackgroundAlpha2 = Color(640844797)

    private val greenDarkSecondaryForegroundDefault = Color(4283537149)

    private val greenDarkSecondaryForegroundDecorative = Color(4281500669)

    private val greenDarkSecondaryForegroundSubtle = Color(4280902071)

    private val greenDarkSecondaryForegroundInverted = Color(4279904317)

    private val greenDarkSecondaryStrokeDefault = Color(4281500669)

    private val greenDarkSecondaryStrokeDecorative1 = Color(4281500669)

    private val greenDarkSecondaryStrokeDecorative2 = Color(4280503176)

    private val greenDarkSecondaryStrokeSubtle = Color(4280038745)

    private val greenDarkMobilityForegroundRed = Color(4294925641)

    private val greenDarkMobilityForegroundStaticGreen = Color(4278225213)

    private val greenDarkMobilityForegroundStaticCobaltblue = Color(4283585241)

    /**
     * Alpha1 and Alpha2 share one RGB and differ only in alpha: 0xB3 versus 0x80. Both exceed
     * Int.MAX_VALUE, so they are Long literals. The AlphaRed through AlphaPurple values below fit
     * in Int, and each carries alpha 0x1A over its own RGB.
     */
    private val greenDarkMobilityForegroundAlpha1 = Color(3019898879)

    private val greenDarkMobilityForegroundAlpha2 = Color(2164260863)

    private val greenDarkMobilityForegroundAlphaRed = Color(452212254)

    private val greenDarkMobilityForegroundAlphaOrangered = Color(452290875)

    private val greenDarkMobilityForegroundAlphaGreen = Color(436455258)

    private val greenDarkMobilityForegroundAlphaTeal = Color(436914858)

    private val greenDarkMobilityForegroundAlphaBlue = Color(439518205)

    private val greenDarkMobilityForegroundAlphaViolet = Color(443762419)

    private val greenDarkMobilityForegroundAlphaPurple = Color(448748274)

    private val greenDarkMobilityForegroundCobaltblue = Color(4283585241)

    private val greenDarkMobilityForegroundBlue = Color(4283537149)

    private val greenDarkMobilityForegroundOrangered = Color(4294273339)

    private val greenDarkMobilityForegroundGreen = Color(4278561871)

    private val greenDarkMobilityBackgroundDefault = Color(4281280077)

    private val greenDarkMobilityBackgroundSubtle = Color(4281872221)

    private val greenDarkMobilityBackgroundLightgray = Color(4280163127)

    private val greenDarkMobilityBackgroundBriefing = Color(229617663)

    private val greenDarkMobilityBackgroundDimmedDefault = Color(436207616)

    private val greenDarkMobilityBackgroundDimmedClip = Color(1294935629)

    /**
     * This value is 0xB3000000, which is zero RGB with alpha 0xB3. It exceeds Int.MAX_VALUE, so it
     * is a Long literal.
     */
    private val greenDarkMobilityBackgroundDimmedBriefing = Color(3003121664)
}
