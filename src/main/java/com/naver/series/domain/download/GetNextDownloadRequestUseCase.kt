/*
 * Picks the signed-in user's next download request: after one read of the login state, it runs the
 * repository's per-user delete, then fetches the first-priority request and keeps it only if its
 * volume state list is non-empty.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.download.DownloadRequest
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.download.DownloadRequestRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 다음 다운로드 실행을 위한 유즈케이스
 */
class GetNextDownloadRequestUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val downloadRequestRepository: DownloadRequestRepository,
) : CoroutineUseCase<Unit, DownloadRequest?>() {
    override suspend fun execute(parameters: Unit): DownloadRequest? {
        val loginState = loginRepository.state.first()
        // With no user id this throws, so neither repository call runs.
        val userId = loginState.userId ?: throw IllegalStateException("UserId is null")
        downloadRequestRepository.deleteDownloadRequestsByUser(userId)

        // 다운로드할 권이 남아 있는 요청만 반환합니다.
        return downloadRequestRepository.getFirstPriorityDownloadRequest(userId)?.takeIf {
            // An empty list maps to null, the same result as when no request exists.
            it.downloadVolumeStateList.isNotEmpty()
        }
    }
}
