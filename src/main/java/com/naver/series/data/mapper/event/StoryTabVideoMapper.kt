/*
 * Converts one video component of the story-tab home response into the domain StoryTabVideo,
 * copying componentType and both URLs and passing each integration log entry through the injected
 * IntegrationLogMapper.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.domain.model.contents.storytab.StoryTabVideo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StoryTabVideoMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<GetHomesTabsStoryTabResponse.Data.Section.Video.Component, StoryTabVideo> {
    override fun map(source: GetHomesTabsStoryTabResponse.Data.Section.Video.Component): StoryTabVideo {
        return with(source) {
            StoryTabVideo(
                componentType = componentType,
                thumbnailUrl = thumbnailUrl,
                videoUrl = videoUrl,
                integrationLogList = integrationLogList?.map {
                    // A null integrationLogList stays null rather than becoming empty, and each
                    // entry is wrapped as an API source before mapping.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                }
            )
        }
    }
}
