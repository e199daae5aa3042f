/*
 * Fragment counterparts of the edge-to-edge helpers. They only install insets listeners on a given
 * root and never change the window's decor fitting. The listeners pad the root, pad separate top
 * and bottom views, or set top and bottom margins on separate views. The values come from the
 * system-bar top inset and the keyboard or navigation-bar bottom inset, and the insets are then
 * consumed. For dialog fragments, the light-bar style is applied to the dialog's own window.
 */
package com.navercorp.nid.core.ext

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * Both views default to null, so a caller can pad only the top or only the bottom.
 */
@Keep
internal fun Fragment.applyEdgeToEdgeWithSeparateInsetPadding(
    root: View,
    topPaddingView: View? = null,
    bottomPaddingView: View? = null,
) {
    ViewCompat.setOnApplyWindowInsetsListener(root) { rootView, windowInsets ->
        applySeparateInsetPadding(topPaddingView, bottomPaddingView, rootView, windowInsets)
    }
}

@Keep
internal fun DialogFragment.applyLightSystemBars(isStatusBarLight: Boolean, isNavigationBarLight: Boolean) {
    // Does nothing while the dialog or its window is null, for example before the dialog has been
    // created.
    dialog?.window?.let { window ->
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        if (isStatusBarLight) {
            windowInsetsController.setAppearanceLightStatusBars(true)
            // Up to API 35 the bar is also made transparent; later releases skip the color.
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
    // Example: a visible 800px keyboard gives a bottom padding of 800; with the keyboard hidden
    // and a 48px navigation bar, it is 48.
    val paddingBottom = if (windowInsets.isVisible(WindowInsetsCompat.Type.ime())) imeInsets.bottom else navigationBarsInsets.bottom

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

    // Consuming the insets stops children from applying them again.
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

    // The top and bottom padding are overwritten on each dispatch, so they never stack up.
    rootView.setPadding(
        rootView.paddingLeft,
        systemBarsInsets.top,
        rootView.paddingRight,
        paddingBottom
    )

    return WindowInsetsCompat.CONSUMED
}

/**
 * Unlike the padding variants, the bottom margin ignores the keyboard and always uses the
 * navigation-bar inset.
 */
private fun applySeparateInsetMargin(
    topMarginView: View?,
    bottomMarginView: View?,
    rootView: View,
    windowInsets: WindowInsetsCompat,
): WindowInsetsCompat {
    val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
    val navigationBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())

    topMarginView?.let {
        // The cast throws if the parent supplies layout params without margins.
        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = systemBarsInsets.top
        // Reassigning layoutParams requests a new layout so that the changed margin takes effect.
        it.layoutParams = lp
    }
    bottomMarginView?.let {
        val lp = it.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = navigationBarsInsets.bottom
        it.layoutParams = lp
    }

    return WindowInsetsCompat.CONSUMED
}

@Keep
internal fun Fragment.setInsetPadding(
    rootView: View,
) {
    ViewCompat.setOnApplyWindowInsetsListener(rootView, ::applyInsetPadding)
}

@Keep
internal fun Fragment.setSeparateInsetMargin(
    root: View,
    topMarginView: View?,
    bottomMarginView: View?,
) {
    // The root itself is not resized; only the two given views get new margins.
    ViewCompat.setOnApplyWindowInsetsListener(root) { rootView, windowInsets ->
        applySeparateInsetMargin(topMarginView, bottomMarginView, rootView, windowInsets)
    }
}
