/*
 * Streams the download state for the currently logged-in user and a pair of integer keys. The
 * login state is reduced to its user id, and `flatMapLatest` switches to a fresh repository stream
 * whenever that id changes. Null `DownloadState` values from the repository reach the collector
 * unchanged.
 */
package com.naver.series.domain.download

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.download.DownloadStateRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenViewerLaunchDownloadUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val drmDownloadRepository: DownloadStateRepository
) : UseCase<Pair<Int, Int>, Flow<DownloadState?>>() {

    @ExperimentalCoroutinesApi
    override fun execute(parameters: Pair<Int, Int>): Flow<DownloadState?> =
        loginRepository.state.mapNotNull { it.userId }.distinctUntilChanged().flatMapLatest {
            // The user id comes first, then the pair's first and second values, in that order.
            drmDownloadRepository.listenDownloadState(it, parameters.first, parameters.second)
        }

}
