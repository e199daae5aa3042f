/*
 * Holds one sub-genre's number, display name and service type, with an optional event category and
 * an optional log list.
 */
package com.naver.series.domain.model.genre

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType

data class SubGenre(
    val genreNo: Int,
    val genreName: String,
    val serviceType: ServiceType,
    val ndsEventCategory: String?,
    val integrationLogList: List<IntegrationLog>?
)
