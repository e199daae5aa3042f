/*
 * Builds the notification state for one content's download by reading the current user's download
 * session and classifying its counts as ongoing, completed or incomplete. The user id is read from
 * the login state first, and the session is then looked up by user and content number. Only the
 * incomplete branch goes further: it fetches the failed download state within the session's
 * request id range, then that state's volume. A missing session, failed state or volume throws
 * IllegalStateException through error.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.DownloadFailureCause
import com.naver.series.domain.model.download.DownloadNotificationState
import com.naver.series.domain.model.download.DownloadNotificationState.CompletedState
import com.naver.series.domain.model.download.DownloadNotificationState.IncompleteState
import com.naver.series.domain.model.download.DownloadNotificationState.OnGoingState
import com.naver.series.domain.repository.download.DownloadSessionRepository
import com.naver.series.domain.repository.download.DownloadStateRepository
import com.naver.series.domain.repository.volume.DownloadVolumeRepository
import kotlinx.coroutines.flow.firstOrNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class GetDownloadNotificationStateUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val sessionRepository: DownloadSessionRepository,
    private val downloadStateRepository: DownloadStateRepository,
    private val downloadVolumeRepository: DownloadVolumeRepository
) : CoroutineUseCase<GetDownloadNotificationStateUseCase.Parameters, DownloadNotificationState>() {
    override suspend fun execute(parameters: Parameters): DownloadNotificationState {
        // If the login flow completes without emitting, or the state has no userId, the lookups
        // run with an empty id instead of failing.
        val userId = loginRepository.state.firstOrNull()?.userId ?: ""

        val session = sessionRepository.getDownloadSession(userId, parameters.contentsNo)
            ?: error("download session is not exists")

        // Unprocessed items are checked first. With total 10, succeed 6 and failure 2, the
        // processed count is 8, which is below 10, so the state is ongoing. With succeed 10 it is
        // completed. With succeed 7 and failure 3 it falls through to incomplete.
        return if (session.total > (session.succeed + session.failure)) {
            // OnGoingState: 아직 처리되지 않은 항목이 남아 있음
            OnGoingState(parameters.contentsNo, session.total, session.succeed)
        }
        else if (session.total == session.succeed) {
            // CompletedState: 전체 항목 성공
            CompletedState(parameters.contentsNo, session.total, session.succeed)
        }
        else {
            // IncompleteState: 모든 항목이 처리되었으나 실패 항목이 있음
            val downloadState = downloadStateRepository.getFailedDownloadState(
                userId = userId,
                contentsNo = parameters.contentsNo,
                startReqId = session.startReqId,
                endReqId = session.endReqId
            ) ?: error("failed download state is not exists")

            // DownloadVolume 추출
            val downloadVolume = downloadVolumeRepository.getDownloadVolume(
                userId = userId,
                contentsNo = parameters.contentsNo,
                volumeNo = downloadState.volumeNo
            ) ?: error("failed download volume is not exists")

            // A null failure cause is reported as UNDEFINED, and the session's request id range is
            // carried along with the counts.
            IncompleteState(
                contentsNo = parameters.contentsNo,
                total = session.total,
                succeed = session.succeed,
                failure = session.failure,
                sessionStartReqId = session.startReqId,
                sessionEndReqId = session.endReqId,
                failedDownloadVolume = downloadVolume,
                failureCause = downloadState.failureCause ?: DownloadFailureCause.UNDEFINED
            )
        }
    }

    /**
     * Identifies the content whose download session is read.
     */
    data class Parameters(
        val contentsNo: Int
    )
}
