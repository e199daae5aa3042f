/*
 * Checks whether a passage of viewer text may be extracted and, if it may, returns the text
 * together with the contents' short URLs. Text longer than MAX_LENGTH is rejected before the
 * repository is called at all. Otherwise the repository assertion must pass before the short URLs
 * are fetched. Any Exception from either call becomes a ViewerExtractResult instead of
 * propagating.
 */
package com.naver.series.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.model.viewer.extract.ExtractionDeniedException
import com.naver.series.data.repository.viewer.ViewerExtractRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.viewer.ContentsShortUrls
import com.naver.series.domain.model.viewer.ViewPosition
import com.naver.series.extension.TAG
import com.naver.series.viewer.usecase.model.ViewerExtractResult
import timber.log.Timber
import javax.inject.Inject

class GetViewerExtractEnabledUseCase @Inject constructor(
    private val viewerExtractRepository: ViewerExtractRepository,
) : CoroutineUseCase<GetViewerExtractEnabledUseCase.Params, ViewerExtractResult>() {
    companion object {
        /**
         * The limit is compared with String.length, so it counts UTF-16 code units, not visible
         * characters.
         */
        private const val MAX_LENGTH = 300
    }

    data class Params(
        val serviceType: ServiceType,
        val contentsNo: Int,
        val volumeNo: Int,
        val viewPosition: ViewPosition,
        val text: String,
    )

    override suspend fun execute(parameters: Params): ViewerExtractResult {
        /**
         * Exactly 300 still passes; 301 returns LimitExceededError(301, 300) without touching the
         * repository.
         */
        if (parameters.text.length > MAX_LENGTH) {
            return ViewerExtractResult.LimitExceededError(
                textLength = parameters.text.length,
                lengthLimit = MAX_LENGTH
            )
        }
        return try {
            viewerExtractRepository.apply {
                // Only whether this call throws matters; its return value is not used.
                assertViewerExtractEnabled(
                    serviceType = parameters.serviceType,
                    contentsNo = parameters.contentsNo,
                    volumeNo = parameters.volumeNo,
                    viewPosition = parameters.viewPosition,
                    text = parameters.text
                )
            }
            // Reached only when the assertion did not throw.
            val shortUrls: ContentsShortUrls = viewerExtractRepository.getShortUrls(parameters.contentsNo)
            ViewerExtractResult.Success(text = parameters.text, shortUrls)
        } catch (e: ExtractionDeniedException) {
            Timber.tag(TAG).e(e)
            ViewerExtractResult.ExtractionDeniedError(message = e.message)
        } catch (e: Exception) {
            // Any other failure, including one from getShortUrls, is logged and reduced to
            // UndefinedError with no detail.
            Timber.tag(TAG).e(e)
            ViewerExtractResult.UndefinedError
        }
    }
}
