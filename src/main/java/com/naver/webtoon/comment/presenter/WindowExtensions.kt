/*
 * Makes a window draw edge to edge. Content is laid out behind the system bars and both bars are
 * made transparent. From P the window may extend into display cutouts, and from Q the system no
 * longer adds contrast scrims behind the bars.
 */
package com.naver.webtoon.comment.presenter

import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

fun Window.setEdgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT

    // 컷아웃 모드 설정
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // R and above use ALWAYS; P and Q fall back to SHORT_EDGES.
        val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        val windowParams = attributes
        // Writes the attributes back only when the mode differs, so an unchanged window gets no
        // extra attributes update.
        if (windowParams.layoutInDisplayCutoutMode != cutoutMode) {
            windowParams.layoutInDisplayCutoutMode = cutoutMode
            attributes = windowParams
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isStatusBarContrastEnforced = false
        isNavigationBarContrastEnforced = false
    }
}
