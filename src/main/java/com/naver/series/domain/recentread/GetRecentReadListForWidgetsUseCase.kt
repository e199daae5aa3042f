/*
 * Returns the first five recent-read entries for a user, starting at offset 0, through a
 * non-suspending repository call.
 */
package com.naver.series.domain.recentread

import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.repository.recentread.RecentReadWithoutSuspendRepository
import javax.inject.Inject

class GetRecentReadListForWidgetsUseCase @Inject constructor(
    private val repository: RecentReadWithoutSuspendRepository,
) {
    /**
     * Runs synchronously on the caller's thread, because neither this function nor the repository
     * call suspends.
     */
    fun getWidgetRecentReadList(userId: String): List<RecentRead> {
        return repository.fetchRecentReadsSync(
            userId = userId,
            offset = 0,
            limit = WIDGET_RECENT_READ_LIMIT,
        )
    }

    companion object {
        private const val WIDGET_RECENT_READ_LIMIT = 5
    }
}
