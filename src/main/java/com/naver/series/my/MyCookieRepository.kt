/*
 * Fetches the cookie count with a blocking Retrofit execute() call and unwraps the response
 * through getApiResultOrThrow.
 */
package com.naver.series.my

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.my.model.CookieModel
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class MyCookieRepository @Inject constructor(val apiService: LegacySeriesApiService) {
    fun getCookieCount(): CookieModel = apiService.getCookieCount().execute().getApiResultOrThrow()
}
