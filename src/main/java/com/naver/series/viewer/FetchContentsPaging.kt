/*
 * Fetches the paged contents list for a single content id from the legacy service, suspending
 * until the Retrofit response arrives.
 */
package com.naver.series.viewer

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.remote.SeriesApiRepository
import com.naver.series.data.model.network.contents.GetContentsPagingResponse
import retrofit2.awaitResponse

internal suspend fun ViewerSchemeProxyActivity.fetchContentsPaging(contentId: Int): GetContentsPagingResponse {
    val api = SeriesApiRepository.getLegacyService()
    // The one id is wrapped in a list, and bodyOrThrow turns the response into its body.
    return api.getContentsList(listOf(contentId)).awaitResponse().bodyOrThrow()
}
