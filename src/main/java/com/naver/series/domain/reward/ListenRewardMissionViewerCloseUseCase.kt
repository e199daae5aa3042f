/*
 * Exposes the viewer-close reward event for whoever is logged in. It watches login state, restarts
 * observation of RewardMissionViewerCloseRepository only when the user id changes, and maps each
 * emitted event either to itself or to null depending on whether its userId matches.
 */
package com.naver.series.domain.reward

import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.reward.RewardMissionViewerClose
import com.naver.series.domain.repository.reward.RewardMissionViewerCloseRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class ListenRewardMissionViewerCloseUseCase @Inject constructor(
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val repository: RewardMissionViewerCloseRepository
) : UseCase<Unit, Flow<RewardMissionViewerClose?>>() {

    override fun execute(parameters: Unit): Flow<RewardMissionViewerClose?> {
        // Filtering on userId keeps other login-state changes from restarting the inner flow, and
        // flatMapLatest cancels the previous user's observation as soon as a new id arrives.
        return loginRepository.state
            .distinctUntilChangedBy(LoginState::userId)
            .flatMapLatest { loginState ->
                repository.observeViewerClose()
                    .map { viewerClose ->
                        // Only pass through a viewer close that belongs to the currently logged-in user
                        if (viewerClose?.userId == loginState.userId) {
                            viewerClose
                        } else {
                            // A mismatched event and an absent event both arrive as null, so
                            // collectors cannot tell them apart.
                            null
                        }
                    }
            }
    }
}
