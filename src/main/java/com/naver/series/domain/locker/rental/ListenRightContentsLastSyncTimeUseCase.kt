/*
 * Streams the last sync time of the rental contents for the signed-in user, switching to the new
 * user's stream whenever the login state brings a different user ID.
 */
package com.naver.series.domain.locker.rental

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.locker.RightContentsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

/**
 * 대여 컨텐츠 업데이트 시간을 가져온다.
 */
class ListenRightContentsLastSyncTimeUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val rightContentsRepository: RightContentsRepository,
) : UseCase<Unit, Flow<Long>>() {

    /**
     * A state without a user ID emits nothing upstream, so the previous user's observation keeps
     * running until another ID arrives. When a new ID arrives, flatMapLatest cancels the old
     * observation.
     */
    override fun execute(parameters: Unit) =
        loginRepository.state
            .mapNotNull { it.userId }
            .flatMapLatest { userId -> rightContentsRepository.observeRightContents(userId) }
}
