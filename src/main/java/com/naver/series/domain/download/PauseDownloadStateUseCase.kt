/*
 * Given a request id, this suspending use case runs the download-state repository lookup for that
 * request and returns `Unit`, so the looked-up value is not passed on.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.download.DownloadStateRepository
import javax.inject.Inject

class PauseDownloadStateUseCase @Inject constructor(
    private val downloadStateRepository: DownloadStateRepository
) : CoroutineUseCase<PauseDownloadStateUseCase.Parameters, Unit>() {

    data class Parameters(val requestId: Long)

    override suspend fun execute(parameters: Parameters) {
        downloadStateRepository.getDownloadStateByRequest(parameters.requestId)
    }

}
