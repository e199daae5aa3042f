/*
 * For the logged-in user, fills the legacy recent-read contents store from a mock source. It then
 * deletes that user's stored meta and calls the API's deleteLatestWithdraw with the user as a
 * one-element list. The steps run in order as suspend calls, and an exception in one skips the
 * ones after it.
 */
package com.naver.series.domain.usecase

import com.naver.series.auth.SLoginManager
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.domain.repository.recentread.LegacyRecentReadContentsPopulateMockRepository
import com.naver.series.domain.repository.user.UserMetaRepository
import javax.inject.Inject

class PopulateLegacyRecentReadContentsDBFromFullMockUseCase @Inject constructor(
    private val legacyRecentReadContentsPopulateMockRepository: LegacyRecentReadContentsPopulateMockRepository,
    private val sLoginManager: SLoginManager,
    private val userMetaRepo: UserMetaRepository,
    private val seriesApiService: SeriesApiService,
) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // With no logged-in user id, none of the three steps run and the use case returns Unit.
        val userId = sLoginManager.getUserId() ?: return
        legacyRecentReadContentsPopulateMockRepository.populateRecentReads(userId)
        userMetaRepo.deleteUserMeta(userId)
        seriesApiService.deleteLatestWithdraw(listOf(userId))
    }
}
