/*
 * Prepares an activity for edge-to-edge Compose. It applies the status bar style with the
 * navigation bar background drawn, sets the composable content, then applies the given color as
 * the activity background, in that order.
 */
package com.naver.series.common.ui.edgetoedge

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import com.naver.series.edgetoedge.darkBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setActivityBackgroundColor

fun ComponentActivity.enableEdgeToEdgeCompose(
    navigationBarBackgroundColor: Int,
    statusBarStyle: SystemBarStyle = darkBarStyle,
    content: @Composable () -> Unit
) {
    enableEdgeToEdgeWithStyle(statusBarStyle = statusBarStyle, drawsNavigationBarBackground = true)
    this.setContent(content = content)
    setActivityBackgroundColor(navigationBarBackgroundColor)
}
