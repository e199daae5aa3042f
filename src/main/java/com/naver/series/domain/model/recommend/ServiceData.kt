/*
 * Describes a service by name, type, optional thumbnail, genres and optional analytics logs.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.ServiceType

/**
 * Every property is private, so outside code sees them only through the generated equals,
 * hashCode, toString and copy.
 */
data class ServiceData(
    private var serviceName: String,
    private var serviceType: ServiceType,
    private var thumbnail: String? = null,
    private var genres: List<Any>,
    private var integrationLogList: List<IntegrationLog>? = null
)
