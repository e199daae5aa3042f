/*
 * Looks up one recent-read entry by user ID and content number through the repository and returns
 * its nullable RecentRead as is.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.recentread.RecentReadRepository
import com.naver.series.domain.model.recentread.RecentRead
import javax.inject.Inject

class GetRecentReadUseCase @Inject constructor(
    private val recentReadRepository: RecentReadRepository,
) : CoroutineUseCase<GetRecentReadUseCase.Parameters, RecentRead?>() {
    override suspend fun execute(parameters: Parameters): RecentRead? {
        return recentReadRepository.get(parameters.userID, parameters.contentsNo)
    }

    /**
     * Both values go straight into the lookup; nothing here checks for an empty userID or a zero
     * contentsNo.
     */
    data class Parameters(
        val userID: String,
        val contentsNo: Int,
    )
}
