/*
 * Styles a dialog's window to match the viewer theme: the status bar from the night-mode flag and
 * theme, the navigation bar color from the theme's resource.
 */
package com.naver.series.viewer.ui.novel

import android.app.Dialog
import androidx.core.content.ContextCompat
import com.naver.series.feature.viewer.common.model.BindableViewerThemeType
import utils.WindowStyler

internal class NovelViewerActivityWindowThemeAction(val activity: NovelViewerActivity) : Function1<Dialog, Unit> {

    override fun invoke(p1: Dialog) {
        applyWindowTheme(p1)
    }

    fun applyWindowTheme(dialog: Dialog) {
        // Nothing is styled while themeTypeLiveData has no value; a missing night-mode value
        // counts as false.
        val theme = activity.viewerSettingViewModel.themeTypeLiveData.value as BindableViewerThemeType? ?: return
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val isNightMode = activity.viewerSettingViewModel.nightModeLiveData.value as Boolean?
            WindowStyler.applyStatusBarStyle(dialogWindow, isNightMode ?: false, theme.lightTheme)
        }
        val dialogWindow2 = dialog.window
        if (dialogWindow2 != null) {
            // navigationBarColor is a color resource id, resolved to a color against the activity.
            WindowStyler.applyNavigationBarColor(dialogWindow2, ContextCompat.getColor(activity, theme.navigationBarColor), theme.lightTheme)
        }
    }
}
