/*
 * Loads the reward main page, and when all three reward push settings are true it returns a copy
 * with pushAgreement cleared; otherwise the page comes back as received.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.reward.RewardPage
import com.naver.series.domain.repository.push.PushSettingRepository
import com.naver.series.domain.repository.reward.RewardRepository
import javax.inject.Inject

/**
 * 리워드 페이지(메인) 진입 시 호출하는 UseCase
 *
 * 클라이언트의 푸시 설정이 모두 켜져 있으면 응답의 pushAgreement 를 null 로 정규화한다.
 */
class GetRewardPageUseCase @Inject constructor(
    private val rewardRepository: RewardRepository,
    private val pushSettingRepository: PushSettingRepository
) : CoroutineUseCase<Unit, RewardPage>() {

    override suspend fun execute(parameters: Unit): RewardPage {
        val rewardPage = rewardRepository.getRewardPage()
        if (hasAnyPushDisabled()) return rewardPage
        return rewardPage.copy(pushAgreement = null)
    }

    private fun hasAnyPushDisabled(): Boolean {
        val pushSettings = pushSettingRepository.pushSettings
        // A null setting counts as disabled because only an exact true passes each != true check;
        // for example, balance true, mission null and streak true gives true.
        return pushSettings.rewardCookiePieceBalancePush != true ||
                pushSettings.rewardCookiePieceMissionPush != true ||
                pushSettings.rewardCookiePieceStreakPush != true
    }
}
