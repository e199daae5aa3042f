/*
 * Applies a combined font change in one copy, taking the font family from the preset and size,
 * spacing and both margins from the constructor.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.viewer.model.ViewerPreset
import novelsettings.NovelViewerSettings

internal class FontSettingsUpdate(
	private val preset: ViewerPreset,
	private val fontSize: Float,
	private val lineSpacing: Float,
	private val leftMargin: Int,
	private val rightMargin: Int,
) : (NovelViewerSettings) -> NovelViewerSettings {
	/**
	 * Every field not named here keeps its value from old.
	 */
	override fun invoke(old: NovelViewerSettings) = old.copy(
		fontType = preset.novelViewerFontFamilyType,
		fontSize = fontSize,
		lineSpacing = lineSpacing,
		marginLeft = leftMargin,
		marginRight = rightMargin,
	)
}
