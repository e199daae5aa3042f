/*
 * Checks whether a selected passage in the viewer may be extracted and reports the outcome as a
 * ViewerExtractResult instead of throwing. Length is checked locally first, then the repository
 * decides, and its exceptions are logged as warnings and mapped to error results.
 */
package com.naver.series.domain.viewer.usecase.novel

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.exception.ExtractionDeniedException
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ViewPosition
import com.naver.series.domain.model.viewer.ViewerExtractResult
import com.naver.series.domain.repository.viewer.ViewerExtractRepository
import javax.inject.Inject

class GetViewerExtractEnabledUseCase @Inject constructor(
    private val repository: ViewerExtractRepository,
    private val logger: Logger
) : CoroutineUseCase<GetViewerExtractEnabledUseCase.Params, ViewerExtractResult>() {

    data class Params(
        val serviceType: ServiceType,
        val contentsNo: Int,
        val volumeNo: Int,
        val viewPosition: ViewPosition,
        val text: String
    )

    override suspend fun execute(parameters: Params) = try {
        /**
         * A 301-character selection yields LimitExceededError(301, 300) without calling the
         * repository; exactly 300 characters passes.
         */
        if (parameters.text.length > EXTRACT_LIMIT) {
            ViewerExtractResult.LimitExceededError(parameters.text.length, EXTRACT_LIMIT)
        } else {
            // Refusal is signalled only by throwing, so a normal return means extraction is
            // allowed and Success follows with the text and the position's cfi.
            repository.assertViewerExtractEnabled(
                serviceType = parameters.serviceType,
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo,
                viewPosition = parameters.viewPosition,
                text = parameters.text
            )
            ViewerExtractResult.Success(parameters.text, parameters.viewPosition.cfi)
        }
    } catch (e: ExtractionDeniedException) {
        logger.logWarningException(e)
        ViewerExtractResult.ExtractionDeniedError(e.message)
    } catch (e: Exception) {
        logger.logWarningException(e)
        ViewerExtractResult.UndefinedError
    }


    companion object {
        private const val EXTRACT_LIMIT = 300
    }
}
