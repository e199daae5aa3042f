/*
 * Describes a virtual accessibility child: its bounds, how it fills an
 * AccessibilityNodeInfoCompat, and how it handles an action, returning a Boolean.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import android.graphics.RectF
import android.os.Bundle
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

interface AccessibilityInfo {
    val bounds: RectF
    fun onPopulateNodeForVirtualView(node: AccessibilityNodeInfoCompat)
    fun onPerformActionForVirtualView(action: Int, arguments: Bundle?): Boolean
}
