/*
 * Synchronous use case that takes no input and only asks RewardMissionViewerCloseRepository to
 * reset its viewer-close state.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.reward.RewardMissionViewerCloseRepository
import javax.inject.Inject

class ConsumeRewardMissionViewerCloseUseCase @Inject constructor(
    private val repository: RewardMissionViewerCloseRepository
) : UseCase<Unit, Unit>() {

    override fun execute(parameters: Unit) {
        repository.resetViewerCloseState()
    }
}
