/*
 * Loads up to the given number of recent reads stored locally for the signed-in user. Without a
 * user ID it returns an empty list and never calls the repository, and a null repository result
 * also becomes an empty list.
 */
package com.naver.series.locker.recentread.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.recentread.RecentReadRepository
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.login.SeriesLoginManager
import javax.inject.Inject

class GetLocalRecentReadContentsUseCase @Inject constructor(
    private val repository: RecentReadRepository,
    private val seriesLoginManager: SeriesLoginManager
) : CoroutineUseCase<Int, List<RecentRead>>() {

    override suspend fun execute(parameters: Int): List<RecentRead> = loadLocalRecentReads(parameters)

    private suspend fun loadLocalRecentReads(limit: Int): List<RecentRead> {
        val userId = seriesLoginManager.getUserId() ?: return emptyList()
        return repository.getLocalRecentReadList(userID = userId, limit = limit) ?: emptyList()
    }
}
