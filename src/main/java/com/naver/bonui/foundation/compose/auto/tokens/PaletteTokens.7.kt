package com.naver.bonui.foundation.compose.auto.tokens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.graphics.Color

/**
 * A single shared instance holds every palette colour. The values are fixed once the object is
 * initialised. They are private and reachable only through the getters below, so callers can read
 * them but never reassign them.
 */
@StabilityInferred(parameters = 0)
object PaletteTokens {
    /**
     * Each hex literal is 0xAARRGGBB: the first byte is alpha and the other three are red, green
     * and blue. A numbered suffix marks one stop of a multi-stop set, and each stop has its own
     * getter. Removing or renumbering a stop breaks every caller of that getter.
     */
    private val greenLightExtendedEffectGradationLnbcontent1 = Color(0xFF04CE6DL)
    private val greenLightExtendedEffectGradationLnbcontent2 = Color(0xFF03C89EL)
    private val greenLightExtendedEffectGradationLnbcontent3 = Color(0xFF02C5B6L)
    private val greenLightExtendedEffectGradationLnbcontent4 = Color(0xFF08AEB5L)
    /**
     * The four shopping stops move from a pinker violet to a deeper blue-violet. Only the channel
     * values order them, so a replacement set should keep that progression if callers rely on it.
     */
    private val greenLightExtendedEffectGradationLnbshopping1 = Color(0xFF9D63E7L)
    private val greenLightExtendedEffectGradationLnbshopping2 = Color(0xFF7F51F6L)
    private val greenLightExtendedEffectGradationLnbshopping3 = Color(0xFF7A4EF8L)
    private val greenLightExtendedEffectGradationLnbshopping4 = Color(0xFF6D41E9L)
    private val greenLightExtendedEffectGradationMaingreen1 = Color(0xFF03C75AL)
    private val greenLightExtendedEffectGradationMaingreen2 = Color(0xFF03A94DL)
    /**
     * This literal has no L suffix, so it fits in an Int and takes the Int overload of Color. That
     * overload reads the same ARGB bits as the Long one, so the result is identical. Literals
     * above 0x7FFFFFFF, such as 0x99000000, only fit in a Long, which is why most lines carry the
     * L.
     */
    private val greenLightExtendedEffectGradationImageoverlay1 = Color(0x00000000)
    /**
     * Alpha 0x99 is 153/255, about 60% opaque. Paired with the fully transparent stop above, it
     * darkens toward 60% black. Both stops share RGB 000000, so across the overlay only opacity
     * changes, not hue.
     */
    private val greenLightExtendedEffectGradationImageoverlay2 = Color(0x99000000L)
    /**
     * This is transparent white, not transparent black. Fading to the opaque white below then
     * changes alpha only. Swapping this to 0x00000000 would make the two stops differ in colour as
     * well as opacity.
     */
    private val greenLightExtendedEffectGradationEdgefade1 = Color(0x00FFFFFF)
    private val greenLightExtendedEffectGradationEdgefade2 = Color(0xFFFFFFFFL)
    /**
     * The three stops are identical opaque white, so a gradient built from them draws as a solid
     * white fill. Changing one of them alone introduces a visible band.
     */
    private val greenLightExtendedEffectGradationMobilityEnd1 = Color(0xFFFFFFFFL)
    private val greenLightExtendedEffectGradationMobilityEnd2 = Color(0xFFFFFFFFL)
    private val greenLightExtendedEffectGradationMobilityEnd3 = Color(0xFFFFFFFFL)
    /**
     * This is the same value as greenDarkSecondaryForegroundDecorative,
     * greenDarkSecondaryStrokeDefault and greenDarkSecondaryStrokeDecorative1. Each is a separate
     * literal, not an alias, so editing one leaves the others unchanged.
     */
    private val greenLightExtendedEffectGradationMobilityEndstroke1 = Color(0xFF3283FDL)
    private val greenLightExtendedEffectGradationMobilityBriefingtitle1 = Color(0xFF2B6FD7L)
    private val greenLightExtendedEffectGradationMobilityBriefingtitle2 = Color(0xFF7346F3L)
    /**
     * F7F7F7 to FFFFFF is a very slight grey-to-white step. The two stops differ by only 8 per
     * channel, so the gradient is barely visible by design of the values.
     */
    private val greenLightExtendedEffectGradationMainsearchbg1 = Color(0xFFF7F7F7L)
    private val greenLightExtendedEffectGradationMainsearchbg2 = Color(0xFFFFFFFFL)
    private val greenLightExtendedEffectGradationCalendarbtn1 = Color(0xFF9664F7L)
    private val greenLightExtendedEffectGradationCalendarbtn2 = Color(0xFF6A9AE9L)
    private val greenLightExtendedEffectGradationCalendarline1 = Color(0xFFC1A4FAL)
    private val greenLightExtendedEffectGradationCalendarline2 = Color(0xFFA7C3F2L)
    private val greenLightExtendedCliphomegray = Color(0xFFF0F0F0L)
    /**
     * The Clipvideogray tokens vary alpha as well as grey level. 0x4D is 77/255, about 30%; 0x99
     * is about 60%; 0xCC is 204/255, 80%. Their visible shade depends on what is drawn beneath
     * them.
     */
    private val greenLightExtendedClipvideogray1 = Color(0x4D222222)
    private val greenLightExtendedClipvideogray2 = Color(0x99222222L)
    private val greenLightExtendedClipvideogray3 = Color(0x99333333L)
    private val greenLightExtendedClipvideogray4 = Color(0xCC333333L)
    /**
     * White at 0x99, about 60% opaque. On a dark background this renders as a light grey rather
     * than pure white.
     */
    private val greenLightExtendedClipvideowhite = Color(0x99FFFFFFL)
    private val greenLightExtendedClipnewgreen = Color(0xFFA8F472L)
    private val greenLightExtendedCliptextblue = Color(0xFF434FF9L)
    /**
     * This equals greenDarkSecondaryForegroundDefault (0xFF5196FD). The two are independent
     * constants, so keep them in step by hand if they must match.
     */
    private val greenLightExtendedBrandpanblue = Color(0xFF5196FDL)
    private val greenLightExtendedBrandpanred = Color(0xFFF65440L)
    private val greenLightExtendedClipthumbnailgray = Color(0xFFDBDFE4L)
    /**
     * Despite the name, R, G and B are all 0x2E, so this value is a neutral dark grey.
     */
    private val greenLightExtendedCliptextgreen = Color(0xFF2E2E2EL)
    private val greenLightExtendedCalendarviolet = Color(0xFFF1ECFEL)
    /**
     * Alpha 0x1A is 26/255, about 10%. The Calendarlightpurplealpha below uses the same RGB at
     * 0x0D, 13/255, about 5%. The pair differs only in opacity.
     */
    private val greenLightExtendedCalendarpurplealpha = Color(0x1A705AF9)
    private val greenLightExtendedCalendarlightpurplealpha = Color(0x0D705AF9)
    /**
     * Dark-theme secondary tokens run from the brightest blue (Default) down to a near-navy
     * (Inverted). Inverted has the lowest channel values of the group, presumably for use on a
     * light surface.
     */
    private val greenDarkSecondaryForegroundDefault = Color(0xFF5196FDL)
    private val greenDarkSecondaryForegroundDecorative = Color(0xFF3283FDL)
    private val greenDarkSecondaryForegroundSubtle = Color(0xFF2961B7L)
    private val greenDarkSecondaryForegroundInverted = Color(0xFF1A283DL)
    /**
     * Default and Decorative1 hold the same value. Code can pick either token, and they only
     * diverge if one literal is edited.
     */
    private val greenDarkSecondaryStrokeDefault = Color(0xFF3283FDL)
    private val greenDarkSecondaryStrokeDecorative1 = Color(0xFF3283FDL)
    private val greenDarkSecondaryStrokeDecorative2 = Color(0xFF234B88L)
    private val greenDarkSecondaryStrokeSubtle = Color(0xFF1C3559L)

    /**
     * Getters in this group use expression bodies. The Color return type is inferred from the
     * private value each one returns.
     */
    fun getGreenDarkSecondaryForegroundDecorative() = this.greenDarkSecondaryForegroundDecorative

    fun getGreenDarkSecondaryForegroundDefault() = this.greenDarkSecondaryForegroundDefault

    fun getGreenDarkSecondaryForegroundInverted() = this.greenDarkSecondaryForegroundInverted

    fun getGreenDarkSecondaryForegroundSubtle() = this.greenDarkSecondaryForegroundSubtle

    fun getGreenDarkSecondaryStrokeDecorative1() = this.greenDarkSecondaryStrokeDecorative1

    fun getGreenDarkSecondaryStrokeDecorative2() = this.greenDarkSecondaryStrokeDecorative2

    fun getGreenDarkSecondaryStrokeDefault() = this.greenDarkSecondaryStrokeDefault

    fun getGreenDarkSecondaryStrokeSubtle() = this.greenDarkSecondaryStrokeSubtle

    /**
     * Getters from here on use block bodies with an explicit Color return type. Like the
     * expression-bodied ones above, they return a fixed constant, so repeated calls yield equal
     * values.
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

    /**
     * Calendarbtn and Calendarline are two-stop pairs from violet to blue. The line pair is a
     * paler version of the button pair, matching it in hue order, so editing one pair without the
     * other breaks that correspondence.
     */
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
     * Read Edgefade1 and Edgefade2 together: transparent white, then opaque white.
     */
    fun getGreenLightExtendedEffectGradationEdgefade1(): Color {
        return this.greenLightExtendedEffectGradationEdgefade1
    }

    fun getGreenLightExtendedEffectGradationEdgefade2(): Color {
        return this.greenLightExtendedEffectGradationEdgefade2
    }

    /**
     * Read Imageoverlay1 and Imageoverlay2 together: transparent black, then 60% black.
     */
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
     * MobilityEnd1 to MobilityEnd3 all return the same opaque white.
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

    fun getGreenLightFunctionEffectGradationPlaceholder1(): Color {
        return this.greenLightFunctionEffectGradationPlaceholder1
    }

    fun getGreenLightFunctionEffectGradationPlaceholder2(): Color {
        return this.greenLightFunctionEffectGradationPlaceholder2
    }
}
