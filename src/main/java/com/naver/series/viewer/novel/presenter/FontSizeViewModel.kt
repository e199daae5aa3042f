/*
 * Keeps the viewer font size as a step index into a fixed table of scale factors. The step starts
 * from the stored preference. The increase and decrease methods move the step by one within the
 * table's bounds, and the enable flags are derived from it for the buttons. getFontSize turns the
 * current step back into a scale factor.
 */
package com.naver.series.viewer.novel.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.naver.series.common.livedata.InitialValueLiveData
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.viewer.novel.NovelViewerSettingsPreference

class FontSizeViewModel : ViewModel() {
    /**
     * Nine scale factors, so levels run from 0 to 8.
     */
    private val sizes = floatArrayOf(0.9f, 1.0f, 1.1f, 1.3f, 1.5f, 1.7f, 1.9f, 2.1f, 2.3f)

    val fontSizeLevel: InitialValueLiveData<Int?> = InitialValueLiveData<Int?>().apply {
        // The stored size must equal a table entry exactly. Any other value, such as 1.2f, starts
        // at level 3, which is 1.3f.
        setInitValue(sizes.indexOfFirst { it == NovelViewerSettingsPreference.fontSize }.takeIf { it != -1 } ?: 3)
    }
    val fontSizeLevelMax: Int = sizes.size - 1

    val enableIncrease: LiveData<Boolean?> = fontSizeLevel.map { it != null && it < fontSizeLevelMax }
    val enableDecrease: LiveData<Boolean?> = fontSizeLevel.map { it != null && it > 0 }

    fun fontSizeIncrease() {
        NdsApp.eventOnCurrentScreen("settingFontSizeUp")
        // At level 8 the value stays 8. A null level jumps straight to the maximum.
        fontSizeLevel.value = fontSizeLevel.value?.plus(1)?.coerceAtMost(fontSizeLevelMax) ?: fontSizeLevelMax
    }

    fun fontSizeDecrease() {
        NdsApp.eventOnCurrentScreen("settingFontSizeDown")
        fontSizeLevel.value = fontSizeLevel.value?.minus(1)?.coerceAtLeast(0) ?: 0
    }

    /**
     * Clamps the level before indexing, and a null level gives sizes[3] = 1.3f.
     */
    fun getFontSize(): Float = sizes[fontSizeLevel.value?.coerceIn(0, fontSizeLevelMax) ?: 3]

    companion object
}
