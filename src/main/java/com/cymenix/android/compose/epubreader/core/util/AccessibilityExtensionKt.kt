/*
 * Reports whether touch exploration is on, and returns false when the accessibility service can't
 * be obtained.
 */
package com.cymenix.android.compose.epubreader.core.util

import android.content.Context
import android.view.accessibility.AccessibilityManager

internal fun Context.isTouchExplorationActive(): Boolean {
    val manager = getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager ?: return false
    return manager.isEnabled && manager.isTouchExplorationEnabled
}
