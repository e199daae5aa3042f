/*
 * Builds the database entity for a content's rights from the network rights response. The use type
 * and right dates are copied as they are. The offline limit goes through reverseMap of the
 * injected LimitOfflineEntityMapper, and the Braze event list goes through mapList of
 * BrazeEventEntityMapper.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.BrazeEventEntityMapper
import com.naver.series.data.model.database.contentshome.RightsInfoEntity
import com.naver.series.data.model.network.shared.contents.RightsResponse
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RightsInfoEntityMapper @Inject constructor(
    private val brazeEventEntityMapper: BrazeEventEntityMapper,
    private val limitOfflineEntityMapper: LimitOfflineEntityMapper
) : Mapper<RightsResponse, RightsInfoEntity> {

    override fun map(source: RightsResponse): RightsInfoEntity {
        return RightsInfoEntity(
            useType = source.useType,
            rightStartDate = source.rightStartDate,
            rightEndDate = source.rightEndDate,
            limitOffline = limitOfflineEntityMapper.reverseMap(source.limitOffline),
            brazeEventList = brazeEventEntityMapper.mapList(source.brazeEventList)
        )
    }
}
