/*
 * Describes one shortcut entry: its display title, the deep link it opens, its kind and its
 * integration logs.
 */
package com.naver.series.domain.model.search

import com.naver.series.domain.model.analytics.IntegrationLog

data class ShortCut(
    val title: String,
    val deepLink: String,
    val type: ShortCutType,
    val integrationLogList: List<IntegrationLog>
)
