/*
 * Builds the domain RelatedInfo from its network response. The banner type and the event
 * participation status are parsed into enums without throwing, and integration logs are converted
 * through IntegrationLogMapper.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.shared.contents.RelatedInfoResponse
import com.naver.series.domain.model.common.EventInfo
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.contents.BannerType
import com.naver.series.domain.model.contents.RelatedInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RelatedInfoMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<RelatedInfoResponse, RelatedInfo> {

    override fun map(source: RelatedInfoResponse): RelatedInfo {
        return with(source) {
            RelatedInfo(
                category = category,
                description = description,
                deeplink = deepLink,
                type = type?.let {
                    // valueOf needs an exact, case-sensitive name; a mismatch is caught by
                    // runCatching and gives null instead of an exception.
                    runCatching { BannerType.valueOf(it) }.getOrNull()
                },
                eventInfo = eventInfo?.let {
                    // Unlike type, the status is uppercased first, so a lowercase name still
                    // matches. A null or unknown status becomes ParticipationStatus.NONE rather
                    // than null.
                    EventInfo(
                        eventNo = it.eventNo,
                        participationStatus = it.participationStatus?.uppercase()?.let { status ->
                            runCatching { ParticipationStatus.valueOf(status) }.getOrNull()
                        } ?: ParticipationStatus.NONE
                    )
                },
                integrationLogList = integrationLogMapper.mapListAll(
                    integrationLogList?.map { IntegrationLogMapper.Source.API(it) }
                )
            )
        }
    }
}
