/*
 * Maps a recommendation "more info" response to its domain model by carrying over only the deep
 * link.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.recommend.AirsNewToItemMoreInfoResponse
import com.naver.series.domain.model.recommend.AirsNewToItemMoreInfo
import javax.inject.Inject

/**
 * Has no dependencies and keeps no state, so any instance gives the same result.
 */
class AirsNewToItemMoreInfoMapper @Inject constructor() :
    Mapper<AirsNewToItemMoreInfoResponse, AirsNewToItemMoreInfo> {

    override fun map(source: AirsNewToItemMoreInfoResponse) =
        AirsNewToItemMoreInfo(
            source.deepLink
        )

}
