/*
 * Resumes a waiting coroutine once the fragment back stack becomes empty, so a caller can suspend
 * until every stacked fragment is popped.
 */
package com.naver.series.end

import androidx.fragment.app.FragmentManager
import kotlin.Unit
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class TutorialBackStackListener(
    val manager: FragmentManager,
    val continuation: CancellableContinuation<Unit>
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // The listener may fire repeatedly at count zero; isActive stops a second resume or one
        // after cancellation.
        if (manager.backStackEntryCount == 0
            && continuation.isActive) {
            continuation.resume(Unit)
        }
    }
}
