/*
 * Converts a curation banner network response into the domain CurationBanner by copying its
 * display fields straight across. The integration logs go through the injected
 * IntegrationLogMapper. A raw participation status string is turned into the ParticipationStatus
 * enum, so unknown or absent text can never stop the banner from mapping.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.recommend.CurationBannerResponse
import com.naver.series.domain.model.common.EventInfo
import com.naver.series.domain.model.common.ParticipationStatus
import com.naver.series.domain.model.recommend.CurationBanner
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurationBannerMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<CurationBannerResponse, CurationBanner> {
    /**
     * A null integration log list or event info stays null in the result. A present list is mapped
     * item by item in its original order.
     */
    override fun map(source: CurationBannerResponse): CurationBanner {
        return with(source) {
            CurationBanner(
                imageUrl = imageUrl,
                backgroundColor = backgroundColor,
                mainDescription = mainDescription,
                subDescription = subDescription,
                copyright = copyright,
                deepLink = deepLink,
                integrationLogList = integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) },
                eventInfo = eventInfo?.run {
                    // The status is upper-cased with Locale.ROOT so the match against enum names
                    // does not depend on the device locale. For example, "abc" has no matching
                    // constant, so valueOf throws; runCatching captures the error, getOrNull
                    // yields null, and the status falls back to NONE, exactly as a null status
                    // does.
                    EventInfo(
                        eventNo = eventNo,
                        participationStatus = participationStatus?.uppercase(Locale.ROOT)?.runCatching { ParticipationStatus.valueOf(this) }
                            ?.getOrNull() ?: ParticipationStatus.NONE
                    )
                }
            )
        }
    }
}
