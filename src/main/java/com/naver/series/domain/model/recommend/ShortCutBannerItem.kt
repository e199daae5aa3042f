/*
 * Shortcut banner with nullable text and app-scheme URL, plus optional analytics logs.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog

data class ShortCutBannerItem(
    val shortcutText: String?,
    val appSchemeUrl: String?,
    val integrationLogList: List<IntegrationLog>?
)
