/*
 * Fetches one contents item by number through the list API and emits its data, failing when the
 * response carries none.
 */
package com.naver.series.contents

import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.model.contents.ContentsListVO
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.extension.unwrapResponse
import com.naver.series.repository.remote.LegacySeriesApiService
import io.reactivex.Single
import javax.inject.Inject

class ContentsRepository @Inject constructor(
    val apiService: LegacySeriesApiService
) {
    fun getContents(contentsNo: Int): Single<ContentsVO> {

        val no = arrayListOf(contentsNo)

        // The number is sent as a one-element list. A null body, an empty list or null data makes
        // the lambda throw SeriesApiException with code 9999.
        return apiService.getContentsListRx(no)
            .unwrapResponse {
                it
                    ?.contentsList
                    ?.firstOrNull()
                    ?.data
                    ?: throw SeriesApiException(apiError = ApiError(9999, "empty contents."))
            }
    }

}
