/*
 * Logs the memo event; MemoAction calls it through its local onDone.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Analytics

object MemoTrackAction : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("contextMemo")
    }
}
