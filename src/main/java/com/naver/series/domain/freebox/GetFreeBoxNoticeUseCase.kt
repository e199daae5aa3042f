/*
 * Chooses the notice source from a free-box tab type string: the hourly-free tab calls
 * receiveHourlyFreeReward on one repository, and the advertisement-reward tab reads a notice
 * stream from another.
 */
package com.naver.series.domain.freebox

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.domain.repository.contentshome.RewardedAdvertisementRepository
import com.naver.series.domain.repository.freebox.HourlyFreeRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class GetFreeBoxNoticeUseCase @Inject constructor(
    private val hourlyFreeRepository: HourlyFreeRepository,
    private val rewardedAdvertisementRepository: RewardedAdvertisementRepository
) : CoroutineUseCase<String, FreeBoxNotice>() {

    override suspend fun execute(parameters: String): FreeBoxNotice {
        return when (parameters) {
            "FREE_BOX_HOURLY_FREE" -> {
                hourlyFreeRepository.receiveHourlyFreeReward()
            }
            "FREE_BOX_ADVERTISEMENT_REWARD" -> {
                // first() suspends until the notice flow emits once, then stops collecting and
                // returns that value.
                rewardedAdvertisementRepository.listenNotice().first()
            }
            else -> {
                // Any other type string fails the call with IllegalArgumentException.
                throw IllegalArgumentException("무료박스 탭 타입 에러")
            }
        }
    }

}
