/*
 * Stores whether the viewer-close reward prompt is suppressed by handing the Boolean parameter
 * straight to RewardMissionViewerCloseRepository.setViewerCloseSuppressed, so both true and false
 * are written through.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.reward.RewardMissionViewerCloseRepository
import javax.inject.Inject

class SetRewardMissionViewerCloseSuppressedUseCase @Inject constructor(
    private val repository: RewardMissionViewerCloseRepository
) : UseCase<Boolean, Unit>() {

    override fun execute(parameters: Boolean) {
        repository.setViewerCloseSuppressed(parameters)
    }
}
