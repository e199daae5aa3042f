/*
 * Applies one change to a tab's saved locker filter, chosen by the kind of Parameters passed in.
 * Each variant carries the tab key and maps to exactly one repository call: saving a whole filter
 * state, updating only the display filter value, or clearing the filter.
 */
package com.naver.series.domain.locker

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.repository.locker.LockerFilterRepository
import javax.inject.Inject

class UpdateLockerFilterUseCase @Inject constructor(
    private val lockerFilterRepository: LockerFilterRepository
) : UseCase<UpdateLockerFilterUseCase.Parameters, Unit>() {

    override fun execute(parameters: Parameters) {
        // Parameters is sealed, so these three branches cover every variant.
        when (parameters) {
            is Parameters.UpdateServiceTypeOrGenre -> {
                lockerFilterRepository.saveLockerFilter(parameters.tabKey, parameters.lockerFilter)
            }
            is Parameters.UpdateDisplayFilterType -> {
                lockerFilterRepository.updateLockerFilterValue(parameters.tabKey, parameters.displayFilter)
            }
            is Parameters.Reset -> {
                lockerFilterRepository.clearLockerFilter(parameters.tabKey)
            }
        }
    }

    sealed interface Parameters {
        data class UpdateServiceTypeOrGenre(val tabKey: String, val lockerFilter: LockerFilterState) : Parameters
        /**
         * displayFilter is a single string value for the tab, not a full LockerFilterState.
         */
        data class UpdateDisplayFilterType(val tabKey: String, val displayFilter: String) : Parameters
        data class Reset(val tabKey: String) : Parameters
    }
}
