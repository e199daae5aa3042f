/*
 * Fetches the user's cookie count with a blocking legacy call and returns the result unwrapped by
 * getApiResultOrThrow. Because execute() blocks, callers should run this off the main thread.
 */
package com.naver.series.data.cookie

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.my.CookieCountResponse
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class MyCookieRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService
) {

    fun getCookieCount(): CookieCountResponse = apiService.getCookieCount().execute().getApiResultOrThrow()
}
