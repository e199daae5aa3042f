/*
 * Decides whether to offer the reward push-enable dialog. It returns false while the one-time
 * preference reports a pending dot, and otherwise returns true unless all three reward push
 * settings are on.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.notification.PushSettings
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import com.naver.series.domain.repository.push.PushSettingRepository
import javax.inject.Inject

class ShouldShowRewardPushEnableDialogUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository,
    private val pushSettingRepository: PushSettingRepository
) : UseCase<Unit, Boolean>() {

    override fun execute(parameters: Unit): Boolean {
        if (oneTimePreferenceRepository.hasPendingDot()) {
            return false
        }
        return !pushSettingRepository.pushSettings.areRewardPushSettingsEnabled()
    }

    private fun PushSettings.areRewardPushSettingsEnabled(): Boolean {
        // Each setting is nullable, so comparing with true treats null as disabled; for example,
        // balance and mission true with streak null gives false here, and the dialog is shown.
        return rewardCookiePieceBalancePush == true &&
            rewardCookiePieceMissionPush == true &&
            rewardCookiePieceStreakPush == true
    }
}
