/*
 * Describes one free box LNB menu entry; description and integrationLogList may be null.
 */
package com.naver.series.domain.model.freebox

import com.naver.series.domain.model.analytics.IntegrationLog

data class FreeBoxLNBMenu(
    val id: Long,
    val title: String,
    val description: String?,
    val nextLNBTitle: String,
    val type: String,
    val integrationLogList: List<IntegrationLog>?
)
