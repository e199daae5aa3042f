package com.naver.series.data.cookie

import com.naver.series.core.exception.AlreadyBuySpecialPassException
import com.naver.series.core.exception.CookiePinChargeException
import com.naver.series.core.exception.CookieTermsAgreeRequiredException
import com.naver.series.core.exception.NPayTermsAgreeRequiredException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.preference.DefaultSharedPreference
import com.naver.series.data.mapper.cookie.CookiePinChargeMapper
import com.naver.series.data.model.network.cookie.CookiePinChargeResponse
import com.naver.series.data.model.network.cookie.TermsTypeRequest
import com.naver.series.domain.model.cookie.CookiePinCharge
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.domain.model.secure.SafetyMeasureRequiredException
import com.naver.series.domain.repository.cookie.CookieChargeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

abstract class CookieChargeBaseRepositoryImpl constructor(
    protected val seriesApiService: SeriesApiService,
    private val defaultSharedPreference: DefaultSharedPreference,
    private val cookiePinChargeMapper: CookiePinChargeMapper,
    private val jsonSerialization: Json
) : CookieChargeRepository {

    override fun getPlatformGroupType(): String {
        // Returns the value stored under this key. The same built-in URL is the preference default
        // and is used again if getString returns null, so the result is never null.
        return defaultSharedPreference.servicePreferences.getString(
            "url_agree_npay",
            "https://alpha-m.pay.example/mobile/agree" + "?url=https%3A%2F%2Fdev-m.bookstore.example%2Fcommon%2FcloseWebView.nhn" + "&notBack=true"
        ) ?: ("https://alpha-m.pay.example/mobile/agree" + "?url=https%3A%2F%2Fdev-m.bookstore.example%2Fcommon%2FcloseWebView.nhn" + "&notBack=true")
    }

    override suspend fun getCookieCount(contentsNo: Int?): Int {
        // A null contentsNo is passed to the API unchanged, and only totalPassCount is kept from
        // the body.
        val response = seriesApiService.getPassCount(contentsNo).bodyOrThrow()
        return response.totalPassCount
    }

    override suspend fun validateTermsOfUse() {
        try {
            // Requests every TermsTypeRequest entry at once and discards the body, so this call
            // signals a problem only by throwing.
            seriesApiService.getTerms(TermsTypeRequest.entries.toTypedArray()).bodyOrThrow()
        } catch (exception: SeriesApiException) {
            throw toDomainException(exception)
        }
    }

    override suspend fun submitCookieSerial(serial: String): CookiePinCharge {
        try {
            val responseBody = seriesApiService.postPassesIssueString(serial).bodyOrThrow()
            // Reading and parsing the body happens off the caller's thread.
            return withContext(Dispatchers.IO) {
                // string() reads the whole body stream, which is why it runs inside the IO
                // context; the message travels with the result into the mapper.
                val response = jsonSerialization.decodeFromString<CookiePinChargeResponse>(responseBody.string())
                cookiePinChargeMapper.map(response.result, response.message)
            }
        } catch (exception: SeriesApiException) {
            // Only SeriesApiException is converted here; decoding errors from the block above
            // propagate as they were thrown.
            throw CookiePinChargeException(exception.apiError.code, exception.apiError.message)
        }
    }

    /** Maps the API error code to the matching domain exception. */
    protected fun toDomainException(seriesApiException: SeriesApiException): Exception {
        // For example, code 2002 yields a SafetyMeasureRequiredException that wraps a
        // BlockedUserException with the API message plus the stored safety-measure URL. Any
        // unlisted code, such as 500, becomes an IllegalStateException carrying the message.
        return when (seriesApiException.apiError.code) {
            2000 -> CookieTermsAgreeRequiredException()
            2001 -> NPayTermsAgreeRequiredException()
            2002 -> SafetyMeasureRequiredException(
                BlockedUserException(seriesApiException.apiError.message, seriesApiException),
                seriesApiException.apiError.message,
                defaultSharedPreference.safetyMeasureUrl
            )
            2003 -> AlreadyBuySpecialPassException(seriesApiException.apiError.message)
            else -> IllegalStateException(seriesApiException.apiError.message)
        }
    }

    companion object
}
