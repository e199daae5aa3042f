/*
 * Loads one slice of legend contents for a ServiceType and a LegendLandingType, paged by offset
 * and limit, and returns it as a LegendContentsList.
 */
package com.naver.series.domain.repository.contents

import com.naver.series.domain.model.contents.legend.LegendContentsList
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.legend.LegendLandingType

interface LegendRepository {
    suspend fun getContents(
        serviceType: ServiceType,
        landingType: LegendLandingType,
        offset: Int,
        limit: Int,
    ): LegendContentsList
}
