/*
 * Builds a StoryTabMainContents from one main contents component of the story tab response. Most
 * fields are copied as they are, and the service type string is parsed into the ServiceType enum.
 * The age restriction goes through AgeRestrictionMapper and the integration logs through
 * IntegrationLogMapper, both wrapped as API sources.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.storytab.StoryTabMainContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StoryTabMainContentsMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetHomesTabsStoryTabResponse.Data.Section.MainContents.Component, StoryTabMainContents> {
    override fun map(source: GetHomesTabsStoryTabResponse.Data.Section.MainContents.Component): StoryTabMainContents {
        return StoryTabMainContents(
            componentType = source.componentType,
            contentsNo = source.contentsNo,
            contentsTitle = source.contentsTitle,
            thumbnailUrl = source.thumbnailUrl,
            serviceType = source.serviceType?.let {
                // valueOf needs the exact constant name and throws on anything else, so an unknown
                // string becomes null here. With the elvis below, a missing value and an
                // unrecognised one such as "novel" in lower case both end as ServiceType.NOVEL.
                try {
                    ServiceType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: ServiceType.NOVEL,
            displayAuthorName = source.displayAuthorName,
            saleVolumeCountDescription = source.saleVolumeCountDescription,
            concern = source.concern,
            trackingInfo = source.trackingInfo,
            ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(source.ageRestrictionTypeV2)),
            integrationLogList = source.integrationLogList?.map {
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            }
        )
    }
}
