/*
 * Loads the recommendation home list and sends locally stored refusals of recommended contents to
 * the server. Refusals kept in recommendFilterDao are uploaded either as a batch or one at a time.
 * Their rows are deleted only once the server accepts them. Failures are logged and the rows stay.
 */
package com.naver.series.recommend

import com.google.gson.Gson
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.extension.TAG
import com.naver.series.recommend.model.RecommendFilter
import com.naver.series.recommend.model.RecommendHomeItem
import com.naver.series.recommend.model.RecommendHomeResult
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber

class RecommendHomeRepository @Inject constructor(
	private val seriesApiService: LegacySeriesApiService,
	private val recommendFilterDao: RecommendFilterDao
) {

	/**
	 * Runs on the IO dispatcher; errors from getApiResultOrThrow propagate to the caller here.
	 */
	suspend fun getRecommendHomeData(): RecommendHomeResult = withContext(Dispatchers.IO) {
		val response = seriesApiService.getRecommendHome().getApiResultOrThrow()
		// The footer is appended before filtering, so it stays last: [A, Undefined, B] becomes [A,
		// B, Footer].
		val list = response.list.toMutableList().apply {
			add(RecommendHomeItem.Footer())
		}

		RecommendHomeResult(
			list.apply {
				removeAll { it is RecommendHomeItem.Undefined }
			},
			response.meta
		)
	}

	/**
	 * Returns the user's remaining stored count even when loading or sending throws, since
	 * exceptions are only logged.
	 */
	suspend fun moveRefusalRecommendations(userId: String, size: Int): Int {
		try {
			val dbSet = recommendFilterDao.getList(userId, size)
			Timber.tag(TAG).d("recommendations refusal : ${dbSet.size}")
			if (dbSet.isNotEmpty()) {
				val gson = Gson()
				val list = dbSet.map { it.contentsNo }
				// The body is JSON of the form {"contentsNoList":[3,7]}, built from the loaded
				// rows' contentsNo values.
				val body = gson.toJson(
					mapOf("contentsNoList" to list)
				).toRequestBody(
					"application/json; charset=utf-8".toMediaType()
				)
				val response = seriesApiService.excludeRecommendContentsList(body)
				if (response.isSuccessful) {
					// 리스트 API 전송에 성공한다면 모두 성공한것으로 판단
					Timber.tag(TAG).d("API home/exclude/bulk success")
					recommendFilterDao.deleteSet(dbSet)
				}
			}
		} catch (e: Exception) {
			Timber.tag(TAG).e(e)
		}
		return recommendFilterDao.getCount(userId)
	}

	suspend fun updateRefusalRecommendation(userId: String, contentsNo: Int, refuse: Boolean) {
		try {
			seriesApiService.excludeRecommendContents(contentsNo, refuse).getApiResultOrThrow()
			recommendFilterDao.delete(RecommendFilter(userId, contentsNo))
		} catch (e: Exception) {
			Timber.tag(TAG).e(e)
		}
	}

}
