/*
 * Shows and updates the font family choice in the viewer settings panel. On construction it checks
 * the radio button for the view model's current font type. It also renders each option label in
 * its own typeface as a preview. When the checked button changes, the handler maps the button id
 * back to a font type, writes it to the view model's fontType and logs an analytics event named
 * after the font.
 */
package com.naver.series.viewer.novel.presenter

import android.widget.RadioButton
import android.widget.RadioGroup

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.LayoutViewerFontBinding
import com.naver.series.viewer.novel.FontFamilyType.BONE_COTHIC
import com.naver.series.viewer.novel.FontFamilyType.MARU_BURI
import com.naver.series.viewer.novel.FontFamilyType.NANUM_GOTHIC
import com.naver.series.viewer.novel.FontFamilyType.NANUM_MYEONGJO
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel

class FontFamilySettingPresenter(binding: LayoutViewerFontBinding,
                                 val viewModel: NovelViewerSettingsViewModel) {

    init {
        // If fontType has no value yet, no branch matches and no button is checked.
        when (viewModel.fontType.value) {
            BONE_COTHIC -> binding.viewerFontFamily.findViewById<RadioButton>(R.id.font_bon_gothic).isChecked = true
            NANUM_GOTHIC -> binding.viewerFontFamily.findViewById<RadioButton>(R.id.font_nanum_gothic).isChecked = true
            NANUM_MYEONGJO -> binding.viewerFontFamily.findViewById<RadioButton>(R.id.font_nanum_myeongjo).isChecked = true
            MARU_BURI -> binding.viewerFontFamily.findViewById<RadioButton>(R.id.font_maru_buri).isChecked = true
        }

        binding.fontBonGothic.typeface = viewModel.fontBonGothic
        binding.fontNanumGothic.typeface = viewModel.fontNanumGothic
        binding.fontNanumMyeongjo.typeface = viewModel.fontNanumMyeongjo
        binding.fontMaruBuri.typeface = viewModel.fontMaruBuri
    }
    /**
     * Writes the font type before logging, so observers of fontType see the change first.
     */
    fun fontFamilyChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Any id not listed here, including the bon gothic button, selects BONE_COTHIC.
        val selectedType = when (checkedId) {
            com.nhn.android.nbooks.R.id.font_maru_buri -> MARU_BURI
            com.nhn.android.nbooks.R.id.font_nanum_gothic -> NANUM_GOTHIC
            com.nhn.android.nbooks.R.id.font_nanum_myeongjo -> NANUM_MYEONGJO
            else -> BONE_COTHIC
        }
        viewModel.fontType.value = selectedType

        NdsApp.eventOnCurrentScreen(when (selectedType) {
            BONE_COTHIC -> "settingFontNotoSans"
            NANUM_GOTHIC -> "settingFontNanumGothic"
            NANUM_MYEONGJO -> "settingFontNanumMyeonjo"
            MARU_BURI -> "settingFontMaruBuri"
        })
    }
}
