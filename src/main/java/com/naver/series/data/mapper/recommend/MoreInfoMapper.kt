/*
 * Builds a MoreInfo from an optional response that can carry its own bridge-page flag.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.recommend.MoreInfoResponse
import com.naver.series.domain.model.recommend.MoreInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MoreInfoMapper @Inject constructor() : Mapper<MoreInfoResponse?, MoreInfo> {
    /**
     * An explicit hasBridgePage from the response wins. Only when it is absent does the flag
     * become true exactly when a deeplink exists, and that deeplink is not checked for blankness.
     * A null source gives false for both flags.
     */
    override fun map(source: MoreInfoResponse?): MoreInfo {
        return MoreInfo(
            deeplink = source?.deeplink,
            hasBridgePage = source?.hasBridgePage ?: (source?.deeplink != null),
            hasMore = source?.hasMore ?: false,
            serviceType = source?.serviceType
        )
    }
}
