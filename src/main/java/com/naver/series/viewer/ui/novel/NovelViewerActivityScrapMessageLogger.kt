/*
 * Sends each message string it receives to Logger.d; set as the scrap editor's logger.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Logger

internal object NovelViewerActivityScrapMessageLogger : Function1<String, Unit> {

    override fun invoke(message: String) {
        Logger.d(message)
    }
}
