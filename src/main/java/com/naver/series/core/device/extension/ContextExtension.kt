/*
 * Reports touch exploration as active only when accessibility is also enabled, and returns false
 * if the accessibility service is unavailable.
 */
package com.naver.series.core.device.extension

import android.content.Context
import android.view.accessibility.AccessibilityManager

fun Context.isTouchExplorationEnabled(): Boolean {
    val accessibilityManager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        ?: return false

    return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
}
