/*
 * Copies the item id, item type, session id, item number and airsBypass of a RecommendInfoVO into
 * a domain RecommendInfo, with no conversion.
 */
package com.naver.series.data.mapper.home

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.domain.model.home.RecommendInfo
import javax.inject.Inject

/**
 * Data layer model to domain layer model: [RecommendInfoVO] to [RecommendInfo]
 */
class RecommendInfoMapper @Inject constructor() : Mapper<RecommendInfoVO, RecommendInfo> {
    override fun map(source: RecommendInfoVO): RecommendInfo {
        return with(source) {
            // Named arguments tie each field to its match whatever the constructor order.
            RecommendInfo(
                itemId = itemId,
                itemType = itemType,
                sessionId = sessionId,
                itemNo = itemNo,
                airsBypass = airsBypass
            )
        }
    }
}
