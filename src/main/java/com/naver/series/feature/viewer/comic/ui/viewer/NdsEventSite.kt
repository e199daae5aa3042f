/*
 * Suspend function that logs an NDS site event, picking the last-page site when the flag is true
 * and the general comic viewer site otherwise.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.core.nstat.NdsEventLogger

/**
 * Site names passed to NdsEventLogger.site.
 */
private const val NDS_SITE_LASTPAGE = "viewer_comic_lastpage"
private const val NDS_SITE = "viewer_comic"

// 마지막 페이지 여부에 따라 NDS 사이트를 기록
internal class NdsEventSite : suspend (Boolean) -> Unit {
    override suspend fun invoke(isLast: Boolean) {
        if (isLast) {
            NdsEventLogger.site(NDS_SITE_LASTPAGE)
        } else {
            NdsEventLogger.site(NDS_SITE)
        }
    }
}
