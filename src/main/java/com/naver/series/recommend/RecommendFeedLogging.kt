package com.naver.series.recommend

import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.analytics.integration.onImpression
import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * Feed logging: a section (coverType) is logged as the area and the tapped or shown part (position) as the element;
 * the section's integration logs add their properties, additionalParams win on shared keys.
 */
internal fun onClick(
    clientLogger: ClientLogger,
    coverType: String,
    position: String,
    integrationLogList: List<IntegrationLog>?,
    additionalParams: Map<String, String>? = null,
) = clientLogger.onClick(
    areaName = coverType,
    elementName = position,
    integrationLogList = integrationLogList,
    properties = additionalParams,
)

internal fun onImpression(
    clientLogger: ClientLogger,
    coverType: String,
    position: String,
    integrationLogList: List<IntegrationLog>?,
    additionalParams: Map<String, String>? = null,
) = clientLogger.onImpression(
    areaName = coverType,
    elementName = position,
    integrationLogList = integrationLogList,
    properties = additionalParams,
)
