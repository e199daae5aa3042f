/*
 * Suspends on the e-book service's contents-view call for a numeric content ID with a fixed second
 * argument 1, returning the body through bodyOrThrow; a non-numeric ID throws
 * NumberFormatException.
 */
package com.naver.series.viewer

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.download.model.ContentsViewResponse
import retrofit2.awaitResponse

suspend fun fetchContentsView(contentsId: String): ContentsViewResponse {
    return SeriesApiRepository
        .getEBookService()
        .getContentsView(contentsId.toInt(), 1)
        .awaitResponse()
        .bodyOrThrow()
}
