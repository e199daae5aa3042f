/*
 * Sends interest and favorite registration calls synchronously through the API service on the
 * calling thread. The interest call hands back the raw Response for the caller to inspect, while
 * both favorite calls pass their response through getApiResultOrThrow.
 */
package com.naver.series.end.repository

import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.repository.remote.LegacySeriesApiService
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

class ConcernSuggestionRepository @Inject constructor(
    val seriesApiService: LegacySeriesApiService
) {
    @Throws(IOException::class)
    fun concernSuggestionOn(contentsNo: Int?): Response<EmptyResponse> {
        // A null contentsNo is sent as 0.
        return seriesApiService.setConcernSuggestionOn(contentsNo ?: 0).execute()
    }

    fun setFavoriteOn(contentsNo: Int?): EmptyResponse {
        return seriesApiService.registerFavorite(contentsNo ?: 0).execute().getApiResultOrThrow()
    }

    fun setFavoriteOff(contentsNo: Int): EmptyResponse {
        // Unregistering takes a JSON body, e.g. contentsNo 123 becomes {"contentsNos":[123]}, sent
        // as UTF-8 application/json.
        val json = JSONObject().apply {
            put("contentsNos", JSONArray().apply { put(contentsNo) })
        }.toString()

        val body = json.toRequestBody(
            "application/json; charset=utf-8".toMediaType()
        )
        return seriesApiService.unRegisterFavorite(body).execute().getApiResultOrThrow()
    }
}
