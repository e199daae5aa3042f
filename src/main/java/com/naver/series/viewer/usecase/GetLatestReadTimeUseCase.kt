/*
 * Gives the latest read time for one user and content as a Flow taken straight from the read
 * history repository, with no dispatcher passed to the base use case, unlike the use cases above.
 */
package com.naver.series.viewer.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.viewer.ViewerReadHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLatestReadTimeUseCase @Inject constructor(
    private val viewerReadHistoryRepository: ViewerReadHistoryRepository
) : UseCase<GetLatestReadTimeUseCase.Parameters, Flow<Long>>() {
    data class Parameters(
        val userID: String,
        val contentsNo: Int
    )

    override fun execute(parameters: Parameters): Flow<Long> {
        return viewerReadHistoryRepository.getLatestReadTime(parameters.userID, parameters.contentsNo)
    }
}
