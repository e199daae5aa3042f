/*
 * Marks one download as failed and then clears the user's pending work in a fixed order inside
 * execute: store the FAILURE state, delete all of that user's download requests, then call the
 * inherited updateDownloadSession. A throw from any step skips the steps after it.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.domain.model.download.DownloadFailureCause
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import javax.inject.Inject

/**
 * 다운로드 요청에 대한 실패 상태를 업데이트 한다
 *
 * 실패 시 다음과 같은 프로세스로 동작
 * 1. 파일 다운로드 실패 상태로 업데이트
 * 2. 유저의 모든 다운로드 요청 삭제
 * 3. 다운로드 세션 업데이트
 */
class UpdateFailureDownloadStateUseCase @Inject constructor(
    private val drmDownloadStateRepository: DownloadStateRepository,
    private val downloadRequestRepository: DownloadRequestRepository,
    downloadSessionRepository: DownloadSessionRepository,
    logger: Logger
) : UpdateDownloadSessionUseCase<UpdateFailureDownloadStateUseCase.Parameters, Unit>(drmDownloadStateRepository, downloadSessionRepository, logger) {

    override suspend fun execute(parameters: Parameters) {
        // The stored state is a copy of the given one with only status, cause and message
        // replaced, so userId and contentsNo stay as they were.
        drmDownloadStateRepository.insertDownloadState(
            parameters.downloadState.copy(
                status = DownloadStatus.FAILURE,
                failureCause = parameters.cause,

                failureMessage = parameters.message
            )
        )
        // Deletion is by user, not by content, so requests for the same user's other contents are
        // removed too.
        downloadRequestRepository.deleteDownloadRequestsByUser(
            parameters.downloadState.userId
        )
        // Runs only after the deletion, with null as its third argument.
        updateDownloadSession(
            parameters.downloadState.userId,
            parameters.downloadState.contentsNo,
            null
        )
    }

    data class Parameters(
        val downloadState: DownloadState,
        val cause: DownloadFailureCause,
        val message: String?
    )

}
