package com.naver.series.domain.repository.contents

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.legend.LegendLandingType

interface LegendRepository {
    /**
     * Offset/limit paging, narrowed by both ServiceType and LegendLandingType.
     */
    suspend fun fetchLegendContents(
        serviceType: ServiceType,
        landingType: LegendLandingType,
        offset: Int,
        limit: Int
    ): Any?
}
