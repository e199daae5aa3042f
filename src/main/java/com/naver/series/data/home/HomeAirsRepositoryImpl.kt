/*
 * Sends a user's churn choice or destiny participation to the series API and maps the response
 * body into domain models. Both methods take the same path: call the service, unwrap the response
 * with bodyOrThrow, then map it. A SeriesApiException is rethrown as ServiceOperationError, which
 * keeps the original exception as its cause.
 */
package com.naver.series.data.home

import com.naver.series.core.exception.ServiceOperationError
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.home.ContentsChurnParticipateMapper
import com.naver.series.data.mapper.home.DestinyInfoMapper
import com.naver.series.domain.model.recommend.ContentsChurn
import com.naver.series.domain.repository.home.HomeAirsRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeAirsRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val destinyInfoMapper: DestinyInfoMapper,
    private val contentsChurnParticipateMapper: ContentsChurnParticipateMapper,
) : HomeAirsRepository {
    // API failures are reported as ServiceOperationError carrying the server message
    override suspend fun participateContentsChurn(selectType: ContentsChurn.SelectType, contentsNo: Int) = try {
            // selectType is sent by its enum constant name, so renaming a ContentsChurn.SelectType
            // constant changes the value the server receives.
            seriesApiService.participateContentsChurn(
                selectType = selectType.name,
                contentsNo = contentsNo
            ).bodyOrThrow().let(contentsChurnParticipateMapper::map)
    } catch (e: SeriesApiException) {
        // Only SeriesApiException is converted; any other exception from the call or the mapper
        // reaches the caller unchanged.
        throw ServiceOperationError(e.apiError.message, e)
    }

    /**
     * preferGenreType may be null and is handed to the service as is.
     */
    override suspend fun participateDestiny(preferGenreType: String?) = try {
        seriesApiService.participateDestiny(preferGenreType).bodyOrThrow().let(destinyInfoMapper::map)
    } catch (e: SeriesApiException) {
        // Same translation as in participateContentsChurn.
        throw ServiceOperationError(e.apiError.message, e)
    }
}
