/*
 * Styles a dialog's window with the activity's status-bar color and the white theme's
 * light-status-bar flag.
 */
package com.naver.series.viewer.oldcomic

import android.app.Dialog
import ui.WindowStyler
import theme.ThemeType

class DialogStyleApplier(private val activity: OldComicViewerActivity) : (Dialog) -> Unit {
	override fun invoke(dialog: Dialog) {
		// Nothing is styled when the dialog has no window.
		dialog.window?.let {
			WindowStyler.applyTo(
				window = it,
				statusBarColor = activity.barColor,
				statusBarLightTheme = ThemeType.WHITE.lightTheme
			)
		}
	}
}
