package com.naver.series.data.mapper.end

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.braze.MoshiBrazeEventMapper
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.naver.series.data.model.end.RightsInfoVO
import com.naver.series.domain.model.end.LimitOffline
import com.naver.series.domain.model.end.RightsInfo
import javax.inject.Inject

/**
 * Data layer model to domain layer model: [RightsInfoVO] to [RightsInfo]
 */
class RightsInfoMapper @Inject constructor(
    private val brazeEventMapper: MoshiBrazeEventMapper
) : Mapper<RightsInfoVO, RightsInfo> {

    /**
     * A missing limitOffline or brazeEventList stays null rather than becoming an empty value;
     * each Braze event goes through the injected mapper.
     */
    override fun map(source: RightsInfoVO): RightsInfo {
        return with(source) {
            RightsInfo(
                useType = useType,
                rightStartDate = rightStartDate,
                rightEndDate = rightEndDate,
                limitOffline = limitOffline?.run {
                    // Inside run, startDate and endDate come from limitOffline, not the outer
                    // RightsInfoVO.
                    LimitOffline(
                        startDate = startDate,
                        endDate = endDate
                    )
                },
                brazeEventList = brazeEventList?.map { event ->
                    // The stored event may hold null property values, which the Moshi form has no
                    // place for; they are left out.
                    brazeEventMapper.map(
                        MoshiBrazeEventEntity(
                            eventName = event.eventName,
                            properties = event.properties?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
                        )
                    )
                }
            )
        }
    }
}
