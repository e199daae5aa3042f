/*
 * Builds one JSON request body from a pay sequence and a platform group type name, then sends it
 * to either the refund-validation call or the refund call of LegacySeriesApiService. Both calls
 * use execute(), which blocks the calling thread, so callers must run them off the main thread.
 */
package com.naver.series.my.cookie.refund

import com.naver.series.core.network.model.response.EmptyResponse
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.my.cookie.model.CookieRefundValidation
import com.naver.series.repository.remote.LegacySeriesApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

class CookieRefundRepository @Inject constructor(
    private val apiService: LegacySeriesApiService
) {
    /**
     * Both endpoints get the same body. isAdmin is always false, and reason and refundTypeText are
     * fixed. For example, 42 and "X" yield
     * {"passPaySequence":42,"passPlatformGroupType":"X","isAdmin":false,"reason":"Refund","refundTypeText":"Refund"}.
     */
    private fun buildRefundRequestBody(paySequence: Long, platformGroupTypeName: String): RequestBody {
        val json = JSONObject()
        json.put("passPaySequence", paySequence)
        json.put("passPlatformGroupType", platformGroupTypeName)
        json.put("isAdmin", false)
        json.put("reason", "Refund")
        json.put("refundTypeText", "Refund")
        return json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * The response is unwrapped through getApiResultOrThrow before it is returned, so callers get
     * the parsed CookieRefundValidation rather than a Response.
     */
    fun getCookieRefundValidation(passPaySequence: Long, platformGroupTypeName: String): CookieRefundValidation {
        return apiService.cookieRefundValidation(buildRefundRequestBody(passPaySequence, platformGroupTypeName))
            .execute()
            .getApiResultOrThrow()
    }

    /**
     * Returns the Retrofit Response unwrapped, so an unsuccessful HTTP status is not turned into
     * an exception here. Only failures from execute() itself propagate.
     */
    fun refund(passPaySequence: Long, platformGroupTypeName: String): Response<EmptyResponse> {
        return apiService.cookieRefund(buildRefundRequestBody(passPaySequence, platformGroupTypeName))
            .execute()
    }
}
