/*
 * Bundles what the extract editor draws with: the size layout, a background Uri, the font family
 * index, the font scale info and an optional font color.
 */
package com.naver.series.feature.viewer.novel.viewmodel.uistate.model

import android.net.Uri
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractFontColorInfo
import com.naver.series.domain.model.viewer.novel.extract.NovelViewerImageExtractFontScaleInfo

data class NovelViewerImageExtractEditorUiState(
    val sizeInfo: NovelViewerImageExtractSizeInfo,
    val backgroundUri: Uri,
    val fontColorInfo: NovelViewerImageExtractFontColorInfo?,
    val fontFamilyIndex: Int,
    val fontScaleInfo: NovelViewerImageExtractFontScaleInfo,
)
