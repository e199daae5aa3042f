/*
 * Pulls the signed-in user's rights contents from the server page by page, resuming from the
 * stored sync point. It waits for the login state to expose a user id and clears the local
 * updated-contents set. It then alternates a server request with saving the returned sync point
 * until the server reports no further page.
 */
package com.naver.series.domain.locker.rental

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.locker.RightContentsRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository
import com.naver.series.domain.model.login.LoginControl

class SyncRightContentsUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val rightContentsRepository: RightContentsRepository
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        // Suspends until the login state emits a non-null userId and takes only that first value,
        // so later login changes don't affect this run.
        val userId = loginRepository.state
            .mapNotNull { it.userId }
            .first()

        // 1. 로컬 DB 초기화.
        rightContentsRepository.clearUpdatedContentsSet()

        // 2. 기록된 싱크 포인트 조회.
        var syncPoint = rightContentsRepository.getRightContentsSyncPoint(userId)

        // 3. 첫 번째 서버 요청.
        var result = rightContentsRepository.syncRightContents(userId, syncPoint.lastSyncTime, syncPoint.lastSyncSequence)

        // Each pass saves the point from the latest response before fetching more, so an
        // interrupted run starts again after the last finished page.
        do {
            val hasNext = result.hasNext

            // 4. 새로운 싱크 포인트 기록.
            syncPoint = syncPoint.copy(lastSyncTime = result.lastSyncTime, lastSyncSequence = result.lastSyncSequence)
            rightContentsRepository.saveRightContentsSyncPoint(userId, syncPoint)

            // 5. 추가로 받을 데이터 있으면 서버 재요청.
            if (hasNext) {
                result = rightContentsRepository.syncRightContents(userId, syncPoint.lastSyncTime, syncPoint.lastSyncSequence)
            }

        } while (hasNext)
    }
}
