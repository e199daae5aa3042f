/*
 * Fetches the viewer setup for a content and volume number from the API and maps the response to
 * domain data. Every failure is rethrown as ViewerSetupException, so callers only handle that one
 * type.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.viewer.common.ViewerSetupResponseMapper
import com.naver.series.domain.model.viewer.ViewerSetupData
import com.naver.series.domain.model.viewer.ViewerSetupException
import com.naver.series.domain.repository.viewer.ViewerSetupRepository

class RemoteViewerSetupRepository(
    private val seriesApiService: SeriesApiService,
    private val viewerSetupResponseMapper: ViewerSetupResponseMapper
) : ViewerSetupRepository {
    override suspend fun fetchViewerSetup(
        contentsNo: Int,
        volumeNo: Int
    ): ViewerSetupData = try {
        val response = seriesApiService.getViewerSetup(contentsNo, volumeNo).bodyOrThrow()
        viewerSetupResponseMapper.map(contentsNo, volumeNo, response)
    } catch (e: SeriesApiException) {
        // API errors keep the server's error message as well as the original exception as the
        // cause.
        throw ViewerSetupException(e.apiError.message, e)
    } catch (e: Exception) {
        // 도메인 예외 타입 정의를 위한 래핑. 무조건 예외 상황이 발생한것이기 때문에 cause만 의미있음.
        throw ViewerSetupException(cause = e)
    }
}
