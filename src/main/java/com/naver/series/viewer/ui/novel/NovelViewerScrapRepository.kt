/*
 * Looks up one contents item by sending a one-element list to the contents list API. It returns
 * the first entry, or null when the list comes back empty.
 */
package com.naver.series.viewer.ui.novel

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.home.model.ContentsData
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.awaitResponse

class NovelViewerScrapRepository @Inject constructor(
    val seriesApiService: LegacySeriesApiService
) {

    suspend fun getContentsInfo(contentsNo: Int): ContentsData? =
        withContext(Dispatchers.IO) {
            seriesApiService.getContentsList(
                listOf(contentsNo)
            ).awaitResponse().getApiResultOrThrow().contentsList.firstOrNull()
        }
}
