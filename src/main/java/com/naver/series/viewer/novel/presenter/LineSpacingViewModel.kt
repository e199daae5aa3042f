/*
 * Keeps the viewer line spacing as a step index into a fixed table of multipliers. It starts from
 * the stored preference and steps up or down by one within the table. It also exposes LiveData
 * flags for the increase and decrease buttons, and getLineSpacing turns the current step back into
 * a multiplier.
 */
package com.naver.series.viewer.novel.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.naver.series.common.livedata.InitialValueLiveData
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.viewer.novel.NovelViewerSettingsPreference

class LineSpacingViewModel : ViewModel() {
    /**
     * Seven multipliers, so levels run from 0 to 6, and level 3 is 1.0f.
     */
    private val spacings = floatArrayOf(0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f)

    /**
     * Equals the private lineSpacingLevelMax below (6). The methods here use the private one.
     */
    val lineSizeLevelMax: Int = spacings.size - 1

    val lineSpacingLevel: InitialValueLiveData<Int?> = InitialValueLiveData<Int?>().apply {
        // Only an exact match with a table entry is found. Anything else, such as 1.05f, starts at
        // level 3, which is 1.0f.
        setInitValue(spacings.indexOfFirst { it == NovelViewerSettingsPreference.lineSpacing }.takeIf { it != -1 } ?: 3)
    }
    private val lineSpacingLevelMax: Int = spacings.size - 1
    val enableIncrease: LiveData<Boolean?> = lineSpacingLevel.map { it != null && it < lineSpacingLevelMax }
    val enableDecrease: LiveData<Boolean?> = lineSpacingLevel.map { it != null && it > 0 }


    fun lineSpacingIncrease() {
        NdsApp.eventOnCurrentScreen("settingLineHeightUp")
        // At level 6 the value stays 6. A null level goes to the maximum, and decreasing from null
        // gives 0.
        lineSpacingLevel.value = lineSpacingLevel.value?.plus(1)?.coerceAtMost(lineSpacingLevelMax) ?: lineSpacingLevelMax
    }

    fun lineSpacingDecrease() {
        NdsApp.eventOnCurrentScreen("settingLineHeightDown")
        lineSpacingLevel.value = lineSpacingLevel.value?.minus(1)?.coerceAtLeast(0) ?: 0
    }

    /**
     * A null level falls back to spacings[3] = 1.0f.
     */
    fun getLineSpacing(): Float = spacings[lineSpacingLevel.value?.coerceIn(0, lineSpacingLevelMax) ?: 3]

    companion object
}
