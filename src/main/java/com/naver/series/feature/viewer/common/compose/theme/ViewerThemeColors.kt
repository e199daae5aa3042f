/*
 * Holds one viewer theme's palette as Compose colours plus four drawable resource ids, and gives
 * the role names the screens read on top of the raw slots. Each role is a getter over one slot, so
 * several roles share a value and changing a slot moves all of them. As an @Immutable data class,
 * two palettes are equal when their constructor slots match, which Compose can use to skip
 * recomposition when an equal palette is supplied again.
 */
package com.naver.series.feature.viewer.common.compose.theme

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The viewer palette of one viewer theme, read from the theme attributes (or the fixed preview
 * palettes). The slots follow the theme attributes in the order createThemeColors reads them; the
 * named roles below are what the viewer screens draw with.
 */
@Immutable
data class ViewerThemeColors(
    val endText: Color,
    val endTextSub: Color,
    @DrawableRes val endNextVolumeBackground: Int,
    val cardFill: Color,
    val cardStroke: Color,
    @DrawableRes val endRecommendBackground: Int,
    val dividerLine: Color,
    val l13: Color,
    val footerBackground: Color,
    val v: Color,
    val p11: Color,
    val p12: Color,
    val p13: Color,
    val p14: Color,
    val p15: Color,
    val p16: Color,
    val p17: Color,
    val p18: Color,
    val t10: Color,
    val t11: Color,
    val t12: Color,
    val t13: Color,
    val t14: Color,
    val t15: Color,
    val t16: Color,
    val t17: Color,
    val b15: Color,
    val b16: Color,
    val b17: Color,
    val b18: Color,
    val b19: Color,
    val b20: Color,
    val b21: Color,
    val b22: Color,
    val b23: Color,
    val b24: Color,
    val l11: Color,
    val l12: Color,
    val l13b: Color,
    val l14: Color,
    val l15: Color,
    val viewerSurface: Color,
    val dialogText: Color,
    val dialogSubText: Color,
    val bottomSheetSelector: Color,
    val bottomSheetBackground: Color,
    val bottomSheetDivider: Color,
    val placeholder: Color,
    @DrawableRes val helpIcon: Int,
    @DrawableRes val closeIcon: Int,
) {
    /**
     * Role getters are not constructor properties, so equals, hashCode and copy ignore them;
     * copy(endText = x) changes textPrimary, primaryTextColor, titleText, contentColor and
     * buttonText at once.
     */
    val textPrimary: Color get() = endText
    val primaryTextColor: Color get() = endText
    val titleText: Color get() = endText
    val contentColor: Color get() = endText
    val textStrong: Color get() = t11
    val textSecondary: Color get() = endTextSub
    val subText: Color get() = endTextSub
    val secondaryTextColor: Color get() = endTextSub
    val textTertiary: Color get() = t13
    /**
     * Six roles resolve to p13: unreadVolumeText, textAccent, accent, accentColor,
     * eventAvailableStrong and progress.
     */
    val unreadVolumeText: Color get() = p13
    val textAccent: Color get() = p13
    val accent: Color get() = p13
    val accentColor: Color get() = p13
    val iconTint: Color get() = endTextSub
    val iconSecondary: Color get() = t13
    val outline: Color get() = cardStroke
    val outlineColor: Color get() = cardStroke
    val borderColor: Color get() = cardStroke
    val cardBorder: Color get() = cardStroke
    val cardBackground: Color get() = cardFill
    val divider: Color get() = dividerLine
    val surface: Color get() = cardFill
    /**
     * surfaceStrong reads viewerSurface while surface reads cardFill, so the two can differ.
     */
    val surfaceStrong: Color get() = viewerSurface
    val eventAvailable: Color get() = p14
    val eventAvailableStrong: Color get() = p13
    val eventParticipated: Color get() = p15
    val buttonBackground: Color get() = footerBackground
    val buttonText: Color get() = endText
    /**
     * background reads the bottom sheet slot, not cardFill, and foreground reads the dialog text
     * slot.
     */
    val background: Color get() = bottomSheetBackground
    val foreground: Color get() = dialogText
    val progress: Color get() = p13
    /**
     * The track is drawn in the bottom sheet divider colour under a p13 progress bar.
     */
    val progressTrack: Color get() = bottomSheetDivider
    val thumbnailPlaceholder: Color get() = placeholder
    val imagePlaceholder: Color get() = placeholder
    val placeholderColor: Color get() = placeholder
}
