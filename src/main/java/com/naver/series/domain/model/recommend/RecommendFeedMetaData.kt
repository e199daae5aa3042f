/*
 * Holds feed-wide metadata: an optional bottom sheet and the service type.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.common.ServiceType

data class RecommendFeedMetaData(
    val bottomSheet: AirsCrm?,
    val serviceType: ServiceType
)
