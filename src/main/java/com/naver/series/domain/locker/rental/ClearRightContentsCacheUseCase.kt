package com.naver.series.domain.locker.rental

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.locker.RightContentsRepository
import javax.inject.Inject

/**
 * 대여 컨텐츠 디비를 비워낸다.
 */
class ClearRightContentsCacheUseCase @Inject constructor(
    private val rightContentsRepository: RightContentsRepository,
) : CoroutineUseCase<Unit, Unit>() {
    /**
     * The only work is clearUpdatedContentsSet on the repository.
     */
    override suspend fun execute(parameters: Unit) {
        rightContentsRepository.clearUpdatedContentsSet()
    }
}
