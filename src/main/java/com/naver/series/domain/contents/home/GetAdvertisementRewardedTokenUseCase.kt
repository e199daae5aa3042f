/*
 * Asks the rewarded advertisement repository for a token string for one ad, keyed by the ad's
 * unique key together with a content number and a volume number.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.contentshome.RewardedAdvertisementRepository
import javax.inject.Inject

class GetAdvertisementRewardedTokenUseCase @Inject constructor(
    private val rewardedAdvertisementRepository: RewardedAdvertisementRepository
) : CoroutineUseCase<GetAdvertisementRewardedTokenUseCase.Parameters, String>() {

    override suspend fun execute(parameters: Parameters): String {
        return rewardedAdvertisementRepository.getAdvertisementRewardToken(
            parameters.uniqueAdKey,
            parameters.contentNo,
            parameters.volumeNo
        )
    }

    /**
     * These fields are passed to the repository by position in the order uniqueAdKey, contentNo,
     * volumeNo. If you reorder or add fields, update the call in execute as well.
     */
    data class Parameters(
        val uniqueAdKey: String,
        val contentNo: Int,
        val volumeNo: Int
    )
}
