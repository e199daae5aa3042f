package com.naver.series.domain.locker

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.repository.locker.LockerFilterRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Streams the saved locker filter of one tab. The tab key (the tab type's name) is the same key
 * UpdateLockerFilterUseCase writes under.
 */
class ListenLockerFilterUseCase @Inject constructor(
    private val lockerFilterRepository: LockerFilterRepository
) : UseCase<ListenLockerFilterUseCase.Params, Flow<LockerFilterState>>() {

    override fun execute(parameters: Params): Flow<LockerFilterState> {
        return lockerFilterRepository.observeLockerFilter(parameters.tabType)
    }

    data class Params(val tabType: String)
}
