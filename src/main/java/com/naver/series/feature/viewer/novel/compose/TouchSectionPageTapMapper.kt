/*
 * Converts the settings' touch section into the reader library's page-tap value, carrying the
 * matching axis.
 */
package com.naver.series.feature.viewer.novel.compose

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings
import com.cymenix.android.compose.epubreader.model.WebtoonEPubPageTap

internal fun NovelViewerSelectedSettings.TouchSection.toPageTap(): WebtoonEPubPageTap {
    return WebtoonEPubPageTap(
        when (this) {
            NovelViewerSelectedSettings.TouchSection.HORIZONTAL -> WebtoonEPubPageTap.Axis.HORIZONTAL
            NovelViewerSelectedSettings.TouchSection.VERTICAL -> WebtoonEPubPageTap.Axis.VERTICAL
        }
    )
}
