/*
 * Queues a retry of a failed download for one content item and the signed-in user, then returns
 * that retry request if it is still pending. It waits for a user id from the login state and
 * inserts a retry request covering the given request id range. Next it makes sure a session with
 * remaining results exists for the user and content. It then hands the new request id to the
 * inherited updateDownloadSession.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class RetryFailedDownloadSessionUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadSessionRepository: DownloadSessionRepository,
    private val downloadRequestRepository: DownloadRequestRepository,
    downloadStateRepository: DownloadStateRepository,
    logger: Logger,
) : UpdateDownloadSessionUseCase<RetryFailedDownloadSessionUseCase.Parameters, DownloadRequest?>(
    downloadStateRepository, downloadSessionRepository, logger
) {
    data class Parameters(
        val contentsNo: Int,
        val startReqId: Long,
        val endReqId: Long,
        val registerTime: Long
    )

    override suspend fun execute(parameters: Parameters): DownloadRequest? {
        /**
         * first() suspends until a login state with a non-null userId arrives; states without a
         * user are skipped.
         */
        val nvmUserId = loginRepository.state
            .mapNotNull { it.userId }
            .first()
        val contentsNo = parameters.contentsNo
        val requestId = downloadRequestRepository.insertRetryDownloadRequest(
            nvmUserId,
            contentsNo,
            parameters.startReqId,
            parameters.endReqId,
            parameters.registerTime
        )

        /**
         * An existing session is kept only while hasRemainingResults is true; a missing or
         * exhausted session is replaced by one that uses the new request id in both id slots and 0
         * last.
         */
        downloadSessionRepository.getDownloadSession(nvmUserId, contentsNo)
            ?.takeIf { it.hasRemainingResults }
            ?: run {
                downloadSessionRepository.saveDownloadSession(
                    DownloadSession(
                        nvmUserId,
                        contentsNo,
                        requestId,
                        requestId,
                        0
                    )
                )
            }

        /**
         * Runs after the session is saved, so the update works on the session just ensured.
         */
        updateDownloadSession(nvmUserId, contentsNo, requestId)

        /**
         * The result is nullable, so callers must handle no pending request being found for the
         * new id.
         */
        return downloadRequestRepository.getPendingDownloadRequest(requestId)
    }
}
