/*
 * Runs two LegacySeriesApiService calls synchronously with execute() and returns the raw Retrofit
 * Response. Callers must stay off the main thread and check whether the call succeeded themselves.
 */
package com.naver.series.recommend.viewholder.firstuser

import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.model.FirstRecommendContent
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject
import retrofit2.Response

class FirstUserRecommendRepository @Inject constructor(
	private val seriesApiService: LegacySeriesApiService
) {

	fun loadFirstUserRecommendContents(genreNos: List<Int>, serviceType: ServiceType): Response<List<FirstRecommendContent>> {
		return seriesApiService.getFirstUserRecommendContents(genreNos, serviceType).execute()
	}

	/**
	 * Makes the same blocking request, but with no genre arguments.
	 */
	fun resetRecommendGenre(): Response<EmptyResponse> {
		return seriesApiService.resetFirstUserRecommendContents().execute()
	}
}
