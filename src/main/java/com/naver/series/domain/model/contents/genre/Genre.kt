/*
 * Serializable value for one genre: number, name, service type and an optional analytics log list
 * that defaults to null.
 */
package com.naver.series.domain.model.contents.genre

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType

import java.io.Serializable

data class Genre(
    val genreNo: Int,
    val genreName: String,
    val serviceType: ServiceType,
    val integrationLogList: List<IntegrationLog>? = null
) : Serializable
