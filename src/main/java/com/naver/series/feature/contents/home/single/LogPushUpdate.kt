/*
 * Acts only on push changes made by the user: turning push on calls onEmptyPush, and each change
 * is logged against the contents' service type.
 */
package com.naver.series.feature.contents.home.single

import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState

fun logPushUpdate(state: ContentsHomeUiState, onEmptyPush: (doOnDismiss: suspend () -> Unit) -> Unit) {
    val isPush = state.push
    if (state.pushUpdateFrom != ContentsHomeUiState.PushUpdateFrom.USER) return
    if (isPush) {
        onEmptyPush { }
    }
    // Without contents nothing is logged, though onEmptyPush may already have run.
    val contents = state.contents ?: return
    // A service type named ABC gives the event name end_abc.
    val prefix = contents.serviceType.name.lowercase()
    val suffix = if (isPush) "topbarPushpn" else "topbarPushoff"
    NdsEventLogger.event("end_$prefix", suffix)
}
