/*
 * Records that the reward push-enable prompt has been shown through
 * OneTimePreferenceRepository.setOneTimeShown; it takes no input and only ever writes true.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class SetRewardPushEnableShownUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : UseCase<Unit, Unit>() {

    override fun execute(parameters: Unit) {
        oneTimePreferenceRepository.setOneTimeShown(true)
    }
}
