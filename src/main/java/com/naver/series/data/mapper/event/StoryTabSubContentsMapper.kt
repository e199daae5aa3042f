/*
 * Builds a StoryTabSubContents from one sub contents component of the story tab response, using
 * the same rules as the main contents mapper. Plain fields are copied, the service type is parsed
 * with a NOVEL fallback, the age restriction is mapped from ageRestrictionTypeV2 and the
 * integration logs are converted entry by entry.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.storytab.StoryTabSubContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StoryTabSubContentsMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetHomesTabsStoryTabResponse.Data.Section.SubContents.Component, StoryTabSubContents> {
    override fun map(source: GetHomesTabsStoryTabResponse.Data.Section.SubContents.Component): StoryTabSubContents {
        return StoryTabSubContents(
            componentType = source.componentType,
            contentsNo = source.contentsNo,
            contentsTitle = source.contentsTitle,
            thumbnailUrl = source.thumbnailUrl,
            displayAuthorName = source.displayAuthorName,
            serviceType = source.serviceType?.let {
                // An unknown name makes valueOf throw, and the catch turns that into null so the
                // elvis supplies NOVEL. The result matches a missing serviceType: an empty string
                // and null both map to NOVEL.
                try {
                    ServiceType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: ServiceType.NOVEL,
            saleVolumeCountDescription = source.saleVolumeCountDescription,
            concern = source.concern,
            ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(source.ageRestrictionTypeV2)),
            integrationLogList = source.integrationLogList?.map {
                // A null log list stays null instead of becoming empty.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            }
        )
    }

}
