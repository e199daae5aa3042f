/*
 * Hands the rewarded-advertisement repository's notice stream to callers, taking Unit as its
 * parameter. Collectors receive every notice emitted before a failure, and after one nothing more
 * arrives.
 */
package com.naver.series.domain.contents.home

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.domain.repository.contentshome.RewardedAdvertisementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import javax.inject.Inject

class ListenRewardedAdvertisementGuide @Inject constructor(
    private val rewardedAdvertisementRepository: RewardedAdvertisementRepository
) : UseCase<Unit, Flow<FreeBoxNotice>>() {

    override fun execute(parameters: Unit): Flow<FreeBoxNotice> {
        // Errors from the repository are swallowed; the flow simply completes.
        return rewardedAdvertisementRepository.listenNotice().catch { }
    }
}
