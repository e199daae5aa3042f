/*
 * Fetches one page of cookie charge history or of free charge history, starting at position with
 * 25 entries by default, and returns what getApiResultIfSucceed yields for the response.
 */
package com.naver.series.my.cookie

import com.naver.series.extension.getApiResultIfSucceed
import com.naver.series.repository.remote.SeriesApiRepository
import javax.inject.Inject

class CookieRepository @Inject constructor() {
    fun getCookieChargeList(position: Int = 0, pageSize: Int = 25) =
        SeriesApiRepository.service
            .getCookieChargeList(position, pageSize)
            .execute()
            .getApiResultIfSucceed()

    fun getCookieFreeChargeList(position: Int = 0, pageSize: Int = 25) =
        SeriesApiRepository.service
            .getCookieFreeChargeList(position, pageSize)
            .execute()
            .getApiResultIfSucceed()
}
