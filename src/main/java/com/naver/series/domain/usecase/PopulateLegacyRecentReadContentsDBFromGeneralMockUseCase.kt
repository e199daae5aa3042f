/*
 * Runs the same three-step sequence as the full-mock variant for the logged-in user, except that
 * the first step calls clearMockRecentReads. The steps run in order as suspend calls, and an
 * exception in one skips the ones after it.
 */
package com.naver.series.domain.usecase

import com.naver.series.auth.SLoginManager
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.domain.repository.recentread.LegacyRecentReadContentsPopulateMockRepository
import com.naver.series.domain.repository.user.UserMetaRepository
import javax.inject.Inject

class PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase @Inject constructor(
    private val legacyRecentReadContentsPopulateMockRepository: LegacyRecentReadContentsPopulateMockRepository,
    private val sLoginManager: SLoginManager,
    private val userMetaRepo: UserMetaRepository,
    private val seriesApiService: SeriesApiService,

) : CoroutineUseCase<Unit, Unit>() {

    override suspend fun execute(parameters: Unit) {
        // With no logged-in user id, the use case returns early and none of the calls are made.
        val userId = sLoginManager.getUserId() ?: return
        // clearMockRecentReads fills the recent reads from the general mock file. The two calls
        // after it match the full-mock variant.
        legacyRecentReadContentsPopulateMockRepository.clearMockRecentReads(userId)
        // Runs only after the recent-read step has finished, so an exception there skips this call
        // and the API call.
        userMetaRepo.deleteUserMeta(userId)
        seriesApiService.deleteLatestWithdraw(listOf(userId))

    }
}
