/*
 * Keeps the viewer theme radio group and the settings view model's theme in step in both
 * directions. On construction, the current theme value selects one radio button, checks it and
 * hands it to the theme container. After that, themeChanged turns a checked button id back into a
 * ThemeType, logs a screen event and writes the result to the view model. themeChanged takes a
 * radio group and a checked id, the same shape as a check-change listener.
 */
package com.naver.series.viewer.novel.presenter

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.databinding.LayoutViewerThemeBinding
import com.naver.series.viewer.novel.NovelViewerSettingsViewModel
import com.naver.series.viewer.novel.ThemeType

class ThemeSettingsPresenter(val binding: LayoutViewerThemeBinding, val viewModel: NovelViewerSettingsViewModel) {

    /**
     * Set-up runs as soon as the presenter is built, so binding and viewModel must already be
     * usable when the constructor is called.
     */
    init {
        init()
    }

    fun init() {
        // A null or unlisted theme value falls to the else branch and selects the white button, so
        // one button always ends up checked.
        val checkedButton: CompoundButton = when (viewModel.themeType.value) {
            ThemeType.WHITE -> binding.radioGroupViewerTheme.findViewById<RadioButton>(R.id.viewer_theme_white)
            ThemeType.BROWN -> binding.radioGroupViewerTheme.findViewById<RadioButton>(R.id.viewer_theme_brown)
            ThemeType.BLACK -> binding.radioGroupViewerTheme.findViewById<RadioButton>(R.id.viewer_theme_black)
            ThemeType.LIGHT_GRAY -> binding.radioGroupViewerTheme.findViewById<RadioButton>(R.id.viewer_theme_light_gray)
            ThemeType.DARK_GRAY -> binding.radioGroupViewerTheme.findViewById<RadioButton>(R.id.viewer_theme_dark_gray)
            ThemeType.LIGHT_GREEN -> binding.radioGroupViewerTheme.findViewById<RadioButton>(R.id.viewer_theme_light_green)
            ThemeType.DARK_GREEN -> binding.radioGroupViewerTheme.findViewById<RadioButton>(R.id.viewer_theme_dark_green)
            else -> {
                binding.radioGroupViewerTheme.findViewById<RadioButton>(R.id.viewer_theme_white)
            }
        }
        checkedButton.isChecked = true
        // The button that was just checked is passed with 0 as the second argument, so the
        // container starts from the current selection.
        binding.themeContainer.initPosition(checkedButton, 0)
    }

    fun themeChanged(radioGroup: RadioGroup, checkedId: Int) {
        // Each known id logs its own event name before it yields its theme. Any other id is
        // treated as white: for example, an id outside this list gives WHITE and logs
        // settingThemeWhite.
        val themeType = when (checkedId) {
            com.nhn.android.nbooks.R.id.viewer_theme_black -> {
                NdsApp.eventOnCurrentScreen("settingThemeBlack")
                ThemeType.BLACK
            }
            com.nhn.android.nbooks.R.id.viewer_theme_dark_gray -> {
                NdsApp.eventOnCurrentScreen("settingThemeDarkGray")
                ThemeType.DARK_GRAY
            }
            com.nhn.android.nbooks.R.id.viewer_theme_light_gray -> {
                NdsApp.eventOnCurrentScreen("settingThemeLightGray")
                ThemeType.LIGHT_GRAY
            }
            com.nhn.android.nbooks.R.id.viewer_theme_brown -> {
                NdsApp.eventOnCurrentScreen("settingThemeBeige")
                ThemeType.BROWN
            }
            com.nhn.android.nbooks.R.id.viewer_theme_light_green -> {
                NdsApp.eventOnCurrentScreen("settingThemeLightGreen")
                ThemeType.LIGHT_GREEN
            }
            com.nhn.android.nbooks.R.id.viewer_theme_dark_green -> {
                NdsApp.eventOnCurrentScreen("settingThemeDarkGreen")
                ThemeType.DARK_GREEN
            }
            else -> {
                NdsApp.eventOnCurrentScreen("settingThemeWhite")
                ThemeType.WHITE
            }
        }
        // The view model value is the only state changed here; the radio group is left as the user
        // set it.
        viewModel.themeType.value = themeType
    }
}
