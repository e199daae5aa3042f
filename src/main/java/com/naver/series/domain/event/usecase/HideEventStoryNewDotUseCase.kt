/*
 * Adds the given id to the one-time preference repository's recorded ids for
 * NewDotFeature.EVENT_STORY under the given service type; execute is not suspending and returns
 * nothing.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class HideEventStoryNewDotUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : UseCase<HideEventStoryNewDotUseCase.Params, Unit>() {

    data class Params(val serviceType: ServiceType, val id: String)

    override fun execute(parameters: Params) {
        with(parameters) {
            // The use case does not check whether the id was already recorded.
            oneTimePreferenceRepository.addRecordedId(NewDotFeature.EVENT_STORY, serviceType, id)
        }
    }
}
