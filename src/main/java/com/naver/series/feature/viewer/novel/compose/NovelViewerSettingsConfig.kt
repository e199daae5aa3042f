package com.naver.series.feature.viewer.novel.compose

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat
import com.cymenix.android.compose.epubreader.EPubViewerConfig
import com.cymenix.android.compose.epubreader.model.WebtoonEPubColor
import com.cymenix.android.compose.epubreader.model.WebtoonEPubContentsFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubFile
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubLineBreak
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPadding
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageLayout
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTransition
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPrompterType
import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.naver.series.domain.model.viewer.novel.NovelViewerTextAlignType
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType

/** The reader's base font size in px; the chosen font size is handed on as a scale of it. */
private const val READER_BASE_FONT_SIZE = 16f

/**
 * The reader's config of [contentsFile] in these settings: font size, line spacing, paddings, font
 * family, text align (as line break), the page layout, effect and tap sections, two pages side by
 * side on a landscape screen when landscapePageSpread is on, the cover page unless hidden, and the
 * colours of the theme ([color]).
 */
internal fun NovelViewerSelectedSettings.toEPubViewerConfig(
    contentsFile: WebtoonEPubContentsFile,
    initialCfi: String?,
    color: WebtoonEPubColor,
    isLandscape: Boolean,
): EPubViewerConfig = EPubViewerConfig(
    contentsFile = contentsFile,
    _initialCfi = initialCfi,
    fontFile = novelViewerFontFamilyType.path?.let { WebtoonEPubFile(WebtoonEPubFile.Source.Asset, it) },
    color = color,
    showCover = !isCoverPageHidden,
    contentsPadding = WebtoonEPubPadding(verticalPadding, verticalPadding, horizontalPadding, horizontalPadding),
    _fontSizeScale = fontSize / READER_BASE_FONT_SIZE,
    _lineHeightScale = lineSpacing,
    layout = if (viewerType == NovelViewerSelectedSettings.ViewerType.SCROLL) WebtoonEPubLayout.SCROLL else WebtoonEPubLayout.PAGE,
    lineBreak = if (textAlignType == NovelViewerTextAlignType.LEFT) WebtoonEPubLineBreak.WORD else WebtoonEPubLineBreak.LETTER,
    pageLayout = if (isLandscape && landscapePageSpread) WebtoonEPubPageLayout.SPREAD else WebtoonEPubPageLayout.SINGLE,
    pageTransition = when (pageEffect) {
        NovelViewerSelectedSettings.PageEffect.NONE -> WebtoonEPubPageTransition.NONE
        NovelViewerSelectedSettings.PageEffect.SLIDE -> WebtoonEPubPageTransition.SLIDE
        NovelViewerSelectedSettings.PageEffect.CURL -> WebtoonEPubPageTransition.CURL
    },
    pageTap = touchSection.toPageTap(),
    prompterType = when (promptModeStyle) {
        NovelViewerSelectedSettings.PromptModeStyle.BACKGROUND -> WebtoonEPubPrompterType.BACKGROUND
        NovelViewerSelectedSettings.PromptModeStyle.UNDERLINE -> WebtoonEPubPrompterType.UNDERLINE
    },
)

/**
 * The reader's colours in [theme]: background, text, highlights and context menu, through
 * [BindableViewerThemeType]'s getters of the theme's viewer colours.
 */
internal fun Context.epubColorOf(theme: BindableViewerThemeType): WebtoonEPubColor {
    val themed = resources.newTheme().apply { applyStyle(theme.style, true) }
    fun color(colorRes: Int) = Color(ContextCompat.getColor(this, colorRes))
    return WebtoonEPubColor(
        backgroundColor = color(theme.getBackgroundColor(themed)),
        foregroundColor = color(theme.getFontColor(themed)),
        highlightColor = color(theme.getViewerHighlightColor(themed)),
        prompterHighlightColor = color(theme.getPrompterHighlightColor(themed)),
        prompterUnderlineColor = color(theme.getPrompterUnderlineColor(themed)),
        contextMenuBackgroundColor = color(theme.getContextMenuColor(themed)),
        contextMenuForegroundColor = color(theme.getContextMenuTextColor(themed)),
        contextMenuDividerColor = color(theme.getContextMenuDividerColor(themed)),
    )
}
