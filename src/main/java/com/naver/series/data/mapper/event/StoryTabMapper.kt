/*
 * Maps the whole story tab response into the domain StoryTab. The top level copies the type and
 * converts the integration logs. The toData extension builds StoryTab.Data, passing the main
 * button info to ContentsMainButtonInfoMapper and each section to StoryTabSectionMapper, which in
 * turn picks a component mapper for each kind of section.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.storytab.ContentsMainButtonInfoMapper
import com.naver.series.data.model.network.home.GetHomesTabsStoryTabResponse
import com.naver.series.domain.model.home.StoryTab
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class StoryTabMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper,
    private val storyTabSectionMapper: StoryTabSectionMapper,
    private val contentsMainButtonInfoMapper: ContentsMainButtonInfoMapper,
) : Mapper<GetHomesTabsStoryTabResponse, StoryTab> {

    /**
     * A null data block gives a StoryTab with null data instead of failing, because toData runs
     * only when data is present.
     */
    override fun map(source: GetHomesTabsStoryTabResponse) =
        StoryTab(
            type = source.type,
            data = source.data?.toData(),
            integrationLogList = source.integrationLogList?.map {
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            }
        )

    /**
     * sectionCount is taken from the response as sent, not counted from the mapped sectionList.
     */
    private fun GetHomesTabsStoryTabResponse.Data.toData() =
        StoryTab.Data(
            backgroundColorForSubTab = this.backgroundColorForSubTab,
            contentsMainButtonInfo = contentsMainButtonInfoMapper.map(this.contentsMainButtonInfo),
            exposeEndDate = this.exposeEndDate,
            exposeStartDate = this.exposeStartDate,
            fontColorForSubTab = this.fontColorForSubTab,
            sectionCount = this.sectionCount,
            sectionList = this.sectionList.map { storyTabSectionMapper.map(it) },
            subTabId = this.subTabId,
            tabName = this.tabName,
            themeColorForSubTab = this.themeColorForSubTab,
        )
}
