/*
 * Reads the set of event ids saved under EVENT_STORY for the given service type, the same key
 * GetEventLNBMenuUseCase writes after each menu fetch.
 */
package com.naver.series.domain.event.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.preference.NewDotFeature
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

/**
 * 이벤트 > New 표시를 숨길 이벤트 ID 조회
 */
class GetEventStoryHiddenNewDotsUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) : UseCase<ServiceType, Set<String>>() {

    /**
     * execute is a plain function, and the repository's set is returned without change.
     */
    override fun execute(parameters: ServiceType): Set<String> {
        return oneTimePreferenceRepository.getIds(NewDotFeature.EVENT_STORY, parameters)
    }
}
