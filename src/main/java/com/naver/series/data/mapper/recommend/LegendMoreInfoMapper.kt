/*
 * Builds a MoreInfo from an optional legend response, deriving its deeplink and bridge-page flag
 * from the scheme field.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.recommend.LegendMoreInfoResponse
import com.naver.series.domain.model.recommend.MoreInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegendMoreInfoMapper @Inject constructor() : Mapper<LegendMoreInfoResponse?, MoreInfo> {
    /**
     * A blank scheme is treated as missing: "  " gives a null deeplink and hasBridgePage false. A
     * null source yields null deeplink, false flags and null serviceType.
     */
    override fun map(source: LegendMoreInfoResponse?): MoreInfo {
        return MoreInfo(
            deeplink = source?.scheme?.takeIf { it.isNotBlank() },
            hasBridgePage = source?.scheme?.takeIf { it.isNotBlank() } != null,
            hasMore = source?.hasMore ?: false,
            serviceType = source?.serviceType
        )
    }
}
