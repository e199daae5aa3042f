/*
 * Loads the story-tab components for one service type from the legacy series API with a single
 * synchronous request.
 */
package com.naver.series.home.novel.storytab

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.novel.storytab.model.StoryTabResult
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class StoryTabRepository @Inject constructor(val seriesApiService: LegacySeriesApiService) {

    fun getStoryTabComponents(serviceType: ServiceType): StoryTabResult {
        // Retrofit's execute() blocks the calling thread, so this must not be called on the main
        // thread; the response is then unwrapped by getApiResultOrThrow.
        return seriesApiService.getStoryTabComponents(serviceType = serviceType).execute().getApiResultOrThrow()
    }

}
