/*
 * Exposes, as a Flow, the numbers of the rental contents that match the locker filter and the
 * search text. Both values go straight to the repository, with no filtering done here.
 */
package com.naver.series.domain.locker.rental

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.repository.locker.RightContentsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * 필터와 검색어로 필터링 된 대여 컨텐츠 번호 리스트를 가져온다.
 */
class ListenAllRightContentsNoListUseCase @Inject constructor(
    private val rightContentsRepository: RightContentsRepository,
) : UseCase<ListenAllRightContentsNoListUseCase.Parameters, Flow<List<Int>>>() {

    /**
     * A null searchQuery is forwarded as null, and the repository decides what that means for
     * filtering.
     */
    data class Parameters(
        val lockerFilterState: LockerFilterState,
        val searchQuery: String?,
    )

    override fun execute(parameters: Parameters): Flow<List<Int>> {
        return rightContentsRepository.listenAllRightContentsNoList(
            parameters.lockerFilterState,
            parameters.searchQuery,
        )
    }
}
