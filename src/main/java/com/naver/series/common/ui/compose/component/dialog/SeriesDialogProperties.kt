/*
 * Groups dialog window options: optional background and divider colours that are null unless
 * given, back-press and outside-click dismissal both on by default, SecureFlagPolicy.Inherit and
 * the platform default width.
 */
package com.naver.series.common.ui.compose.component.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

data class SeriesDialogProperties(
    val backgroundColor: Color? = null,
    val dividerColor: Color? = null,
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true,
)
