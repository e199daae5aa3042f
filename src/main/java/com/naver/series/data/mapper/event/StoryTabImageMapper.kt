/*
 * Converts one image item of the story tab response into a StoryTabImage, copying its size and URL
 * and translating integration logs through IntegrationLogMapper.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.domain.model.contents.storytab.StoryTabImage
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StoryTabImageMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetHomesTabsStoryTabResponse.Data.Section.Image.Item, StoryTabImage> {
    override fun map(source: GetHomesTabsStoryTabResponse.Data.Section.Image.Item): StoryTabImage {
        // landingContentsId is stored under contentsNo, the only field whose name changes in this
        // mapping. A null integration log list stays null.
        return StoryTabImage(
            componentType = source.componentType,
            imageUrl = source.imageUrl,
            width = source.width,
            height = source.height,
            contentsNo = source.landingContentsId,
            integrationLogList = source.integrationLogList?.map {
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            }
        )
    }
}
