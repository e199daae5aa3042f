/*
 * Sends viewer scrap additions and deletions to the legacy API as JSON bodies built with Gson,
 * then passes the responses through the injected result mappers. Adding builds one sync request
 * from a single ViewerScrap and fills only the text fields that suit its scrap type. Deleting
 * gathers each scrap's sequence and service type into one batch request stamped with the current
 * time. Both paths go through bodyOrThrow, so failures reach callers as exceptions from the
 * suspend functions.
 */
package com.naver.series.data.viewer.repository

import androidx.annotation.Keep
import com.google.gson.Gson
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.viewer.ViewerScrapDeleteResultMapper
import com.naver.series.data.mapper.viewer.ViewerScrapInsertResultMapper
import com.naver.series.data.model.network.viewer.scrap.ViewerScrapSyncRequest
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.viewer.ViewerScrapApiRepository
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class ViewerScrapApiRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService,
    private val viewerScrapDeleteResultMapper: ViewerScrapDeleteResultMapper,
    private val viewerScrapInsertResultMapper: ViewerScrapInsertResultMapper
) : ViewerScrapApiRepository {
    /**
     * A new Gson instance is made per call, and clientRequestDate is the device clock in
     * milliseconds when the body is built, not any scrap's own date.
     */
    private fun createDeleteRequestBody(sequenceList: List<ScrapDeleteRequestItem>): RequestBody =
        Gson().toJson(ScrapDeleteRequest(sequenceList, System.currentTimeMillis()))
            .toRequestBody("application/json; charset=utf-8".toMediaType())

    /**
     * The arguments are positional, so they must follow ViewerScrapSyncRequest's parameter order.
     * BOOKMARK puts selectedText in the first text slot, HIGHLIGHT and MEMO put it in the second,
     * and only MEMO sends memoText. For example, a HIGHLIGHT gives null, selectedText, null. Any
     * other scrapType, including a different letter case, nulls all three. Gson's defaults leave
     * null fields out of the JSON.
     */
    private fun createSyncRequestBody(parameters: ViewerScrap): RequestBody {
        return Gson().toJson(
            ViewerScrapSyncRequest(
                parameters.contentsNo,
                parameters.volumeNo,
                parameters.scrapType,
                parameters.location,
                parameters.cfi,
                parameters.selectedType,
                if (parameters.scrapType == "BOOKMARK") parameters.selectedText else null,
                parameters.selectedText.takeIf {
                    listOf(
                        "HIGHLIGHT",
                        "MEMO"
                    ).contains(parameters.scrapType)
                },
                if (parameters.scrapType == "MEMO") parameters.memoText else null,
                parameters.progress,
                parameters.tocIndex,
                clientRequestDate = parameters.scrapDate,
                serviceType = parameters.serviceType.name,
            )
        ).toRequestBody("application/json; charset=utf-8".toMediaType())
    }

    /**
     * If bodyOrThrow throws, the mapper is never called.
     */
    override suspend fun addScrap(parameters: ViewerScrap) =
        viewerScrapInsertResultMapper.map(
            apiService.addViewerScrap(createSyncRequestBody(parameters)).bodyOrThrow()
        )

    /**
     * All scraps go in one request in list order, and duplicates are kept. An empty list still
     * sends a request with an empty array.
     */
    override suspend fun deleteScrap(parameters: List<ViewerScrap>) =
        parameters.map { ScrapDeleteRequestItem(it.scrapSequence, it.serviceType) }.let { items ->
            viewerScrapDeleteResultMapper.map(
                apiService.deleteViewerScrap(createDeleteRequestBody(items)).bodyOrThrow()
            )
        }

    @Keep
    data class ScrapDeleteRequest(
        val scrapSequenceServiceTypeList: List<ScrapDeleteRequestItem>,
        val clientRequestDate: Long
    )

    @Keep
    data class ScrapDeleteRequestItem(
        val scrapSequence: Long?,
        val serviceType: ServiceType,
    )
}
