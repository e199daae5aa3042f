/*
 * Load error callback that logs the message at debug level, then asks the activity to load and
 * reload content.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.logging.Logger

internal class NovelViewerActivityErrorHandler(
    private val activity: NovelViewerActivity,
) : (String) -> Unit {
    override fun invoke(it: String) {
        Logger.AppLogRoot.d(it)
        activity.loadContent()
        activity.reloadContent()
    }
}
