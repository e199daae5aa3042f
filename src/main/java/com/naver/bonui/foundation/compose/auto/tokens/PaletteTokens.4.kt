package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

/**
 * Colours are held as private vals and read through getters. Because this is an object, each val
 * is set once, when PaletteTokens is first accessed, and every later call returns that same value.
 * Nothing here groups the numbered tokens, so a caller building a gradient chooses the stop order
 * itself.
 */
@StabilityInferred(0)
object PaletteTokens {

    /**
     * Each literal is a packed 0xAARRGGBB value. Literals too large for Int are Longs and use the
     * Color(Long) overload, smaller ones use Color(Int), and both read the same layout. A literal
     * of 4_278_190_080 (0xFF000000) or more is fully opaque. Anything below that has partial alpha
     * and blends with whatever is drawn beneath it.
     */
    private val greenDarkExtendedEffectGradationLnbcontent1: Color = Color(4_279_607_903)
    private val greenDarkExtendedEffectGradationLnbcontent2: Color = Color(4_279_541_377)
    private val greenDarkExtendedEffectGradationLnbcontent3: Color = Color(4_279_475_090)
    private val greenDarkExtendedEffectGradationLnbcontent4: Color = Color(4_279_733_393)

    private val greenDarkExtendedEffectGradationLnbshopping1: Color = Color(4_286_601_140)
    private val greenDarkExtendedEffectGradationLnbshopping2: Color = Color(4_285_221_566)
    private val greenDarkExtendedEffectGradationLnbshopping3: Color = Color(4_284_958_912)
    private val greenDarkExtendedEffectGradationLnbshopping4: Color = Color(4_284_366_774)

    private val greenDarkExtendedEffectGradationMaingreen1: Color = Color(4_278_561_871)
    private val greenDarkExtendedEffectGradationMaingreen2: Color = Color(4_278_955_923)

    /**
     * 0x00000000 is transparent black. The 0x99 alpha byte on the next line is 153/255, about 60%,
     * so a gradient between the two darkens only toward the second stop.
     */
    private val greenDarkExtendedEffectGradationImageoverlay1: Color = Color(0x00000000)
    private val greenDarkExtendedEffectGradationImageoverlay2: Color = Color(0x99000000)

    /**
     * This value is under 2^24, so its alpha byte is zero. 4_280_229_663 minus 4_278_190_080 gives
     * 2_039_583, so Edgefade1 has the same RGB as Edgefade2 at zero alpha, and the fade changes
     * only opacity. If one of the pair changes without the other, the fade passes through a
     * different hue.
     */
    private val greenDarkExtendedEffectGradationEdgefade1: Color = Color(2_039_583)
    private val greenDarkExtendedEffectGradationEdgefade2: Color = Color(4_280_229_663)

    private val greenDarkExtendedEffectGradationMobilityHome1: Color = Color(4_283_966_791)
    private val greenDarkExtendedEffectGradationMobilityHome2: Color = Color(4_282_525_051)
    private val greenDarkExtendedEffectGradationMobilityHome3: Color = Color(4_280_829_043)
    private val greenDarkExtendedEffectGradationMobilityHomestroke1: Color = Color(4_287_900_804)

    private val greenDarkExtendedEffectGradationMobilityEnd1: Color = Color(4_281_932_617)
    private val greenDarkExtendedEffectGradationMobilityEnd2: Color = Color(4_280_751_690)
    private val greenDarkExtendedEffectGradationMobilityEnd3: Color = Color(4_279_773_509)
    private val greenDarkExtendedEffectGradationMobilityEndstroke1: Color = Color(4_294_666_698)
    private val greenDarkExtendedEffectGradationMobilityEndstroke2: Color = Color(4_287_128_309)
    private val greenDarkExtendedEffectGradationMobilityEndstroke3: Color = Color(4_284_790_519)

    private val greenDarkExtendedEffectGradationMobilityBriefingtitle1: Color = Color(4_290_355_961)
    private val greenDarkExtendedEffectGradationMobilityBriefingtitle2: Color = Color(4_287_664_383)

    /**
     * Both stops hold the same literal, so a gradient made from them draws one flat colour. The
     * value also equals Edgefade2, but it is a separate literal and will not follow a change
     * there.
     */
    private val greenDarkExtendedEffectGradationMainsearchbg1: Color = Color(4_280_229_663)
    private val greenDarkExtendedEffectGradationMainsearchbg2: Color = Color(4_280_229_663)

    private val greenDarkExtendedEffectGradationCalendarbtn1: Color = Color(4_288_046_327)
    private val greenDarkExtendedEffectGradationCalendarbtn2: Color = Color(4_285_176_553)
    private val greenDarkExtendedEffectGradationCalendarline1: Color = Color(4_285_480_656)
    private val greenDarkExtendedEffectGradationCalendarline2: Color = Color(4_283_458_949)
    private val greenDarkExtendedCliphomegray: Color = Color(4_282_203_453)
    /**
     * The four Clipvideogray values and Clipvideowhite are all below 0xFF000000, so they are
     * translucent. On screen they depend on the surface behind them, not only on these numbers.
     */
    private val greenDarkExtendedClipvideogray1: Color = Color(1_294_082_594)
    private val greenDarkExtendedClipvideogray2: Color = Color(2_569_151_010)
    private val greenDarkExtendedClipvideogray3: Color = Color(2_570_269_491)
    private val greenDarkExtendedClipvideogray4: Color = Color(3_425_907_507)
    private val greenDarkExtendedClipvideowhite: Color = Color(2_583_691_263)
    /**
     * This is the same literal as Cliptextgreen. The two are independent, so editing one leaves
     * the other unchanged.
     */
    private val greenDarkExtendedClipnewgreen: Color = Color(4_289_262_706)
    private val greenDarkExtendedCliptextblue: Color = Color(4_286_092_799)
    private val greenDarkExtendedBrandpanblue: Color = Color(4_283_537_149)
    private val greenDarkExtendedBrandpanred: Color = Color(4_294_925_641)
    private val greenDarkExtendedClipthumbnailgray: Color = Color(4_292_599_780)
    private val greenDarkExtendedCliptextgreen: Color = Color(4_289_262_706)
    private val greenDarkExtendedCalendarviolet: Color = Color(4_281_344_598)
    /**
     * Both Calendar alpha tokens are below 0xFF000000 and blend with the background.
     * Calendarlightpurplealpha is the smaller number, and the size of the number follows the alpha
     * byte first.
     */
    private val greenDarkExtendedCalendarpurplealpha: Color = Color(1_718_639_353)
    private val greenDarkExtendedCalendarlightpurplealpha: Color = Color(644_897_529)

    /**
     * The top byte here is well under 0xFF, so the dim only partly covers the content beneath it.
     */
    private val greenDarkMobilityBackgroundDimmedSubtle: Color = Color(436_207_616)
    /**
     * Button, StrokeDefault and StrokeWidget all use 649_048_063. Each is its own literal, so
     * changing one does not change the other two.
     */
    private val greenDarkMobilityBackgroundButton: Color = Color(649_048_063)
    private val greenDarkMobilityBackgroundToast: Color = Color(3_439_329_279)

    private val greenDarkMobilityStrokeDefault: Color = Color(649_048_063)
    private val greenDarkMobilityStrokeWidget: Color = Color(649_048_063)
    private val greenDarkMobilityStrokeFocus: Color = Color(4_289_703_935)

    /**
     * Returns the stored value unchanged. Color is an inline value class, so reading a token does
     * not allocate a new object.
     */
    fun getGreenDarkExtendedBrandpanblue(): Color {
        return this.greenDarkExtendedBrandpanblue
    }

    fun getGreenDarkExtendedBrandpanred(): Color {
        return this.greenDarkExtendedBrandpanred
    }

    /**
     * The returned colour is translucent (below 0xFF000000), so the result depends on what it is
     * drawn over.
     */
    fun getGreenDarkExtendedCalendarlightpurplealpha(): Color {
        return this.greenDarkExtendedCalendarlightpurplealpha
    }

    /**
     * The returned colour is translucent (below 0xFF000000), so the result depends on what it is
     * drawn over.
     */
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

    /**
     * The returned colour is translucent, so where it is used, the backdrop decides the final
     * shade.
     */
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

    /**
     * Despite the name, this value is below 0xFF000000 and is not fully opaque.
     */
    fun getGreenDarkExtendedClipvideowhite(): Color {
        return this.greenDarkExtendedClipvideowhite
    }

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
     * The returned colour is fully transparent. Pair it with Edgefade2, which has the same RGB,
     * for a fade that changes only opacity.
     */
    fun getGreenDarkExtendedEffectGradationEdgefade1(): Color {
        return this.greenDarkExtendedEffectGradationEdgefade1
    }

    fun getGreenDarkExtendedEffectGradationEdgefade2(): Color {
        return this.greenDarkExtendedEffectGradationEdgefade2
    }

    /**
     * The returned colour is fully transparent. It is the clear end of the image overlay.
     */
    fun getGreenDarkExtendedEffectGradationImageoverlay1(): Color {
        return this.greenDarkExtendedEffectGradationImageoverlay1
    }

    /**
     * The returned colour has 60% alpha. It is the dark end of the image overlay.
     */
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

    /**
     * Returns the same value as Mainsearchbg2, so a gradient of the two draws flat.
     */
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

    fun getGreenDarkFunctionEffectGradationPlaceholder1(): Color {
        return this.greenDarkFunctionEffectGradationPlaceholder1
    }

    fun getGreenDarkFunctionEffectGradationPlaceholder2(): Color {
        return this.greenDarkFunctionEffectGradationPlaceholder2
    }
}
