/*
 * Retrofit interface with a single GET to getAgreeInfo returning a TermsAgreement call.
 */
package com.naver.series.repository.remote

import com.naver.series.auth.terms.model.TermsAgreement
import retrofit2.Call
import retrofit2.http.GET

interface MembersApiService
{
    @GET("getAgreeInfo")
    fun getTermsAgreement(): Call<TermsAgreement>
}
