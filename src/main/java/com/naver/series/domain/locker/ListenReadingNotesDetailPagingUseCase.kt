/*
 * Streams paged reading-note details for one content item and follows the login state. The login
 * state is mapped to its user id. flatMapLatest then starts a new detail query for each emitted id
 * and cancels the previous one, so a login or logout moves the paging stream to the current user.
 * The content number, sort and filter options in Params are passed straight through.
 */
package com.naver.series.domain.locker

import androidx.paging.PagingData
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.SortType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.locker.LockerReadingNotesDetailRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenReadingNotesDetailPagingUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val lockerReadingNotesDetailRepository: LockerReadingNotesDetailRepository
) : UseCase<ListenReadingNotesDetailPagingUseCase.Params, Flow<PagingData<ViewerScrap>>>() {

    /**
     * filterOptions is forwarded as given, and an empty list is passed on unchanged.
     */
    data class Params(
        val contentsNo: Int,
        val sortOptions: SortType,
        val filterOptions: List<String>
    )

    override fun execute(parameters: Params): Flow<PagingData<ViewerScrap>> {
        /**
         * Every state emission starts a new query, because repeated ids are not filtered out
         * before flatMapLatest.
         */
        return loginRepository.state
            .map { it.userId }
            .flatMapLatest { userId ->
                // 비로그인 상태(userId 없음)에서는 빈 문자열로 조회합니다.
                lockerReadingNotesDetailRepository.observeReadingNotesDetail(
                    userId = userId.orEmpty(),
                    contentsNo = parameters.contentsNo,
                    sortOption = parameters.sortOptions,

                    filterOptions = parameters.filterOptions
                )
            }
    }
}
