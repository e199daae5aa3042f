/*
 * Declares the read-write contract for the novel viewer's saved settings. It covers display
 * properties, a per-volume recent-page string, bulk access to every stored entry, and a reset. The
 * implementation shown backs each property with one SharedPreferences key and returns a default
 * when that key is absent.
 */
package com.naver.series.viewer.data.datasource.local

import com.naver.series.domain.viewer.model.NovelViewerFontFamilyType
import com.naver.series.domain.viewer.model.NovelViewerPageEffect
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType
import com.naver.series.domain.viewer.model.NovelViewerViewerType
import com.naver.series.viewer.model.ThemeType

interface NovelViewerSettingsPreference {
    var fontSize: Float
    var lineSpacing: Float
    var themeType: ThemeType?
    var nightMode: Boolean
    var novelViewerFontFamilyType: NovelViewerFontFamilyType
    var brightnessValue: Float
    var isBrightnessAuto: Boolean
    var isVolumeKeyMove: Boolean
    var textAlignType: NovelViewerTextAlignType
    var isShowStatusBar: Boolean
    /**
     * Returns null when no page was saved for that contents and volume pair.
     */
    fun getRecentPage(contentsNo: Int, volumeNo: Int): String?
    fun setRecentPage(contentsNo: Int, volumeNo: Int, recentPage: String)
    fun reset()
    val all: Map<String, *>?
    var horizontalPadding: Int
    var verticalPadding: Int
    var screenOrientation: Int
    var viewerType: NovelViewerViewerType
    var pageEffect: NovelViewerPageEffect

    var isCoverPageHidden: Boolean
    var landscapePageSpread: Boolean
    var fontScaleByGesture: Boolean
    var previewComment: Boolean
}
