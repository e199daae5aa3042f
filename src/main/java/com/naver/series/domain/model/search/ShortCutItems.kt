/*
 * Holds one shortcut set's items as an untyped list with nullable elements, so readers must check
 * each element's type, plus its integration logs.
 */
package com.naver.series.domain.model.search

import com.naver.series.domain.model.analytics.IntegrationLog

data class ShortCutItems(
    val items: List<Any?>,
    val integrationLogList: List<IntegrationLog>,
)
