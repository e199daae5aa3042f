package com.naver.series.domain.reward

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.reward.RewardMissionViewerCloseRepository
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 쿠키조각 보상 미션(뷰어 종료형) UseCase.
 *
 *  1. 로그인 유저 ID 해석 (loginRepository.state.first())
 *  2. 유저 ID 가 있으면 마크 호출 (fetchAndCache)
 *  3. finally 에서 suppress 상태 해제
 */
class GetRewardMissionViewerCloseUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val repository: RewardMissionViewerCloseRepository
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        try {
            // first() takes one login state and stops collecting; if the flow ends empty it
            // throws, and finally still runs.
            val loginState = loginRepository.state.first()
            val userId = loginState.userId
            // With no user ID nothing is marked, but suppression is still released.
            if (userId != null) {
                repository.fetchAndCache(userId)
            }
        } finally {
            // 어떻게 끝났든 코루틴이 활성 상태이면 suppress 상태를 해제한다.
            if (coroutineContext.isActive) repository.setViewerCloseSuppressed(false)
        }
    }
}
