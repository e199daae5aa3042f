/*
 * Adjusts a window's system bars: colors for the status and navigation bars, the light
 * navigation-bar flag on API 26 and above, and showing or hiding the status bar through decor view
 * flags and window flags.
 */
package com.naver.series.extension

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

fun Window.setStatusBarColorSupport(color: Int) {
    statusBarColor = color
}

fun Window.changeNavigationBarColor(navigationBarColor: Int, isLightTheme: Boolean) {
    this.navigationBarColor = navigationBarColor

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Only the light-navigation bit is set or cleared; other system UI flags are kept.
        this.decorView.systemUiVisibility = decorView.systemUiVisibility.run {
            if (isLightTheme) {
                or(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)
            } else {
                and(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv())
            }
        }
    }
}

fun Window.setStatusBarVisibility(showStatusBar: Boolean, lightColor: Boolean) {
    if (showStatusBar) {
        if (lightColor) {
            // Assigning replaces every system UI flag, so a light navigation bar set earlier is
            // cleared; call changeNavigationBarColor afterwards.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility = 0
        }

        addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
