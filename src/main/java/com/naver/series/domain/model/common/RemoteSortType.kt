/*
 * Serializable holder of a sort title, a type string and an optional list whose IntegrationLog
 * entries may themselves be null.
 */
package com.naver.series.domain.model.common

import java.io.Serializable
import com.naver.series.domain.model.analytics.IntegrationLog

data class RemoteSortType(
    val title: String,
    val type: String,
    val integrationLogList: List<IntegrationLog?>?
) : Serializable
