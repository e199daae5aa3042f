/*
 * Dispatches each story tab section by its concrete response type to the matching component mapper
 * and wraps the mapped components in the corresponding StoryTabSection variant. Image, video, main
 * contents, sub contents and banner sections each keep their title and component count. An
 * undefined section collapses to a single Undefined value and drops everything else. The component
 * mappers are injected singletons, so this mapper only routes and holds no state of its own.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.domain.model.contents.storytab.StoryTabSection
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StoryTabSectionMapper @Inject constructor(
    private val storyTabImageMapper: StoryTabImageMapper,
    private val storyTabVideoMapper: StoryTabVideoMapper,
    private val storyTabMainContentsMapper: StoryTabMainContentsMapper,
    private val storyTabSubContentsMapper: StoryTabSubContentsMapper,
    private val storyTabBannerMapper: StoryTabBannerMapper
) : Mapper<GetHomesTabsStoryTabResponse.Data.Section, StoryTabSection> {
    /**
     * componentCount is passed through from the response rather than counted from componentList.
     */
    override fun map(source: GetHomesTabsStoryTabResponse.Data.Section): StoryTabSection {
        // The when is used as a value with no else branch, so it compiles only while every Section
        // subtype is matched. Adding a new kind of section to the response model therefore needs a
        // branch here.
        return when (source) {
            is GetHomesTabsStoryTabResponse.Data.Section.Image -> StoryTabSection.StoryTabImageSection(
                sectionTitle = source.sectionTitle,
                componentList = source.componentList.map { storyTabImageMapper.map(it) },
                componentCount = source.componentCount
            )

            is GetHomesTabsStoryTabResponse.Data.Section.Video -> StoryTabSection.StoryTabVideoSection(
                sectionTitle = source.sectionTitle,
                componentList = source.componentList.map { storyTabVideoMapper.map(it) },
                componentCount = source.componentCount
            )

            is GetHomesTabsStoryTabResponse.Data.Section.MainContents -> StoryTabSection.StoryTabMainContentsSection(
                sectionTitle = source.sectionTitle,
                componentList = source.componentList.map { storyTabMainContentsMapper.map(it) },
                componentCount = source.componentCount
            )

            is GetHomesTabsStoryTabResponse.Data.Section.SubContents -> StoryTabSection.StoryTabSubContentsSection(
                sectionTitle = source.sectionTitle,
                componentList = source.componentList.map { storyTabSubContentsMapper.map(it) },
                componentCount = source.componentCount
            )

            is GetHomesTabsStoryTabResponse.Data.Section.Banner -> StoryTabSection.StoryTabBannerSection(
                sectionTitle = source.sectionTitle,
                componentList = source.componentList.map { storyTabBannerMapper.map(it) },
                componentCount = source.componentCount
            )

            is GetHomesTabsStoryTabResponse.Data.Section.Undefined -> StoryTabSection.Undefined
        }
    }
}
