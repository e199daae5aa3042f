/*
 * Controls the window's system bars. applySystemBarColors sets the bar colors and makes bar icons
 * dark or light through both the insets controller and the legacy decor-view flags.
 * setStatusBarVisible shows or hides the status bar.
 */
package com.naver.series.common.ui.extension

import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.Window
import androidx.annotation.ColorInt
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

fun Window.applySystemBarColors(
    @ColorInt navigationBarColor: Int,
    @ColorInt statusBarColor: Int,
    isLightTheme: Boolean
) {
    val windowInsets = WindowInsetsControllerCompat(this, decorView)
    windowInsets.isAppearanceLightStatusBars = isLightTheme
    windowInsets.isAppearanceLightNavigationBars = isLightTheme

    this.navigationBarColor = navigationBarColor
    this.statusBarColor = statusBarColor

    // The legacy flag is kept in step with the controller setting. Only the light-status-bar bit
    // is added or cleared, and the other visibility bits are left as they are.
    decorView.apply {
        systemUiVisibility = if (isLightTheme) {
            systemUiVisibility or SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiVisibility and SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}

fun Window.setStatusBarVisible(showStatusBar: Boolean) {
    val windowInsets = WindowCompat.getInsetsController(this, decorView)
    if (showStatusBar) {
        windowInsets.show(WindowInsetsCompat.Type.statusBars())
    } else {
        windowInsets.hide(WindowInsetsCompat.Type.statusBars())
        // While hidden, a swipe reveals the status bar only temporarily instead of restoring it
        // for good.
        windowInsets.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
