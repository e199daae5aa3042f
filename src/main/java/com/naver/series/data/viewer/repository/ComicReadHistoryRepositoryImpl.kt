/*
 * Fetches where the reader last stopped in one volume of a work from the series API and converts
 * the response body into the domain model with the injected mapper; nothing is cached, and
 * anything bodyOrThrow throws reaches the caller.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.viewer.ViewerLastReadLocationMapper
import com.naver.series.domain.model.viewer.common.ViewerLastReadLocation
import com.naver.series.domain.repository.viewer.ComicReadHistoryRepository
import javax.inject.Inject

/**
 * 열람 데이터 Repository
 */
class ComicReadHistoryRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: ViewerLastReadLocationMapper
): ComicReadHistoryRepository {

    /** 마지막 열람 위치 조회 */
    override suspend fun getLastReadLocation(contentsNo: Int, volumeNo: Int): ViewerLastReadLocation {
        // The API call, body extraction and mapping run in sequence inside one suspend call, so
        // callers must invoke it from a coroutine.
        return mapper.map(
            seriesApiService.getViewerLastRead(
                contentsNo,
                volumeNo
            ).bodyOrThrow()
        )
    }

}
