/*
 * Optional hooks that slot decorations may override; the defaults give no accessibility info, no
 * animation, no-op pause and resume, and zero bottom padding.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate

interface SlotItemDecoration {
    fun getAccessibilityInfos(): Collection<AccessibilityInfo> = emptyList()
    fun resumeAnimation() {}
    fun pauseAnimation() {}
    val hasAnimation: Boolean
        get() = false
    fun getBottomPadding(parent: RecyclerView, slots: List<ResolvedAdForTemplate>): Int = 0
}
