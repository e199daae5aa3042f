/*
 * Flattens a network recommend-banner response into the domain recommend banner, lifting the
 * banner number and mapped contents number up from the response's nested recommendBanner object.
 */
package com.naver.series.data.mapper.viewer.end

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerResponse
import com.naver.series.domain.model.viewer.end.ViewerEndRecommendBanner
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ViewerEndRecommendBannerMapper @Inject constructor() :
    Mapper<ViewerEndRecommendBannerResponse, ViewerEndRecommendBanner> {

    override fun map(source: ViewerEndRecommendBannerResponse): ViewerEndRecommendBanner {
        // Inside with(source) the bare names read from the response; the two nested numbers are
        // read through recommendBanner with no null handling, so the response has to carry that
        // object.
        return with(source) {
            ViewerEndRecommendBanner(
                exposeEndDate = exposeEndDate,
                issueCount = issueCount,
                mappingTitle = mappingTitle,
                recommendBannerNo = recommendBanner.recommendBannerNo,
                mappingContentsNo = recommendBanner.mappingContentsNo,
                thumbnail = thumbnail,
                title = title,
                trackingInfo = trackingInfo,
                useType = useType
            )
        }
    }
}
