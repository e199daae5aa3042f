/*
 * Clears the one-time preference repository in a single non-suspending call that returns nothing,
 * so it can run outside a coroutine.
 */
package com.naver.series.domain.viewer.newdot

import com.naver.series.data.repository.preference.OneTimePreferenceRepository
import javax.inject.Inject

/**
 * 신작 배지 캐시 데이터를 전체 초기화합니다
 */
class ResetOneTimePreferenceUseCase @Inject constructor(
    private val oneTimePreferenceRepository: OneTimePreferenceRepository
) {
    operator fun invoke(): Unit = oneTimePreferenceRepository.reset()
}
