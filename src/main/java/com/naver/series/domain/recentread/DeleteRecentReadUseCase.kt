/*
 * Deletes the logged-in user's recent-read records that match the locker filter and the current
 * selection, and returns the count the repository reports. execute waits for a user id and returns
 * 0 when the selection covers no items. Otherwise it turns the filter state into plain arguments
 * for one repository.deleteBy call, which also gets the selection itself.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.ContentsDisplayFilterType
import com.naver.series.domain.model.locker.LockerFilterState
import com.naver.series.domain.model.locker.SelectMode
import com.naver.series.domain.model.locker.SelectedContents
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 최근 읽은 작품을 삭제하고 삭제된 레코드 수를 반환합니다.
 *
 * 선택 모드가 INCLUDE인 경우 선택된 작품이 없는 경우를 인정합니다.
 *
 * 선택 모드가 EXCLUDE인 경우 현재 제목 수와 선택된 아이템이 일치하는 경우를 인정합니다.
 */
class DeleteRecentReadUseCase @Inject constructor(
    private val repository: RecentReadRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
) : CoroutineUseCase<DeleteRecentReadUseCase.Parameters, Int>() {
    /**
     * deletionTime is passed through unchanged. totalItemCount is used only to check, in EXCLUDE
     * mode, whether every item is excluded.
     */
    data class Parameters(
        val deletionTime: Long,
        val filterState: LockerFilterState,
        val totalItemCount: Int,
        val selectedContents: SelectedContents,
    )

    override suspend fun execute(parameters: Parameters): Int {
        /**
         * Suspends until the login state emits a non-null user id, so this call does not return
         * while no user id is present.
         */
        val userId = loginRepository.state.map { it.userId }.filterNotNull().first()

        val selectedMode = parameters.selectedContents.mode
        val selectedSet = parameters.selectedContents.items

        /**
         * True when nothing is selected: INCLUDE with an empty set, or EXCLUDE with as many
         * exclusions as items, for example 10 items with 10 excluded.
         */
        val isItemSelected = when (selectedMode) {
            SelectMode.INCLUDE -> selectedSet.isEmpty()
            SelectMode.EXCLUDE -> parameters.totalItemCount == selectedSet.size
        }
        if (isItemSelected) {
            return 0
        }

        /**
         * Genre numbers from every genre filter are flattened into one list without removing
         * duplicates.
         */
        val genreNoList = parameters.filterState.genreFilter.flatMap { it.genreNoSet }

        /**
         * ServiceType.ALL and a null service type both become null. Any other type is sent as its
         * enum name.
         */
        val serviceName = parameters.filterState.serviceType?.takeIf { it != ServiceType.ALL }?.name
        val isNonSeries =
            parameters.filterState.contentsDisplayFilter.contains(ContentsDisplayFilterType.NONSERIAL)

        return repository.deleteBy(
            userId = userId,
            deletionTime = parameters.deletionTime,
            serviceType = serviceName,
            nonserialOnly = isNonSeries,
            genreFilter = genreNoList.map { it.toString() },
            selectedContents = parameters.selectedContents,
        )
    }
}
