/*
 * Saves an incoming download state and, for some statuses, refreshes the session totals over the
 * session's existing request range.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import javax.inject.Inject

/**
 * 전달받은 [DownloadState]를 저장하고, 상태가 COMPLETE 또는 PENDING 이면 다운로드 세션을 갱신한다.
 * COMPLETE 이면 해당 사용자의 다운로드 요청도 삭제한다.
 *
 */
class UpdateDownloadStateUseCase @Inject constructor(
    private val drmDownloadStateRepository: DownloadStateRepository,
    private val downloadRequestRepository: DownloadRequestRepository,
    downloadSessionRepository: DownloadSessionRepository,
    logger: Logger
) : UpdateDownloadSessionUseCase<DownloadState, Unit>(
    drmDownloadStateRepository,
    downloadSessionRepository,
    logger
) {
    override suspend fun execute(drmDownloadState: DownloadState) {

        drmDownloadStateRepository.updateDownloadState(drmDownloadState)

        // Only PENDING and COMPLETE trigger a session refresh; any other status, FAILURE included,
        // is stored without recounting.
        when(drmDownloadState.status) {
            DownloadStatus.PENDING -> {
                // Passing null counts up to the session's current endReqId instead of extending
                // it.
                updateDownloadSession(drmDownloadState.userId, drmDownloadState.contentsNo, null)
            }
            DownloadStatus.COMPLETE -> {
                updateDownloadSession(drmDownloadState.userId, drmDownloadState.contentsNo, null)
                // Runs after the recount and removes download requests through a repository call
                // keyed only by the user id.
                downloadRequestRepository.deleteDownloadRequestsByUser(drmDownloadState.userId)
            }
            else -> {
            }
        }
    }
}
