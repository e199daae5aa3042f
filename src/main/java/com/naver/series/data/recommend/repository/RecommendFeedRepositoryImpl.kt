/*
 * Implements the recommendation feed repository. It calls two remote API services, maps their
 * responses into domain models and keeps a local table of refused contents. Feed and ranking reads
 * let request and bodyOrThrow failures reach the caller. The view-time and refusal updates catch
 * and log every exception instead. Locally stored refusals are pushed in batches by
 * moveRefusalRecommendations, and each batch leaves the table only after the bulk request
 * succeeds.
 */
package com.naver.series.data.recommend.repository

import com.google.gson.Gson
import com.naver.series.core.database.recommend.RecommendFilterDao
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.recommend.RecommendFeedItemMapper
import com.naver.series.data.mapper.recommend.RecommendFeedMapper
import com.naver.series.data.model.database.recommend.RecommendFilterEntity
import com.naver.series.data.model.network.recommend.AirsCrmViewTimeRequest
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.RecommendFeed
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.model.reward.MlCrmType
import com.naver.series.domain.repository.recommend.RecommendFeedRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class RecommendFeedRepositoryImpl @Inject constructor(
    private val legacySeriesApiService: LegacySeriesApiService,
    private val apiService: SeriesApiService,
    private val recommendFilterDao: RecommendFilterDao,
    private val recommendFeedMapper: RecommendFeedMapper,
    private val recommendFeedItemMapper: RecommendFeedItemMapper,
) : RecommendFeedRepository {

    /**
     * Each call returns a new random UUID string. Both generators are handed to the mappers as
     * functions rather than as single values.
     */
    private fun newFeedSessionId(): String {
        return UUID.randomUUID().toString()
    }

    private fun newItemSessionId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Errors are logged and swallowed, so a failed view-time report never reaches the caller.
     */
    override suspend fun updateCrmBottomSheetViewTime(time: Long, mlCrmType: MlCrmType) {
        try {
            val body = AirsCrmViewTimeRequest(time, mlCrmType.name)
            apiService.postHomeAfter(body).bodyOrThrow()
        } catch (e: Exception) {
            Timber.e(e, "updateCrmBottomSheetViewTime failed")
        }
    }

    /**
     * The local filter row is deleted only after the server call and bodyOrThrow succeed. On any
     * exception the row stays and the caller sees no failure.
     */
    override suspend fun updateRefusalRecommendation(userId: String, contentsNo: Int, refuse: Boolean) {
        try {
            apiService.postContentsHome(contentsNo, refuse).bodyOrThrow()
            recommendFilterDao.delete(RecommendFilterEntity(userId, contentsNo))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override suspend fun getRecommendRankingComponents(
        serviceType: ServiceType,
        rankingTypeList: List<String>,
    ): List<RecommendFeedItem.RankingContentsList> {
        // Results the mapper returns as null or as another subtype are dropped by the safe cast,
        // so the list can be shorter than the response.
        return apiService.getHomeComponents(serviceType.name, rankingTypeList).bodyOrThrow().mapNotNull { responseItem ->
            recommendFeedItemMapper.toFeedItem(
                responseItem,
                ::newItemSessionId,
            ) as? RecommendFeedItem.RankingContentsList
        }
    }

    /**
     * Failures from getHome or bodyOrThrow propagate to the caller.
     */
    override suspend fun getRecommendFeed(serviceType: String): RecommendFeed {
        return recommendFeedMapper.map(
            legacySeriesApiService.getHome(serviceType).bodyOrThrow()
        ) { newFeedSessionId() }
    }

    /**
     * 로컬에 저장된 추천 거부 작품을 서버로 일괄 전송하고, 남아 있는 거부 작품 개수를 반환한다.
     */
    suspend fun moveRefusalRecommendations(userId: String, size: Int): Int {
        try {
            // The rows read here are exactly the ones sent and, on success, deleted. Rows added
            // after this read stay stored for a later call.
            val movedList = recommendFilterDao.getList(userId, size)
            Timber.d("recommendations refusal : ${movedList.size}")
            if (movedList.isNotEmpty()) {
                val api = movedList.map { it.contentsNo }
                // The body is one JSON object whose single key holds the numbers; contents 3 and 7
                // give {"contentsNoList":[3,7]}.
                val map = mapOf("contentsNoList" to api)
                val jsonBody = Gson().toJson(map)
                val body = jsonBody.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                val res = apiService.hideContentsBulk(body)
                when (res.isSuccessful) {
                    true -> {
                        Timber.d("API home/exclude/bulk success")
                        recommendFilterDao.deleteSet(movedList)
                    }
                    // A non-success response leaves the batch stored, so a later call sends it
                    // again.
                    false -> { }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        // This runs outside the try, so the count is read even after an exception.
        return recommendFilterDao.getCount(userId)
    }
}
