/*
 * Builds a JSON refund request for a pass payment and sends it to two legacy endpoints with
 * blocking Retrofit calls: one validates the refund and the other performs it. Both calls use the
 * same body builder, so the validation and the refund send identical fields.
 */
package com.naver.series.data.cookie

import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

@Singleton
class CookieRefundRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService
) {

    /**
     * Three fields are fixed on every request: isAdmin is always false, and reason and
     * refundTypeText both hold the literal "Refund". Only the sequence and the platform group
     * change from call to call.
     */
    @Throws(JSONException::class)
    private fun createRefundRequestBody(
        passPaySequence: Long,
        platformGroupTypeName: String
    ): RequestBody {
        val json = JSONObject().apply {
            put(PASS_PAY_SEQUENCE, passPaySequence)
            put(PASS_PLATFORM_GROUP_TYPE, platformGroupTypeName)
            put(IS_ADMIN, false)
            put(REASON, "Refund")
            put(REFUND_TYPE_TEXT, "Refund")
        }
        return json.toString().toRequestBody(mediaType)
    }

    /**
     * execute() blocks the calling thread, so this should run off the main thread.
     * getApiResultOrThrow unwraps the response, and the return type is inferred from that call.
     */
    @Throws(IOException::class, JSONException::class)
    fun validateRefund(
        passPaySequence: Long,
        platformGroupTypeName: String
    ) = apiService.validateCookieRefund(
        createRefundRequestBody(
            passPaySequence,
            platformGroupTypeName
        )
    ).execute().getApiResultOrThrow()

    /**
     * Only the HTTP status is checked and the response body is discarded, so any successful status
     * counts as a completed refund.
     */
    @Throws(SeriesApiException::class, IOException::class, JSONException::class)
    fun requestRefund(passPaySequence: Long, platformGroupTypeName: String) {
        apiService.refundPass(
            createRefundRequestBody(
                passPaySequence,
                platformGroupTypeName
            )
        ).execute().also {
            if (!it.isSuccessful) throw SeriesApiException(it)
        }
    }

    companion object {
        private const val PASS_PAY_SEQUENCE = "passPaySequence"
        private const val PASS_PLATFORM_GROUP_TYPE = "passPlatformGroupType"
        private const val IS_ADMIN = "isAdmin"
        private const val REASON = "reason"
        private const val REFUND_TYPE_TEXT = "refundTypeText"
        /**
         * Every body built by createRefundRequestBody is sent with this media type.
         */
        private val mediaType = "application/json; charset=utf-8".toMediaType()
    }
}
