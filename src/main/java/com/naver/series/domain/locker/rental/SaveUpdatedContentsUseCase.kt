/*
 * Removes expired rental contents through the repository in one suspend call and returns nothing.
 */
package com.naver.series.domain.locker.rental

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.locker.RightContentsRepository
import javax.inject.Inject

class SaveUpdatedContentsUseCase @Inject constructor(
    private val rightContentsRepository: RightContentsRepository,
) : CoroutineUseCase<Unit, Unit>() {
    override suspend fun execute(parameters: Unit) {
        // The deletion rule and any failure handling belong to the repository.
        rightContentsRepository.deleteExpiredRightContents()
    }
}
