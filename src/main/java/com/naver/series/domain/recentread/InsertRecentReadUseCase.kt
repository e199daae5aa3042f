/*
 * Stores a batch of recent-read entries by handing the whole list to the repository's insert,
 * together with a fixed value of 1000.
 */
package com.naver.series.domain.recentread

import com.naver.series.data.repository.recentread.RecentReadRepository
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Inject

class InsertRecentReadUseCase @Inject constructor(
    private val repository: RecentReadRepository,
) {
    suspend operator fun invoke(list: List<RecentRead>) {
        repository.insert(list, 1000)
    }
}
