/*
 * Passes a site string unchanged to NdsEventLogger.site for event logging.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.core.nstat.NdsEventLogger

internal fun NovelViewerActivity.logSettingsViewModelSite(site: String) {
    NdsEventLogger.site(site)
}
