/*
 * Keeps the comment SDK's screen state (login flag, current user, comment configuration) in an
 * Orbit container held by a Hilt view model that receives its state provider through an assisted
 * factory. On creation it subscribes to the user stream for one id and copies each emitted user
 * into state, then starts a single configuration load. onIntent maps UI events either to
 * repository calls or to a state reduction. Refreshing or clearing the user never writes state
 * directly; state changes only when the observed stream emits.
 */
package com.naver.webtoon.comment.presenter.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.webtoon.comment.domain.entity.UserEntity
import com.naver.webtoon.comment.domain.repository.UserRepository
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase
import com.naver.webtoon.comment.state.CommentStateProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel(assistedFactory = CommentSdkViewModel.Factory::class)
internal class CommentSdkViewModel @AssistedInject constructor(
    @Assisted private val stateProvider: CommentStateProvider,
    private val userRepository: UserRepository,
    getMyUserUseCase: GetMyUserUseCase,
    private val commentConfigLoader: CommentConfigLoader,
) : ViewModel(), ContainerHost<CommentSdkViewModel.UiState, CommentSdkViewModel.SideEffect> {

    data class UiState(
        val isLoggedIn: Boolean = false,
        val user: UserEntity? = null,
        val commentConfig: CommentConfigState = CommentConfigState.Loading,
    )

    interface SideEffect

    sealed interface UiIntent {
        data object Login : UiIntent
        data object Logout : UiIntent
        data object NetworkAvailable : UiIntent
        data object FanScoreNotSupported : UiIntent
    }

    @AssistedFactory
    interface Factory {
        fun create(stateProvider: CommentStateProvider): CommentSdkViewModel
    }

    /**
     * Read once at construction, so every observe and refresh call in this view model uses the
     * same id.
     */
    private val userId = stateProvider.coreState.serviceTicketId

    /**
     * The login flag is taken from the provider only here, when the container is built.
     */
    override val container: Container<UiState, SideEffect> = container(
        UiState(isLoggedIn = stateProvider.loginState.isLogin)
    )

    init {
        getMyUserUseCase.observeMyUsers(userId).onEach {
            intent { reduce { state.copy(user = it) } }
        }.launchIn(viewModelScope)

        loadCommentConfig()
    }

    fun onIntent(intent: UiIntent) {
        when (intent) {
            UiIntent.Login -> refreshUser()
            UiIntent.Logout -> clearUser()
            // When the network returns, the user is refreshed only if the provider still reports a
            // login.
            UiIntent.NetworkAvailable -> if (stateProvider.loginState.isLogin) refreshUser()
            UiIntent.FanScoreNotSupported -> disableFanScore()
        }
    }

    fun refreshUser() {
        viewModelScope.launch {
            userRepository.refreshMyUser(userId)
        }
    }

    private fun clearUser() {
        viewModelScope.launch {
            userRepository.clearUserCache()
        }
    }

    private fun disableFanScore() {
        intent {
            // While the config is still Loading, the intent returns without changes, so a disable
            // request that arrives before the load finishes has no effect.
            val current = (state.commentConfig as? CommentConfigState.Loaded)
                ?.config ?: return@intent
            reduce {
                state.copy(
                    commentConfig = CommentConfigState.Loaded(
                        config = current.copy(fanScore = disabledFanScoreConfig()),
                    )
                )
            }
        }
    }

    private fun loadCommentConfig() {
        intent {
            // Until this returns, commentConfig stays at its Loading default.
            val config = commentConfigLoader.load(stateProvider)
            reduce { state.copy(commentConfig = CommentConfigState.Loaded(config)) }
        }
    }
}
