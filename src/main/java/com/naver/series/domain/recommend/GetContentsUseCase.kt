/*
 * Resolves a list of integer ids into Contents through the recent-read repository, and skips the
 * repository entirely when the list is empty.
 */
package com.naver.series.domain.recommend

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.repository.recentread.RecentReadRepository
import javax.inject.Inject

class GetContentsUseCase @Inject constructor(
    private val recentReadRepository: RecentReadRepository
) : CoroutineUseCase<List<Int>, List<Contents>>() {
    override suspend fun execute(parameters: List<Int>): List<Contents> {
        return if (parameters.isNotEmpty()) {
            // Passes true as the second argument and keeps only the result's contentsList.
            recentReadRepository.getContentsList(parameters, true).contentsList
        } else {
            emptyList()
        }
    }
}
