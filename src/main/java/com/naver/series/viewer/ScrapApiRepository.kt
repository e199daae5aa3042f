/*
 * Turns viewer scrap entities into JSON request bodies with Gson and sends them through
 * ScrapApiService, either to sync one scrap or to delete several.
 */
package com.naver.series.viewer

import androidx.annotation.Keep
import com.google.gson.Gson
import com.naver.series.data.model.viewer.scrap.ViewerScrapSyncRequestBody
import com.naver.series.domain.model.ServiceType
import com.naver.series.data.model.database.scrap.ViewerScrapEntity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import sm.apiList
import y30.ScrapApiService

class ScrapApiRepository(
    private val apiService: ScrapApiService
) {
    /**
     * Location fills the first slot only for BOOKMARK and the second only for HIGHLIGHT or MEMO,
     * and user text is sent only for MEMO. Other types get null in all three, which Gson omits by
     * default.
     */
    private fun buildSyncBody(scrap: ViewerScrapEntity) = Gson().toJson(
        ViewerScrapSyncRequestBody(
            scrap.productNo,
            scrap.volumeNo,
            scrap.scrapType,
            scrap.scrapData,
            scrap.lastUpdateDate,
            scrap.createDate,
            scrap.location.takeIf { scrap.scrapType == "BOOKMARK" },
            scrap.location.takeIf { scrap.scrapType in listOf("HIGHLIGHT", "MEMO") },
            scrap.userScrapText.takeIf { scrap.scrapType == "MEMO" },
            scrap.pageIndex,
            scrap.totalPageCount,
            scrap.clientRequestDate,
            scrap.serviceType
        )
    ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    /**
     * The request date comes from the clock when the body is built, not from the entities.
     */
    private fun buildDeleteBody(list: List<ScrapDeleteRequestItem>) =
        Gson().toJson(
            ScrapDeleteRequest(
                scrapSequenceServiceTypeList = list,
                clientRequestDate = System.currentTimeMillis()
            )
        ).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    suspend fun syncScrap(scrap: ViewerScrapEntity) = apiService.syncScrap(buildSyncBody(scrap)).apiList()

    suspend fun deleteScraps(scraps: List<ViewerScrapEntity>) =
        apiService.deleteScraps(buildDeleteBody(scraps.map { ScrapDeleteRequestItem(it.scrapSequence, it.serviceType) }))

    @Keep
    data class ScrapDeleteRequest(
        val scrapSequenceServiceTypeList: List<ScrapDeleteRequestItem>,
        val clientRequestDate: Long
    )

    /**
     * scrapSequence is nullable, so an entity without one is sent with no sequence, because Gson
     * drops nulls.
     */
    @Keep
    data class ScrapDeleteRequestItem(
        val scrapSequence: Long?,
        val serviceType: ServiceType
    )
}
