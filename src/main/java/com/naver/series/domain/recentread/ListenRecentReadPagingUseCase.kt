/*
 * Builds a paged stream of recent-read records for the current login, filtered by service type,
 * serial kind, genre and unread volumes. Each login state creates a new Pager whose paging source
 * comes from the repository. flatMapLatest drops the previous state's pager, so paging starts over
 * whenever the login state changes.
 */
package com.naver.series.domain.recentread

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenRecentReadPagingUseCase @Inject constructor(
    private val recentReadRepository: RecentReadRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
) : UseCase<ListenRecentReadPagingUseCase.Parameters, Flow<PagingData<RecentRead>>>() {
    class Parameters(
        val pageSize: Int,
        val serviceTypeFilter: ServiceType,
        val nonserialOnly: Boolean,
        val genreFilter: List<*>,
        val containUnreadVolume: Boolean,
        val initLoadPosition: Int?,
    )

    override fun execute(parameters: Parameters): Flow<PagingData<RecentRead>> {
        return loginRepository.state.flatMapLatest { loginState ->
            val pagingConfig = PagingConfig(
                pageSize = parameters.pageSize,
                enablePlaceholders = true,
                initialLoadSize = parameters.pageSize * 2
            )
            // initLoadPosition becomes the key of the first load; when it is null, no starting key
            // is passed to the paging source.
            Pager(config = pagingConfig, initialKey = parameters.initLoadPosition) {
                // This lambda runs each time the Pager needs a new source, such as after
                // invalidation. A null userId is passed as an empty string.
                recentReadRepository.pagingRecentReads(
                    loginState.userId ?: "",
                    parameters.serviceTypeFilter,
                    parameters.nonserialOnly,
                    parameters.genreFilter.map { it.toString() },
                    parameters.containUnreadVolume,
                )
            }.flow
        }
    }
}
