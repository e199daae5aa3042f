/*
 * Reads the signed-in member's terms agreement state from two member-service endpoints, as suspend
 * calls that return HTTP errors as Response values.
 */
package com.naver.series.core.network.service

import com.naver.series.data.model.network.terms.CookieOvenExternalAgreementResponse
import com.naver.series.data.model.network.terms.TermsAgreementResponse
import retrofit2.Response
import retrofit2.http.GET

interface MemberApiService {

    @GET("svc-member/getAgreeInfo")
    suspend fun getTermsAgreementInfo(): Response<TermsAgreementResponse>

    @GET("svc-member/getAgreeCookieovenInfo")
    suspend fun getCookieOvenAgreementInfo(): Response<CookieOvenExternalAgreementResponse>
}
