/*
 * Exposes, as a flow, whether the new-notification dot should show for the logged-in user,
 * switching to the saved-notification repository's flow for each login state.
 */
package com.naver.series.domain.my

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.repository.user.SavedNotificationRepository
import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class IsNotificationNewDotVisibleUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val savedNotificationRepository: SavedNotificationRepository
) : UseCase<Unit, Flow<Boolean>>() {

    override fun execute(parameters: Unit): Flow<Boolean> {
        // transformLatest cancels the previous user's inner flow whenever a new login state
        // arrives, so only values for the current user are emitted.
        return loginRepository.state.transformLatest { loginState ->
            val userId = loginState.userId ?: ""
            emitAll(savedNotificationRepository.isSavedNotificationNewDotVisible(userId))
        }
    }
}
