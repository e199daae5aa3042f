/*
 * Records the memoIcon analytics event when invoked; handed to showScrapList as a callback.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Analytics

internal object NovelViewerActivityMemoIconLogger : Function0<Unit> {

    override fun invoke() {
        Analytics.logEvent("memoIcon")
    }
}
