/*
 * Shows the looping loading animation in a full-window dialog only while visible is true, so the
 * caller must clear that flag to close it.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun SeriesLoadingDialog(
    visible: Boolean,
    onDismissRequest: (() -> Unit)? = null,
    dismissOnBackPress: Boolean = false,
) {
    if (!visible) return

    // Outside taps are off, so the callback can fire only on back press, and only when
    // dismissOnBackPress is true.
    Dialog(
        onDismissRequest = { if (dismissOnBackPress) onDismissRequest?.invoke() },
        properties =
            DialogProperties(
                dismissOnBackPress = dismissOnBackPress,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
    ) {
        SeriesLoading()
    }
}
