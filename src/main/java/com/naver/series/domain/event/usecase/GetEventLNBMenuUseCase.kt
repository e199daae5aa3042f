/*
 * Fetches the event LNB menus for a service type, saves the ids of the returned menus under
 * EVENT_STORY for that service type, and returns the menus unchanged.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.event.EventLNBMenu
import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.domain.repository.event.EventLNBRepository
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

class GetEventLNBMenuUseCase @Inject constructor(
    private val eventLNBRepository: EventLNBRepository,
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : CoroutineUseCase<ServiceType, List<EventLNBMenu>>() {

    override suspend fun execute(parameters: ServiceType): List<EventLNBMenu> {
        return eventLNBRepository.getMenuList(parameters).also {
            // Menus with a null id are left out of the saved set, and duplicate ids collapse
            // through toSet.
            oneTimePreferenceRepository.saveIds(NewDotFeature.EVENT_STORY, parameters, it.mapNotNull { item -> item.id }.toSet())
        }
    }
}
