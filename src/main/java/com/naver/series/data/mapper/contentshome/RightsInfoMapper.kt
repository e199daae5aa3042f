/*
 * Builds the domain RightsInfo from either a network rights response or a stored rights entity,
 * chosen by the sealed Source wrapper. Both branches give the same shape: use type and right dates
 * are copied, the offline limit is rebuilt directly as a LimitOffline, and each Braze event goes
 * to the injected BrazeEventMapper wrapped in the matching API or Database source.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.BrazeEventMapper
import com.naver.series.data.model.database.contentshome.RightsInfoEntity
import com.naver.series.data.model.network.shared.contents.RightsResponse
import com.naver.series.domain.model.contentshome.LimitOffline
import com.naver.series.domain.model.contentshome.RightsInfo
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RightsInfoMapper @Inject constructor(
    private val brazeEventMapper: BrazeEventMapper
) : Mapper<RightsInfoMapper.Source, RightsInfo> {

    /**
     * Because Source is sealed, the when in map must cover API and Database and needs no else
     * branch. Adding another subtype stops the code compiling until map handles it.
     */
    sealed interface Source {
        data class API(val response: RightsResponse) : Source
        data class Database(val entity: RightsInfoEntity) : Source
    }

    /**
     * In both branches, a null limitOffline or brazeEventList stays null in the result rather than
     * becoming an empty value.
     */
    override fun map(source: Source): RightsInfo = when (source) {
        is Source.API -> source.response.run {
            RightsInfo(
                useType = useType,
                rightStartDate = rightStartDate,
                rightEndDate = rightEndDate,
                limitOffline = limitOffline?.run {
                    LimitOffline(
                        startDate = startDate,
                        endDate = endDate
                    )
                },
                brazeEventList = brazeEventList?.map { brazeEventMapper.map(BrazeEventMapper.Source.API(it)) }
            )
        }
        is Source.Database -> source.entity.run {
            RightsInfo(
                useType = useType,
                rightStartDate = rightStartDate,
                rightEndDate = rightEndDate,
                limitOffline = limitOffline?.run {
                    LimitOffline(
                        startDate = startDate,
                        endDate = endDate
                    )
                },
                brazeEventList = brazeEventList?.map { brazeEventMapper.map(BrazeEventMapper.Source.Database(it)) }
            )
        }
    }
}
