/*
 * Asks the series API to issue a download free pass for one volume of a work and maps the response
 * body into a ContentsDownloadMissionResult. Failures from the call or from bodyOrThrow reach the
 * caller unchanged.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.viewer.common.ContentsDownloadMissionResultMapper
import com.naver.series.domain.model.viewer.ContentsDownloadMissionResult
import com.naver.series.domain.repository.viewer.ContentsDownloadMissionRepository
import javax.inject.Inject

/**
 * 작품 다운로드 미션 리포지토리 구현체
 * @property seriesApiService 시리즈 API 서비스
 * @property contentsDownloadMissionResultMapper 작품 다운로드 미션 결과 매퍼
 */
class ContentsDownloadMissionRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val contentsDownloadMissionResultMapper: ContentsDownloadMissionResultMapper
) : ContentsDownloadMissionRepository {

    override suspend fun participateMission(
        contentsNo: Int,
        volumeNo: Int
    ): ContentsDownloadMissionResult {
        // The third argument is always the constant true here, and the body is unwrapped before
        // the mapper runs, so the mapper never sees a raw response.
        return contentsDownloadMissionResultMapper.map(
            seriesApiService.issueDownloadFreePass(
                contentsNo,
                volumeNo,
                true
            ).bodyOrThrow()
        )
    }
}
