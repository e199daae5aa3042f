/*
 * Exposes the repository's badge flag for one feature as a state flow, so callers can read the
 * current value at once and collect each later change.
 */
package com.naver.series.domain.viewer.newdot

import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import com.naver.series.domain.model.preference.NewDotFeature
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/**
 * 신작기능 배지 플래그 데이터 스트림을 구독합니다
 */
class ListenShowingNewDotUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) {

    operator fun invoke(feature: NewDotFeature): StateFlow<Boolean> =
        oneTimePreferenceRepository.listenShowingNewDot(feature)

}
