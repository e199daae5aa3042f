/*
 * Sends concern changes for contents to the Series API and returns the server's message text for
 * each change. Turning concern off takes a batch of content numbers in a JSON body. Turning it on,
 * and recording that the suggestion popup was shown, each take a single content number.
 */
package com.naver.series.data.concern

import com.naver.series.core.network.model.EmptyResponse
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.domain.repository.concern.ConcernRepository
import com.naver.series.extension.android.putList
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import javax.inject.Inject

class ConcernRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService
) : ConcernRepository {
    override suspend fun setConcernOff(contentsNoList: List<Int>): String {
        val requestParams = JSONObject().apply {
            // The list is stored under the key contentsNos, and an empty list is sent as it is
            // with no check here.
            putList("contentsNos", contentsNoList)
        }
        val body = requestParams.toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val response = seriesApiService.putConcernsContents(body).bodyOrThrow<EmptyResponse>()
        // A null message becomes an empty string, so callers cannot tell a missing message from an
        // empty one.
        return response.message.orEmpty()

    }

    override suspend fun concernSuggestionPopupExposed(contentsNo: Int): String {
        val response = seriesApiService.postConcernsSuggestion(contentsNo).bodyOrThrow<EmptyResponse>()
        return response.message.orEmpty()
    }

    override suspend fun setConcernOn(contentsNo: Int): String {
        val response = seriesApiService.postConcernsContents(contentsNo).bodyOrThrow<EmptyResponse>()
        return response.message.orEmpty()
    }
}
