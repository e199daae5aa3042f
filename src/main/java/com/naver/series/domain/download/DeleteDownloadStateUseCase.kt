/*
 * Cancels the download state of a single volume described by a DownloadState, then calls the
 * inherited updateDownloadSession for that user and content. It needs no login lookup, because the
 * user id comes from the state itself.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import javax.inject.Inject

class DeleteDownloadStateUseCase @Inject constructor(
    private val downloadStateRepository: DownloadStateRepository,
    downloadSessionRepository: DownloadSessionRepository,
    logger: Logger
) : UpdateDownloadSessionUseCase<DeleteDownloadStateUseCase.Parameters, Unit>(
    downloadStateRepository,
    downloadSessionRepository,
    logger
) {
    data class Parameters(val downloadVolumeState: DownloadState)

    override suspend fun execute(parameters: Parameters) {
        downloadStateRepository.cancelDownloadState(
            parameters.downloadVolumeState.userId,
            parameters.downloadVolumeState.contentsNo,
            parameters.downloadVolumeState.volumeNo
        )
        /**
         * This call comes only after the cancel has finished; the volume number is not passed
         * here, only the user, the content and null.
         */
        updateDownloadSession(
            parameters.downloadVolumeState.userId,
            parameters.downloadVolumeState.contentsNo,
            null
        )
    }

}
