/*
 * Re-queues one failed volume for the signed-in user. It reads the volume's stored state, resets
 * it to PENDING with no failure message, and inserts it as a new download request. It then makes
 * sure a session covers that request, and the inherited updateDownloadSession recounts the totals.
 * The new request id ties together the request, the session range and the final lookup. The order
 * matters because the recount reads states up to that id.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.domain.model.download.DownloadStatus
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 실패한 권을 시도한다.
 * 이때 [downloadStateRepository]의 DRM 다운로드 상태를 PENDING 으로 바꾸고 다시 삽입한다.
 *
 */
class RetryFailedDownloadVolumeUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadSessionRepository: DownloadSessionRepository,
    private val downloadStateRepository: DownloadStateRepository,
    private val downloadRequestRepository: DownloadRequestRepository,
    logger: Logger
) : UpdateDownloadSessionUseCase<RetryFailedDownloadVolumeUseCase.Parameters, DownloadRequest?>(
    downloadStateRepository,
    downloadSessionRepository,
    logger
) {

    /**
     * Identifies the volume to retry; registerTime is passed unchanged to the inserted request.
     */
    data class Parameters(
        val contentsNo: Int,
        val volumeNo: Int,
        val registerTime: Long
    )

    override suspend fun execute(parameters: Parameters): DownloadRequest? {

        /**
         * Suspends until the login state emits a non-null user id, then uses only that first
         * value.
         */
        val userId = loginRepository
            .state
            .mapNotNull { it.userId }
            .first()

        // 실패한 권의 상태 조회
        // - 있다면, 상태를 PENDING 으로 변경
        // - 없다면, 생성할 필요가 없으므로 중단
        val failedVolumeNoStates = downloadStateRepository
            .getDownloadState(
                userId = userId,
                contentsNo = parameters.contentsNo,
                volumeNo = parameters.volumeNo
            )
            ?.copy(status = DownloadStatus.PENDING, failureMessage = null) ?: return null

        // 실패한 권 상태 업데이트
        val updateReqId = downloadRequestRepository.insertDownloadRequest(
            userId = userId,
            contentsNo = parameters.contentsNo,
            downloadVolumeList = listOf(failedVolumeNoStates),
            registerTime = parameters.registerTime
        )

        // 실패한 권 상태 업데이트 이후 다운로드 세션 재생성
        val drmDownloadSession = downloadSessionRepository.getDownloadSession(

            userId = userId,
            contentsNo = parameters.contentsNo
        )

        /**
         * With no session, or one whose hasRemainingResults is false, a fresh session starting and
         * ending at the new request id is saved, so the recount covers only this request;
         * otherwise the existing startReqId is kept and endReqId is replaced by updateReqId.
         */
        if (drmDownloadSession == null || !drmDownloadSession.hasRemainingResults) {
            val newDrmDownloadSession = DownloadSession(
                userId = userId,
                contentsNo = parameters.contentsNo,
                startReqId = updateReqId,
                endReqId = updateReqId,
                total = 0
            )
            downloadSessionRepository.saveDownloadSession(newDrmDownloadSession)
        }

        // 실패한 권 상태 업데이트 이후 세션 업데이트
        updateDownloadSession(
            userId = userId,
            contentsNo = parameters.contentsNo,
            updateReqId = updateReqId
        )

        /**
         * Returns whatever the repository reports as pending for the new request id, which can be
         * null.
         */
        return downloadRequestRepository.getPendingDownloadRequest(updateReqId)
    }

}
