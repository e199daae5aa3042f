/*
 * Copies one banner component of the story tab response into a StoryTabBanner, field by field, and
 * converts its integration log entries with the shared IntegrationLogMapper.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.domain.model.contents.storytab.StoryTabBanner
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StoryTabBannerMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetHomesTabsStoryTabResponse.Data.Section.Banner.Component, StoryTabBanner> {
    override fun map(source: GetHomesTabsStoryTabResponse.Data.Section.Banner.Component): StoryTabBanner {
        return StoryTabBanner(
            componentType = source.componentType,
            thumbnailUrl = source.thumbnailUrl,
            deeplink = source.deeplink,
            backgroundColor = source.backgroundColor,
            trackingInfo = source.trackingInfo,
            integrationLogList = source.integrationLogList?.map {
                // Each entry is wrapped as an API source before mapping. A null log list yields
                // null, and an empty one yields an empty list, with order kept.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            }
        )
    }
}
