/*
 * Exposes the repository's two first-user recommendation requests and turns each Retrofit Response
 * into its result through getApiResultOrThrow. Both calls block the calling thread because the
 * repository executes them synchronously.
 */
package com.naver.series.recommend.viewholder.firstuser

import androidx.lifecycle.ViewModel
import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.model.FirstRecommendContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FirstUserRecommendViewModel @Inject constructor(
	private val repository: FirstUserRecommendRepository
): ViewModel() {

	/**
	 * Call this from a background thread or coroutine; on the main thread the network request
	 * blocks the UI.
	 */
	fun getFirstUserRecommendContents(genreNos: List<Int>, serviceType: ServiceType): List<FirstRecommendContent> {
		return repository.loadFirstUserRecommendContents(genreNos, serviceType).getApiResultOrThrow()
	}

	fun resetRecommendGenre(): EmptyResponse {
		return repository.resetRecommendGenre().getApiResultOrThrow()
	}
}
