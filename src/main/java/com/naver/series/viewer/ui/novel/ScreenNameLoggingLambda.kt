/*
 * A suspending handler that passes each received screen key to the analytics screen logger.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Analytics

/** Logs the screen key. */
private class ScreenNameLoggingLambda : suspend (String) -> Unit {

    override suspend operator fun invoke(p1: String) {
        Analytics.logScreen(p1)
    }
}
