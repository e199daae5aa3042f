/*
 * Accessibility delegate that first runs the node setup of the given delegate, or the default
 * setup when none is given. It then marks the host to be announced before the given view in
 * traversal order.
 */
package com.naver.series.my.setting

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityTraversalBeforeDelegate(
    private val compat: AccessibilityDelegateCompat?,
    private val view: View
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        compat?.onInitializeAccessibilityNodeInfo(host, info)
            ?: super.onInitializeAccessibilityNodeInfo(host, info)
        info.setTraversalBefore(view)
    }
}
