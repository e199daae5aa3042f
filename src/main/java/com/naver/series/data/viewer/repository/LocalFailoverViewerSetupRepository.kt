/*
 * Fetches viewer setup data for one contents/volume pair from the API first and falls back to the
 * locally stored copy only when the call fails with an exception other than an API error or a
 * cancellation. The API response and the stored entity go through separate mappers that both
 * produce the same domain model, so callers cannot tell which source answered.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.database.viewer.ViewerSetupModelDao
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.viewer.common.ViewerSetupEntityMapper
import com.naver.series.data.mapper.viewer.common.ViewerSetupResponseMapper
import com.naver.series.domain.model.viewer.ViewerSetupData
import com.naver.series.domain.repository.viewer.ViewerSetupRepository

import java.util.concurrent.CancellationException

import javax.inject.Singleton

import timber.log.Timber
import javax.inject.Inject

/**
 * 리모트(네트워크) 데이터의 조회가 우선이며
 * 네트워크 데이터 조회에 실패시 로컬에 저장된 데이터로 표시한다.
 * */
@Singleton
class LocalFailoverViewerSetupRepository
@Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val viewerSetupModelDao: ViewerSetupModelDao,
    private val viewerSetupResponseMapper: ViewerSetupResponseMapper,
    private val viewerSetupEntityMapper: ViewerSetupEntityMapper,
) : ViewerSetupRepository {
    override suspend fun fetchViewerSetup(
        contentsNo: Int,
        volumeNo: Int,
    ): ViewerSetupData {
        // The catch order matters: the two rethrowing clauses must come before the general
        // Exception clause, or API errors and cancellation would fall into the local fallback.
        return try {
            val remoteData = seriesApiService.getViewerSetup(contentsNo, volumeNo).bodyOrThrow()
            // The mapper takes contentsNo and volumeNo along with the response body.
            viewerSetupResponseMapper.map(contentsNo, volumeNo, remoteData)
        } catch (e: SeriesApiException) {
            throw e
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Remote 데이터에 접근할 수 없다면 Local Database 에서 가져오도록 한다.
            Timber.w(e, "뷰어 설정 API 네트워크 오류. 로컬 DB 로 failover 한다. contentsNo=$contentsNo, volumeNo=$volumeNo")
            val viewerSetupEntity = viewerSetupModelDao.get(contentsNo, volumeNo)
            // If no row is stored, the IllegalStateException keeps the network error as its cause,
            // so the caller still sees why the remote fetch failed.
            viewerSetupEntity?.let { viewerSetupEntityMapper.map(it) } ?: throw IllegalStateException("ViewerSetup is null", e)
        }
    }
}
