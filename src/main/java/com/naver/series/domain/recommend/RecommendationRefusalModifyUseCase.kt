package com.naver.series.domain.recommend

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.recommend.RecommendFeedRepository
import kotlinx.coroutines.flow.first
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 추천 거부 설정 변경 UseCase
 *
 * 이 UseCase는 추천 시스템에서 사용자의 거부 설정을 변경합니다.
 * 주어진 매개변수에 따라 특정 추천 항목에 대한 사용자의 거부 여부를 업데이트합니다.
 */
class RecommendationRefusalModifyUseCase @Inject constructor(
    private val repository: RecommendFeedRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : CoroutineUseCase<Pair<Int, Boolean>, Unit>() {

    /**
     * 추천 거부 설정 변경
     *
     * 사용자의 추천 거부 설정을 업데이트합니다.
     */
    override suspend fun execute(parameters: Pair<Int, Boolean>) {
        // 로그인 상태 조회
        val loginState = loginRepository.state.first()
        val actualUserId = checkNotNull(loginState.userId)

        val (refuseRecommendFeedContentSeqNo, refuseRecommendFeedContent) = parameters
        repository.updateRefusalRecommendation(
            actualUserId,
            refuseRecommendFeedContentSeqNo,
            refuseRecommendFeedContent
        )
    }
}
