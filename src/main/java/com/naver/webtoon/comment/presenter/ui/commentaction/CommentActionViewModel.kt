/*
 * Backs the comment action UI with an Orbit container whose UiState holds one model per dialog or
 * sheet: the more-menu dialog, the clean-bot setting dialog, the creator bottom sheet and the cut
 * thumbnail dialog. Each show path builds its model with an onDismissRequest lambda that resets
 * that model to its default. Reply navigation goes out as a container side effect, which is copied
 * onto publicSideEffectFlow. Login, error, toast and cut-navigation events go straight to
 * libraryEventEmitter instead. Like and dislike share one AtomicBoolean, so only one of them runs
 * at a time.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.repository.UserRepository
import com.naver.webtoon.comment.domain.usecase.GetCleanBotStateUseCase
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase
import com.naver.webtoon.comment.domain.usecase.GetPageUseCase
import com.naver.webtoon.comment.domain.usecase.GetUmonReportInfoUseCase
import com.naver.webtoon.comment.domain.usecase.SetCleanBotStateUseCase
import com.naver.webtoon.comment.manager.Comment
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.components.CreatorBottomSheetUiModel
import com.naver.webtoon.comment.presenter.components.ToonThumbnailDialogUiModel
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.moremenu.MoreMenusDialogUiModel
import com.naver.webtoon.comment.presenter.ui.usecase.moremenus.CreateTotalMoreMenusUseCase
import com.naver.webtoon.comment.state.CommentStateProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

/**
 * Hilt injects the repositories and use cases, and the caller passes the CommentStateProvider
 * through Factory.create when the ViewModel is built.
 */
@HiltViewModel(assistedFactory = CommentActionViewModel.Factory::class)
class CommentActionViewModel @AssistedInject constructor(
    internal val libraryEventEmitter: LibraryEventEmitter,
    internal val commentActionRepository: CommentActionRepository,
    private val userRepository: UserRepository,
    private val getUmonReportInfoUseCase: GetUmonReportInfoUseCase,
    private val getCleanBotStateUseCase: GetCleanBotStateUseCase,
    private val setCleanBotStateUseCase: SetCleanBotStateUseCase,
    internal val getPageUseCase: GetPageUseCase,
    internal val getMyUserUseCase: GetMyUserUseCase,
    @Assisted
    internal val stateProvider: CommentStateProvider,
) : ViewModel(), ContainerHost<CommentActionViewModel.UiState, CommentActionViewModel.SideEffect> {
    /**
     * The initial state takes the clean-bot flow from the use case, and empty buildSettings leaves
     * Orbit's default settings in place.
     */
    override val container = container<UiState, SideEffect>(
        UiState(useCleanBot = getCleanBotStateUseCase.observeCleanBotState()),
        buildSettings = {}
    )

    /**
     * These IDs are read from stateProvider once, at construction, and as String fields they keep
     * those values even if the provider changes later.
     */
    internal val titleId: String = stateProvider.coreState.serviceTicketId
    internal val pageId: String? = stateProvider.coreState.pageId
    private val sectionId: String? = stateProvider.coreState.pageGroupId

    private val cutId: String? = stateProvider.cutState?.categoryId
    /**
     * When cutState is absent, hasCut is false and cutId is null, so the more-menu builder gets no
     * categoryId.
     */
    internal val hasCut: Boolean = stateProvider.cutState != null

    /**
     * Taken from enabledBlockByCreatorMenu and passed to the menu builder as
     * enabledBlockedByCreatorMoreMenu. It is false when there is no creator menu state.
     */
    private val creatorPickEnabled =
        stateProvider.creatorMoreMenuState?.enabledBlockByCreatorMenu ?: false
    /**
     * Taken from enabledPickMenu and passed as enabledPickMoreMenu. It is false when there is no
     * creator menu state.
     */
    private val creatorUnpickEnabled =
        stateProvider.creatorMoreMenuState?.enabledPickMenu ?: false

    /**
     * This flow has no replay or buffer, so a side effect emitted while nothing collects is
     * dropped.
     */
    private val sideEffectFlow = MutableSharedFlow<SideEffect>()
    /**
     * Exposes the same mutable flow object, not a read-only view of it.
     */
    val publicSideEffectFlow = sideEffectFlow

    // Lets only one like/dislike request run at a time.
    private val updateInProgress = AtomicBoolean(true)

    /**
     * The clean-bot callbacks are queued as an intent before forwarding starts. The forwarding
     * copies every container side effect onto sideEffectFlow for as long as viewModelScope lives.
     */
    init {
        initCleanBotSettingDialogUiState()
        container.sideEffectFlow.onEach {
            sideEffectFlow.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Each dialog model defaults to its hidden, empty state, which is also what its dismissal
     * restores.
     */
    data class UiState(
        val useCleanBot: Flow<Boolean> = emptyFlow(),
        val cleanBotSettingDialogUiState: CleanBotSettingDialogUiState = CleanBotSettingDialogUiState(),
        val toonThumbnailDialogUiModel: ToonThumbnailDialogUiModel = ToonThumbnailDialogUiModel(),
        val moreMenusDialogUiModel: MoreMenusDialogUiModel = MoreMenusDialogUiModel(),
        val creatorBottomSheetUiModel: CreatorBottomSheetUiModel = CreatorBottomSheetUiModel(),
    )

    /**
     * navigateReply never sets offsetPostId, so it stays null for every effect this class posts.
     */
    sealed interface SideEffect {
        data class NavigateReply(
            val postId: String,
            val isBest: Boolean,
            val offsetPostId: String? = null,
            val pageType: CommentTab,
        ) : SideEffect
    }

    /**
     * Installs the clean-bot dialog callbacks once and leaves show untouched.
     * CleanBotSettingDialogUiState.useCleanBot is not filled here, because the live setting sits
     * in UiState.useCleanBot.
     */
    private fun initCleanBotSettingDialogUiState() {
        intent {
            reduce {
                // updateUseCleanBot only launches the save, so the dialog is hidden in the same
                // reduce without waiting for the setting to be stored.
                val onConfirm: (Boolean) -> Unit = { useCleanBot ->
                    intent {
                        reduce {
                            updateUseCleanBot(useCleanBot)
                            state.copy(cleanBotSettingDialogUiState = state.cleanBotSettingDialogUiState.copy(show = false))
                        }
                    }
                }
                val onDismissRequest: () -> Unit = {
                    intent {
                        reduce { state.copy(cleanBotSettingDialogUiState = state.cleanBotSettingDialogUiState.copy(show = false)) }
                    }
                }
                state.copy(
                    cleanBotSettingDialogUiState = state.cleanBotSettingDialogUiState.copy(
                        onConfirm = onConfirm,
                        onDismissRequest = onDismissRequest,
                    ),
                )
            }
        }
    }

    /**
     * The write is fire-and-forget in viewModelScope, and it is cancelled if the ViewModel is
     * cleared first.
     */
    private fun updateUseCleanBot(useCleanBot: Boolean) {
        viewModelScope.launch {
            setCleanBotStateUseCase.setCleanBotState(useCleanBot)
        }
    }

    /**
     * The login check runs before any loading, so a logged-out user only gets the NeedLogin event
     * and no menu is built.
     */
    fun navigateMore(commentEntity: CommentEntity) {
        if (!stateProvider.loginState.isLogin) {
            sendNeedLoginSideEffect()
            return
        }

        intent {
            try {
                // getOrThrow turns a failed Result into an exception for the catch below. When
                // pageId is null, no page is fetched and page stays null.
                val myUser = getMyUserUseCase(titleId).getOrThrow()
                val page = pageId?.let { getPageUseCase(titleId, it).getOrThrow() }
                // For a deleted writer a fixed label replaces the nickname. isOwner compares
                // cuids, and a non-null parentId marks the comment as a reply.
                val comment = Comment(
                    commentId = commentEntity.commentId,
                    parentCommentId = commentEntity.parentId,
                    writerNickname =
                        if (commentEntity.writer.isDeletedUser) "탈퇴한 사용자"
                        else commentEntity.writer.nickname,
                    isOwner = commentEntity.writer.cuid == myUser.cuid,
                    isBlockedUser = commentEntity.state.isBlocked,
                    isReply = commentEntity.parentId != null,
                    byCreator = Comment.ByCreator(
                        blockedUserByCreator = commentEntity.state.isBlockedByCreator,
                        isPick = commentEntity.state.pinType == CommentPinType.PICK,
                    )
                )
                // A new builder is made on each call, with the IDs captured at construction, the
                // current user and the optional page.
                val createTotalMoreMenusUseCase = CreateTotalMoreMenusUseCase(
                    viewModelScope,
                    serviceTicketId = titleId,
                    pageId = pageId,
                    pageGroupId = sectionId,
                    categoryId = cutId,
                    commentActionRepository = commentActionRepository,
                    libraryEventEmitter = libraryEventEmitter,
                    getUmonReportInfoUseCase = getUmonReportInfoUseCase,
                    user = myUser,
                    commentEntity = commentEntity,
                    comment = comment,
                    pageEntity = page,
                    enabledBlockedByCreatorMoreMenu = creatorPickEnabled,
                    enabledPickMoreMenu = creatorUnpickEnabled,
                )
                // Dismissal swaps in a default MoreMenusDialogUiModel.
                val onDismissRequest: () -> Unit = {
                    intent {
                        reduce { state.copy(moreMenusDialogUiModel = MoreMenusDialogUiModel()) }
                    }
                }
                // createMoreMenus runs inside this try, so a failure while building the menus also
                // ends in the error events below.
                reduce {
                    state.copy(
                        moreMenusDialogUiModel = MoreMenusDialogUiModel(
                            true,
                            createTotalMoreMenusUseCase.createMoreMenus(),
                            onDismissRequest,
                        ),
                    )
                }
            } catch (throwable: Throwable) {
                // An UnknownHostException shows the network alert, and any other Throwable shows
                // the common error toast.
                if (throwable is UnknownHostException) {
                    libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
                } else {
                    libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowCommonErrorToast)
                }
            }
        }
    }

    /**
     * isBest is true only for the BEST tab. For example, CommentTab.BEST gives isBest = true with
     * pageType BEST.
     */
    fun navigateReply(commentEntity: CommentEntity, pageType: CommentTab) {
        intent {
            postSideEffect(
                SideEffect.NavigateReply(
                    postId = commentEntity.commentId,
                    isBest = pageType == CommentTab.BEST,
                    pageType = pageType,
                ),
            )
        }
    }

    /**
     * This is emitted through libraryEventEmitter, not the container, so it never appears on
     * publicSideEffectFlow.
     */
    fun sendNeedLoginSideEffect() {
        libraryEventEmitter.emitSideEffect(
            LibrarySideEffect.NeedLogin(
                onLogin = {},
            ),
        )
    }

    /**
     * Only the show flag changes, so the callbacks installed at init are kept.
     */
    fun setShowCleanBotSettingDialog(show: Boolean) {
        intent {
            reduce { state.copy(cleanBotSettingDialogUiState = state.cleanBotSettingDialogUiState.copy(show = show)) }
        }
    }

    /**
     * The users are loaded with titleId and the given cuids. The sheet opens only on success, and
     * a failure leaves it hidden with no message.
     */
    fun showCreatorBottomSheet(cuids: List<String>) {
        val onDismissRequest: () -> Unit = {
            intent {
                reduce { state.copy(creatorBottomSheetUiModel = CreatorBottomSheetUiModel()) }
            }
        }

        viewModelScope.launch {
            val result = userRepository.getUsers(titleId, cuids)
            result.onSuccess { users ->
                intent {
                    reduce {
                        state.copy(
                            creatorBottomSheetUiModel = CreatorBottomSheetUiModel(
                                show = true,
                                items = users,
                                onDismissRequest = onDismissRequest,
                            ),
                        )
                    }
                }
            }
        }
    }

    fun showToonThumbnailDialog(commentEntity: CommentEntity) {
        // This local pageId comes from the comment and shadows the field of the same name.
        val pageId = commentEntity.pageId
        // With no categoryId, the method logs an error and returns before any provider is called,
        // since Timber.e returns Unit.
        val cutId =
            commentEntity.categoryId ?: return Timber.e("categoryId is null")

        val onDismissRequest: () -> Unit = {
            intent {
                reduce { state.copy(toonThumbnailDialogUiModel = ToonThumbnailDialogUiModel()) }
            }
        }

        // Both providers are called, and either may be absent. The painter provider reports a
        // loaded thumbnail through onResult, which opens the dialog; the fallback reports a
        // failure through onError, which shows the loading-error toast.
        stateProvider.cutThumbnailState?.cutThumbnailDialogImagePainter?.invoke(pageId, cutId) {
            // The navigate callback captures this comment's pageId and cutId, so it opens that cut
            // no matter which page the screen is showing.
            intent {
                reduce {
                    state.copy(
                        toonThumbnailDialogUiModel = ToonThumbnailDialogUiModel(
                            show = true,
                            onClickNavigateCut = {
                                libraryEventEmitter.emitSideEffect(LibrarySideEffect.NavigateCutToon(pageId, cutId))
                            },
                            onDismissRequest = onDismissRequest,
                        ),
                    )
                }
            }
        }
        stateProvider.cutThumbnailState?.cutThumbnailDialogImageFallBack?.invoke(pageId, cutId) {
            libraryEventEmitter.emitSideEffect(
                LibrarySideEffect.ShowToast(R.string.commentsdk_thumbnail_dialog_image_loading_error)
            )
        }
    }

    /**
     * Until init replaces them, onConfirm and onDismissRequest do nothing.
     */
    data class CleanBotSettingDialogUiState(
        val show: Boolean = false,
        val useCleanBot: Flow<Boolean> = emptyFlow(),
        val onConfirm: (Boolean) -> Unit = {},
        val onDismissRequest: () -> Unit = {},
    )

    /**
     * A value of true means no request is running. compareAndSet claims the flag, and
     * invokeOnCompletion frees it after success, failure or cancellation. A tap that arrives while
     * the flag is held is dropped, not queued. Because updateLike uses the same flag, calling
     * updateDislike while a like is still running is ignored.
     */
    fun updateDislike(commentEntity: CommentEntity) {
        if (!(updateInProgress.compareAndSet(true, false))) return
        viewModelScope.launch {
            // The action receives this ViewModel, so it can use the internal fields and use cases
            // declared above.
            UpdateDislikeAction(commentEntity, this@CommentActionViewModel)()
        }.invokeOnCompletion {
            updateInProgress.set(true)
        }
    }

    fun updateLike(commentEntity: CommentEntity) {
        if (!(updateInProgress.compareAndSet(true, false))) return
        viewModelScope.launch {
            // This shares updateInProgress with updateDislike, so each of the two blocks the other
            // until it completes.
            CommentActionViewModelUpdateLike(commentEntity, this@CommentActionViewModel).invokeSuspend()
        }.invokeOnCompletion { updateInProgress.set(true) }
    }

    /**
     * Hilt uses this factory to build the ViewModel, passing stateProvider as the assisted
     * argument.
     */
    @AssistedFactory
    interface Factory {
        fun create(stateProvider: CommentStateProvider): CommentActionViewModel
    }
}
