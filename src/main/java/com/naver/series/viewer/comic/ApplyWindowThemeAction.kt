/*
 * Wraps dialog styling as a function value: code taking (Dialog) -> Unit can give any dialog the
 * viewer's system bar style.
 */
package com.naver.series.viewer.comic

import android.app.Dialog

import com.naver.series.extension.setSystemBarStyle

import com.naver.series.feature.viewer.common.compose.theme.ViewerTheme

private class ApplyWindowThemeAction(private val activity: ComicViewerActivity) : (Dialog) -> Unit {

    override fun invoke(p1: Dialog) {
        applyWindowTheme(p1)
    }

    fun applyWindowTheme(dialog: Dialog) {
        // A dialog without a window is left unstyled; the style follows the activity's full-screen
        // state and WHITE's light flag.
        dialog.window?.setSystemBarStyle(
            activity.isFullScreenOf(),
            ViewerTheme.WHITE.lightTheme
        )
    }
}
