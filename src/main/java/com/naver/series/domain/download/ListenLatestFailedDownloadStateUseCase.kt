/*
 * Streams the failed download state of one content item for whichever user is logged in. Each user
 * id from the login state triggers a lookup of that user's latest request id, then a subscription
 * to failed sessions tied to it; a newer user id cancels the running subscription. Null sessions
 * are dropped, and a session is skipped when its start request id equals the previous one's. Each
 * session that remains is turned into a failed state by the state repository.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.download.DownloadSession
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.download.DownloadRequestRepository
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenLatestFailedDownloadStateUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRequestRepository: DownloadRequestRepository,
    private val downloadSessionRepository: DownloadSessionRepository,
    private val downloadStateRepository: DownloadStateRepository,
    private val logger: Logger
) : UseCase<ListenLatestFailedDownloadStateUseCase.Parameters, Flow<DownloadState>>() {

    /**
     * The content number is shared by all three repository calls in execute.
     */
    data class Parameters(
        val contentsNo: Int
    )

    override fun execute(parameters: Parameters): Flow<DownloadState> {
        /**
         * Login states without a user id emit nothing, so the flow stays silent until a user id
         * appears.
         */
        return loginRepository.state
            .mapNotNull { loginState ->
                loginState.userId
            }
            .transformLatest { userId ->
                // A missing request id falls back to 0
                val latestRequestId = downloadRequestRepository.getLatestDownloadRequestId(userId, parameters.contentsNo) ?: 0L
                // transformLatest cancels this block and its session listener as soon as the login
                // state yields another user id.
                logger.info("[DOWNLOAD] getLatestDownloadRequestId = $latestRequestId")
                // The listener is keyed by the request id found above, or 0 when none was found.
                emitAll(downloadSessionRepository.listenFailureDownloadSessionAfter(userId, parameters.contentsNo, latestRequestId))
            }
            // No failed session yet: nothing to report.
            .filterNotNull()
            .distinctUntilChanged { old, session ->
                isSameSession(old, session)
            }
            .mapNotNull { session ->
                downloadStateRepository.getFailedDownloadState(session.userId, parameters.contentsNo, session.startReqId, session.endReqId)
            }
    }

    /**
     * Only startReqId is compared: start 5 with end 7, then start 5 with end 9, counts as the same
     * session, so the second is skipped.
     */
    private fun isSameSession(old: DownloadSession, session: DownloadSession) =
        old.startReqId == session.startReqId
}
