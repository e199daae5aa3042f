/*
 * Asks the server whether text at a given view position of a volume may be extracted. On success
 * the call returns nothing. A SeriesApiException with the one refusal code becomes
 * ExtractionDeniedException, and every other SeriesApiException is rethrown unchanged.
 */
package com.naver.series.data.viewer.repository

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.ExtractionDeniedException
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.viewer.common.ViewPositionMapper
import com.naver.series.data.model.network.viewer.ViewerExtractRequest
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ViewPosition
import com.naver.series.domain.repository.viewer.ViewerExtractRepository
import javax.inject.Inject

class ViewerExtractRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val deviceIDProvider: DeviceIdProvider,
    private val viewPositionMapper: ViewPositionMapper,
) : ViewerExtractRepository {
    /**
     * The response body is thrown away, so this method's only effect is whether bodyOrThrow
     * throws. Exceptions that are not SeriesApiException are not caught here and reach the caller
     * as they are.
     */
    override suspend fun assertViewerExtractEnabled(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int,
        viewPosition: ViewPosition,
        text: String
    ) {
        try {
            // The request body holds the mapped view position, the device id read at call time,
            // the text and the service type. Contents and volume numbers are passed to the service
            // as separate arguments.
            seriesApiService.postExtractAssets(
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                viewerExtractRequest = ViewerExtractRequest(
                    viewPosition = viewPositionMapper.map(viewPosition),
                    deviceId = deviceIDProvider.deviceId,
                    text = text,
                    serviceType = serviceType
                )
            ).bodyOrThrow()
        } catch (e: SeriesApiException) {
            // The server reports a refused extraction with this error code
            throw when (e.apiError.code) {
                // The exception's message is carried over, and any other code rethrows the
                // original exception with its api error intact.
                140001 -> ExtractionDeniedException(e.apiError.message)
                else -> e
            }
        }
    }

    companion object
}
