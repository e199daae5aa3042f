/*
 * Activity helpers for edge-to-edge layout. Below API 36 they first stop the decor from fitting
 * system windows, then install an insets listener on a root view. The listener pads either the
 * root or separate top and bottom views: the top by the system-bar inset, the bottom by the
 * keyboard or navigation-bar inset. Each listener returns CONSUMED, so child views receive no
 * insets. The light-bar helper only switches bars to the light style and, up to API 35, makes them
 * transparent.
 */
package com.navercorp.nid.core.ext

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

@Keep
internal fun Activity.applyEdgeToEdge(root: View) {
    if (Build.VERSION.SDK_INT < 36) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
    ViewCompat.setOnApplyWindowInsetsListener(root, ::applyInsetPadding)
}

@Keep
internal fun Activity.applyEdgeToEdgeWithSeparateInsetPadding(
    root: View,
    topPaddingView: View?,
    bottomPaddingView: View?
) {
    if (Build.VERSION.SDK_INT < 36) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
    // Either padding view may be null, and that side is then left untouched.
    ViewCompat.setOnApplyWindowInsetsListener(root) { rootView, windowInsets ->
        applySeparateInsetPadding(topPaddingView, bottomPaddingView, rootView, windowInsets)
    }
}

@Keep
internal fun Activity.applyLightSystemBars(isStatusBarLight: Boolean, isNavigationBarLight: Boolean) {
    window?.let { window ->
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        // The flags only turn the light style on; passing false leaves the current appearance as
        // it was.
        if (isStatusBarLight) {
            windowInsetsController.setAppearanceLightStatusBars(true)
            // VANILLA_ICE_CREAM is API 35, so later releases skip setting the bar color.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) window.statusBarColor = Color.TRANSPARENT
        }
        if (isNavigationBarLight) {
            windowInsetsController.setAppearanceLightNavigationBars(true)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.VANILLA_ICE_CREAM) window.navigationBarColor = Color.TRANSPARENT
        }
    }
}

private fun applySeparateInsetPadding(
    topPaddingView: View?,
    bottomPaddingView: View?,
    rootView: View,
    windowInsets: WindowInsetsCompat,
): WindowInsetsCompat {
    val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    val navigationBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
    val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
    // A visible keyboard's bottom inset replaces the navigation bar's. Example: with the keyboard
    // showing at 800px, the bottom padding is 800; with it hidden and a 48px navigation bar, it is
    // 48.
    val paddingBottom = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) imeInsets.bottom else navigationBarsInsets.bottom

    // Only the top padding changes; left, right and bottom keep their current values.
    topPaddingView?.setPadding(
        topPaddingView.paddingLeft,
        systemBarsInsets.top,
        topPaddingView.paddingRight,
        topPaddingView.paddingBottom
    )

    bottomPaddingView?.setPadding(
        bottomPaddingView.paddingLeft,
        bottomPaddingView.paddingTop,
        bottomPaddingView.paddingRight,
        paddingBottom
    )

    // CONSUMED keeps nested views from receiving the same insets and padding a second time.
    return WindowInsetsCompat.CONSUMED
}

private fun applyInsetPadding(
    rootView: View,
    windowInsets: WindowInsetsCompat,
): WindowInsetsCompat {
    val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    val navigationBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
    val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
    val paddingBottom = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) imeInsets.bottom else navigationBarsInsets.bottom

    // The padding is replaced on every dispatch, not added to, so repeated inset changes do not
    // accumulate.
    rootView.setPadding(
        rootView.paddingLeft, systemBarsInsets.top,
        rootView.paddingRight, paddingBottom
    )

    return WindowInsetsCompat.CONSUMED
}

/**
 * Performs only the decor-fitting step of applyEdgeToEdge and installs no insets listener, so the
 * caller must handle insets.
 */
@Keep
internal fun Activity.setDecorFitsSystemWindows() {
    if (Build.VERSION.SDK_INT < 36) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
