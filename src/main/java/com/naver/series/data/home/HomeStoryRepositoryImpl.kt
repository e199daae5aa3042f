/*
 * Loads the story tab list for a service type, and optionally a sub-tab id, from the series API.
 */
package com.naver.series.data.home

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.event.StoryTabMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.home.HomeStoryRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeStoryRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val storyTabMapper: StoryTabMapper,
) : HomeStoryRepository {
    /**
     * A null tabId is passed on as storyTabSubId. The unwrapped body is mapped element by element
     * with StoryTabMapper, and errors go to the caller.
     */
    override suspend fun getStoryTabList(serviceType: ServiceType, tabId: String?) =
        seriesApiService.getHomesTabsStoryTab(serviceType = serviceType.name, storyTabSubId = tabId).bodyOrThrow().map(storyTabMapper::map)
}
