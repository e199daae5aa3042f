/*
 * Builds the viewer color set and provides it to composition. In inspection mode the ViewerTheme
 * composable takes a fixed light or dark palette from createLightColors. Otherwise
 * createThemeColors resolves the values from the Context's theme attributes through themeColor and
 * themeResourceId. The result is cached with remember and published through
 * LocalViewerThemeColors, which ViewerTheme.colors reads, and content is then wrapped in
 * SeriesTheme. Both builders pass fifty ViewerThemeColors arguments by position, so their order
 * has to stay aligned.
 */
@file:JvmName("ViewerThemeKt")

package com.naver.series.feature.viewer.common.compose.theme

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.extension.android.resolveThemeAttr
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

/**
 * There is no usable default: reading this with no ViewerTheme above it throws
 * IllegalStateException from error().
 */
internal val LocalViewerThemeColors = compositionLocalOf<ViewerThemeColors> {
    error("No ViewerThemeColors provided")
}

@Composable
fun ViewerTheme(
    themeType: BindableViewerThemeType,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // LocalInspectionMode is true under tooling previews, where theme attributes from the Context
    // are not used.
    val isPreview = LocalInspectionMode.current

    // Keyed on all three inputs, so attributes are resolved again only when themeType, the Context
    // instance or the inspection flag changes. Other recompositions reuse the same object, so the
    // provided value does not change.
    val colors = remember(themeType, context, isPreview) {
        if (isPreview) {
            createLightColors(isLightTheme = themeType.lightTheme)
        } else {
            createThemeColors(context, themeType)
        }
    }

    // The same lightTheme flag also picks the preview palette and the fixed overlay entries. For
    // example, lightTheme = false gives isDarkTheme = true.
    val isDarkTheme = !themeType.lightTheme

    // The provider sits outside SeriesTheme, so content sees the viewer colors together with
    // whatever SeriesTheme supplies.
    CompositionLocalProvider(LocalViewerThemeColors provides colors) {
        SeriesTheme(isDarkTheme, content)
    }
}

// Fixed palettes used in inspection mode instead of the theme attributes
private fun createLightColors(isLightTheme: Boolean) = if (isLightTheme) {
    // The third and sixth entries are 0 here, while createThemeColors resolves resource ids for
    // them from endNextVolumeBg and endRecommendBackground. The last two entries are drawable ids,
    // not colors.
    ViewerThemeColors(
        Color(0xFF333333),
        Color(0xFF666666),
        0,
        Color(0x0A000000),
        Color(0x33000000),
        0,
        Color(0x33000000),
        Color(0x1A000000),
        Color(0xFFF5F5F5),
        Color(0xFFFFFFFF),
        Color(0x0D000000),
        Color(0xFF5C5C5C),
        Color(0xFF00DC64),
        Color(0x4D00DC64),
        Color(0x3300DC64),
        Color(0xFFFF6721),
        Color(0x33AAFA00),
        Color(0xFFFF2F5D),
        Color(0xFFF8F8F8),
        Color(0xFF202020),
        Color(0x8C121212),
        Color(0xFF00A555),
        Color(0xFF000000),
        Color(0xFFFFFFFF),
        Color(0x73121212),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0xE5202020),
        Color(0xFFFFFFFF),
        Color(0x0D000000),
        Color(0x26000000),
        Color(0x33909090),
        Color(0x0D00DC64),
        Color(0x0DFF2F5D),
        Color(0xFF2C2C2C),
        Color(0xFFFFFFFF),
        Color(0x1A000000),
        Color(0x33000000),
        Color(0x1A000000),
        Color(0xCCFF2F5D),
        Color(0x33FFFFFF),
        Color(0xFFFFFFFF),
        Color(0xFF333333),
        Color(0xFF666666),
        Color(0xFF00DC64),
        Color(0xFFFFFFFF),
        Color(0xFFE0E0E0),
        Color(0xFFF2F2F2),
        R.drawable.ic_viewer_help_light_24,
        R.drawable.ic_viewer_close_light_24,
    )
} else {
    // Same positional layout as the light palette. Entries 4, 5 and 7 equal the fixed values
    // createThemeColors uses when lightTheme is false.
    ViewerThemeColors(
        Color(0xFFEEEEEE),
        Color(0xFFAAAAAA),
        0,
        Color(0x28FFFFFF),
        Color(0x47FFFFFF),
        0,
        Color(0x47FFFFFF),
        Color(0x33FFFFFF),
        Color(0xFF1A1A1A),
        Color(0xFF000000),
        Color(0x1AFFFFFF),
        Color(0xFF5C5C5C),
        Color(0xFF00DC64),
        Color(0x4D00DC64),
        Color(0x3300DC64),
        Color(0xFFFF6721),
        Color(0x33AAFA00),
        Color(0xFFFF2F5D),
        Color(0xFF121212),
        Color(0xFFDEDEDE),
        Color(0x8CF8F8F8),
        Color(0xFF00DC64),
        Color(0xFFCCCCCC),
        Color(0xFFFFFFFF),
        Color(0x73F8F8F8),
        Color(0xFF000000),
        Color(0xFFDEDEDE),
        Color(0xE5EBEBEB),
        Color(0x26000000),
        Color(0x26FFFFFF),
        Color(0x26FFFFFF),
        Color(0x33909090),
        Color(0x0D00DC64),
        Color(0x0DFF2F5D),
        Color(0xFFFFFFFF),
        Color(0xFF000000),
        Color(0x1AFFFFFF),
        Color(0x33FFFFFF),
        Color(0x33FFFFFF),
        Color(0xCCFF2F5D),
        Color(0x33000000),
        Color(0xFF1A1A1A),
        Color(0xFFEEEEEE),
        Color(0xFFAAAAAA),
        Color(0xFF00DC64),
        Color(0xFF1A1A1A),
        Color(0xFF333333),
        Color(0xFF1A1A1A),
        R.drawable.ic_viewer_help_dark_24,
        R.drawable.ic_viewer_close_dark_24,
    )
}

/**
 * Colors come from whatever theme the Context carries. themeType contributes only its lightTheme
 * flag here.
 */
private fun createThemeColors(
    context: Context,
    themeType: BindableViewerThemeType
): ViewerThemeColors {
    // types is the lightTheme flag. For example, true gives 0x0A000000 for the fourth entry and
    // false gives 0x28FFFFFF.
    val types = themeType.lightTheme
    // Entries 4, 5 and 7 are fixed by the flag and match the preview palettes. R.attr.v_l13 feeds
    // both the eighth and the thirty-ninth entries. The forty-eighth entry composites v_p11 over
    // v_v: a fully opaque v_p11 yields v_p11 itself, and a fully transparent one yields v_v.
    return ViewerThemeColors(
        themeColor(context, R.attr.endTextColor),
        themeColor(context, R.attr.endTextSubColor),
        themeResourceId(context, R.attr.endNextVolumeBg),
        Color(if (types) 0x0A000000 else 0x28FFFFFF),
        if (types) Color(0x33000000) else Color(0x47FFFFFF),
        themeResourceId(context, R.attr.endRecommendBackground),
        if (types) Color(0x33000000) else Color(0x47FFFFFF),
        themeColor(context, R.attr.v_l13),
        themeColor(context, R.attr.viewerEndViewFooterBackgroundColor),
        themeColor(context, R.attr.v_v),
        themeColor(context, R.attr.v_p11),
        themeColor(context, R.attr.v_p12),
        themeColor(context, R.attr.v_p13),
        themeColor(context, R.attr.v_p14),
        themeColor(context, R.attr.v_p15),
        themeColor(context, R.attr.v_p16),
        themeColor(context, R.attr.v_p17),
        themeColor(context, R.attr.v_p18),
        themeColor(context, R.attr.v_t10),
        themeColor(context, R.attr.v_t11),
        themeColor(context, R.attr.v_t12),
        themeColor(context, R.attr.v_t13),
        themeColor(context, R.attr.v_t14),
        themeColor(context, R.attr.v_t15),
        themeColor(context, R.attr.v_t16),
        themeColor(context, R.attr.v_t17),
        themeColor(context, R.attr.v_b15),
        themeColor(context, R.attr.v_b16),
        themeColor(context, R.attr.v_b17),
        themeColor(context, R.attr.v_b18),
        themeColor(context, R.attr.v_b19),
        themeColor(context, R.attr.v_b20),
        themeColor(context, R.attr.v_b21),
        themeColor(context, R.attr.v_b22),
        themeColor(context, R.attr.v_b23),
        themeColor(context, R.attr.v_b24),
        themeColor(context, R.attr.v_l11),
        themeColor(context, R.attr.v_l12),
        themeColor(context, R.attr.v_l13),
        themeColor(context, R.attr.v_l14),
        themeColor(context, R.attr.v_l15),
        themeColor(context, R.attr.viewerSurfaceColor),
        themeColor(context, R.attr.viewerDialogTextColor),
        themeColor(context, R.attr.viewerDialogSubTextColor),
        themeColor(context, R.attr.viewerBottomSheetSelectorColor),
        themeColor(context, R.attr.v_bg_bottom_sheet),
        themeColor(context, R.attr.v_bg_bottom_sheet_divider),
        themeColor(context, R.attr.v_p11).compositeOver(themeColor(context, R.attr.v_v)),
        themeResourceId(context, R.attr.viewerTTSHelpDrawable),
        themeResourceId(context, R.attr.viewerTTSCloseDrawable),
    )
}

/**
 * Uses the resolved TypedValue's data directly as an ARGB int. Unlike viewerThemeColor, there is
 * no TYPE_NULL branch and no fallback color.
 */
private fun themeColor(context: Context, attrResId: Int): Color =
    Color(context.resolveThemeAttr(attrResId).data)

/**
 * Returns the resource id the attribute refers to. It is used for the reference entries such as
 * endNextVolumeBg and viewerTTSHelpDrawable.
 */
private fun themeResourceId(context: Context, attrResId: Int): Int =
    context.resolveThemeAttr(attrResId).resourceId
