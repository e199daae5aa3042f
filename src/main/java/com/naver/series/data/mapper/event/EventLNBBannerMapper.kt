/*
 * Builds an EventBannerList from the banner response, the service type and an optional preferred
 * genre. Banners are split on their title. The first banner with a non-null title becomes the
 * OnlyYou banner, and every untitled banner has its contents flattened into one content list.
 * Filters become PreferredFilter values, and any filter that cannot be built is dropped.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.MapperTriple
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.common.EventBannerContentMapper
import com.naver.series.data.model.network.event.GetGnbsEventBannersResponse
import com.naver.series.domain.model.common.PreferredFilter
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.event.EventBannerList
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class EventLNBBannerMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
    private val eventBannerContentMapper: EventBannerContentMapper
) : MapperTriple<GetGnbsEventBannersResponse, ServiceType, String?, EventBannerList> {

    override fun map(source: GetGnbsEventBannersResponse, serviceType: ServiceType, preferredGenreType: String?): EventBannerList {

        // find takes only the first titled banner. Any later titled banner ends up in neither this
        // value nor eventBannerContentList, because that list keeps only untitled banners.
        val onlyYouEventBanner = source.bannerList?.find { it.title != null }?.let {
            EventBannerList.OnlyYouEventBanner(
                title = it.title,
                description = it.description,
                list = it.list?.map { eventBannerContent ->
                    eventBannerContentMapper.map(eventBannerContent)
                }
            )
        }

        // The caller's preferredGenreType wins. When it is null, the first filter's filterType is
        // used, and that can still be null if there are no filters or the first one has no type.
        return EventBannerList(
            serviceType = serviceType,
            selectedPreferredGenreType = preferredGenreType ?: source.filterList?.firstOrNull()?.filterType,
            preferredFilterList = source.filterList?.mapNotNull { it.toPreferredFilter() },
            onlyYouEventBanner = onlyYouEventBanner,
            eventBannerContentList = source.bannerList?.filter { it.title == null }
                ?.flatMap { item ->
                    item.list?.map { eventBannerContent ->
                        eventBannerContentMapper.map(eventBannerContent)
                    } ?: emptyList()
                }
        )
    }

    /**
     * Returns null when filterType or filterName is missing, because checkNotNull throws
     * IllegalStateException and the outer catch turns that into null. Any exception thrown while
     * mapping the filter's integration logs is caught the same way.
     */
    private fun GetGnbsEventBannersResponse.Filter.toPreferredFilter(): PreferredFilter? {
        return try {
            PreferredFilter(
                serviceType = this.serviceType?.let { _serviceType ->
                    try {
                        // valueOf needs an exact, case-sensitive constant name. A name with no
                        // matching constant throws, becomes null here, and then falls back to
                        // ServiceType.NOVEL, as does a null serviceType.
                        ServiceType.valueOf(_serviceType)
                    } catch (e: Exception) {
                        null
                    }
                } ?: ServiceType.NOVEL,
                type = checkNotNull(this.filterType),
                name = checkNotNull(this.filterName),
                integrationLogList = this.integrationLogList?.map { it -> integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) }
            )
        } catch (e: Exception) {
            null
        }
    }
}
