/*
 * Runs the full mock population, then resets the logged-in user's meta and asks the server to
 * delete that user's recent-open list.
 */
package com.naver.series.domain.usecase

import com.naver.series.architecture.usecase.CoroutineUseCase
import com.naver.series.auth.SLoginManager
import com.naver.series.data.repository.user.UserMetaRepository
import com.naver.series.domain.repository.LegacyRecentOpenContentsPopulateMockRepository
import com.naver.series.repository.remote.LegacySeriesApiService
import javax.inject.Inject

class PopulateLegacyRecentOpenContentsDBFromFullMockUseCase @Inject constructor(
    legacyRecentOpenContentsPopulateMockRepository: LegacyRecentOpenContentsPopulateMockRepository,
    sLoginManager: SLoginManager,
    userMetaRepo: UserMetaRepository,
    seriesApiService: LegacySeriesApiService
) : CoroutineUseCase<Unit, Unit>() {

    private val mockRepository = legacyRecentOpenContentsPopulateMockRepository
    private val loginManager = sLoginManager
    private val userMetaRepository = userMetaRepo
    private val legacySeriesApiService = seriesApiService

    override suspend fun execute(parameters: Unit) {
        // With no logged-in user nothing runs, not even the mock population.
        val loginId = loginManager.getUserId() ?: return

        // Mock 만들기
        mockRepository.populateFullVersionMock()

        // UserMeta 초기화 후 서버의 최근 읽은 목록 삭제
        userMetaRepository.resetUserMeta(loginId)
        // The user ID goes in a one-element list; because this call comes after the reset, a throw
        // from resetUserMeta leaves the server list untouched.
        legacySeriesApiService.deleteContentsLatest(listOf(loginId))
    }
}
