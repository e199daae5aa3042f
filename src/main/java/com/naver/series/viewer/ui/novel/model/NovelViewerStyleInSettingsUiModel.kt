/*
 * Holds the novel viewer's chosen display settings and turns them into a style block for the EPub
 * reader. toEPubStyleBuilder returns a lambda that sets theme colors, font, spacing, padding, line
 * breaking, page layout and transitions. The values are read from this instance and the given
 * Context only when the lambda runs. isSinglePaged picks between single and spread page layout,
 * and the caller's onComplete runs whether styling succeeds or fails.
 */
package com.naver.series.viewer.ui.novel.model

import android.content.Context
import android.content.res.Configuration
import com.naver.series.domain.viewer.model.NovelViewerFontFamilyType
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import com.naver.series.extension.getColorStringWithoutAlpha
import com.naver.series.extension.isTablet
import com.naver.series.viewer.domain.model.NovelViewerSelectedSettings
import com.naver.series.viewer.model.ThemeType
import com.cymenix.android.epubreader.external.model.builder.EPubReaderStyleBuilder
import timber.log.Timber

data class NovelViewerStyleInSettingsUiModel(
    val themeType: ThemeType,
    val isNightMode: Boolean,
    val novelViewerFontFamilyType: NovelViewerFontFamilyType,
    val fontScale: Float,
    val lineSpacing: Float,
    val viewerType: NovelViewerSelectedSettings.ViewerType,
    val pageEffect: NovelViewerSelectedSettings.PageEffect,
    val textAlignType: NovelViewerTextAlignType,
    val landscapePageSpread: Boolean,
    val horizontalPadding: Int,
    val verticalPadding: Int
) {
    /**
     * Returns false, meaning spread pages, only when all four hold: the device is a tablet, it is
     * in landscape, the viewer type is not SCROLL, and landscapePageSpread is on. For example, a
     * tablet in landscape with PAGE and spread enabled gets SPREAD.
     */
    fun isSinglePaged(
        context: Context,
        orientation: Int = context.resources.configuration.orientation
    ) = !context.isTablet()
            || orientation != Configuration.ORIENTATION_LANDSCAPE
            || viewerType == NovelViewerSelectedSettings.ViewerType.SCROLL
            || !landscapePageSpread

    /**
     * 해당 class에서 저장되는 뷰어 설정을 뷰어에 적용하기 위해서, EpubReaderStyle에 deep copy
     */
    fun toEPubStyleBuilder(context: Context, onComplete: () -> Unit): EPubReaderStyleBuilder.() -> Unit = {
        theme {
            // Each color is resolved from the theme type against context.theme and passed on as a
            // color string with its alpha removed.
            foreground { context.getColorStringWithoutAlpha(themeType.getFontColor(context.theme)) }
            background { context.getColorStringWithoutAlpha(themeType.getBackgroundColor(context.theme)) }
            // forceApply is set only for themes that are not light.
            forceApply { !themeType.lightTheme }
            contextMenuColor { context.getColorStringWithoutAlpha(themeType.getContextMenuColor(context.theme)) }
            contextMenuTextColor { context.getColorStringWithoutAlpha(themeType.getContextMenuTextColor(context.theme)) }
            contextMenuDividerColor { context.getColorStringWithoutAlpha(themeType.getContextMenuDividerColor(context.theme)) }
        }
        fontFace { novelViewerFontFamilyType.path ?: novelViewerFontFamilyType.name.lowercase().trim() }
        fontSizeScale { fontScale * DEFAULT_NOVEL_VIEWER_FONT_SIZE_SCALE }
        lineHeightScale { lineSpacing }
        lineBreak {
            // LEFT alignment breaks lines by word, and JUSTIFY breaks by letter.
            when (textAlignType) {
                NovelViewerTextAlignType.LEFT -> EPubReaderStyleBuilder.LineBreak.WORD
                NovelViewerTextAlignType.JUSTIFY -> EPubReaderStyleBuilder.LineBreak.LETTER
            }
        }

        contentPadding {
            vertical { verticalPadding }
            horizontal { horizontalPadding }
        }
        pageLayout {
            // Orientation is read when the style block runs, not when toEPubStyleBuilder is
            // called.
            if (isSinglePaged(context, context.resources.configuration.orientation)) {
                EPubReaderStyleBuilder.PageLayout.SINGLE
            } else {
                EPubReaderStyleBuilder.PageLayout.SPREAD
            }
        }
        when (viewerType) {
            // Viewer types other than SCROLL and PAGE set no layout.
            NovelViewerSelectedSettings.ViewerType.SCROLL -> layout { EPubReaderStyleBuilder.Layout.SCROLL }
            NovelViewerSelectedSettings.ViewerType.PAGE -> layout { EPubReaderStyleBuilder.Layout.PAGE}
            else -> Unit
        }
        when(pageEffect) {
            // Page effects other than these three set no page transition.
            NovelViewerSelectedSettings.PageEffect.NONE -> pageTransition { EPubReaderStyleBuilder.PageTransition.NONE }
            NovelViewerSelectedSettings.PageEffect.SLIDE -> pageTransition { EPubReaderStyleBuilder.PageTransition.SLIDE }
            NovelViewerSelectedSettings.PageEffect.CURL -> pageTransition { EPubReaderStyleBuilder.PageTransition.CURL }
            else -> Unit
        }
        onSuccess {
            onComplete()
        }
        onFail {
            // onComplete runs before the warning is logged, so the caller continues even when
            // styling fails.
            onComplete()
            Timber.w(it)
        }
    }

    companion object {
        /**
         * Multiplies the user's font scale, so a fontScale of 1.5 becomes a reader scale of 1.2.
         */
        private const val DEFAULT_NOVEL_VIEWER_FONT_SIZE_SCALE = 0.8f
    }
}
