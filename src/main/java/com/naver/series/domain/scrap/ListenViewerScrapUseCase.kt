/*
 * Streams the viewer scraps of one volume for whoever is logged in, subscribing to the scrap
 * repository again whenever the login state's user id changes.
 */
package com.naver.series.domain.scrap

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.repository.scrap.ViewerScrapRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenViewerScrapUseCase @Inject constructor(
    private val scrapRepository: ViewerScrapRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>
) : UseCase<ListenViewerScrapUseCase.Parameters, Flow<List<ViewerScrap>>>() {

    override fun execute(parameters: Parameters): Flow<List<ViewerScrap>> {
        // A null id becomes an empty string and repeated ids are dropped, so ids A, A, B start
        // listen for A once, then flatMapLatest cancels it and listens for B.
        return loginRepository.state
            .map { it.userId.orEmpty() }
            .distinctUntilChanged()
            .flatMapLatest { userId ->
                scrapRepository.listen(
                    userId = userId,
                    contentsNo = parameters.contentsNo,
                    volumeNo = parameters.volumeNo
                )
            }
    }

    /**
     * These stay fixed for the flow's lifetime, and only the user id varies.
     */
    data class Parameters(val contentsNo: Int, val volumeNo: Int)
}
