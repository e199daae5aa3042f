/*
 * Backs a comment-writing screen. postComment reads page identifiers from SavedStateHandle, looks
 * up the current user, and posts through CommentActionRepository. On success it emits a library
 * event and an Orbit side effect, then clears the input. Failures become either a network alert
 * or, through handlePostCommentError, an alert or one of three clean-bot dialogs whose state lives
 * in WriteCleanBotDialogController. The canPost flag blocks a second post while one is in flight,
 * and Orbit side effects are re-emitted on the public sideEffects flow.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.exception.PostCommentException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase
import com.naver.webtoon.comment.manager.Comment
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.components.CleanBotPostBlockDialogUiState
import com.naver.webtoon.comment.presenter.components.CleanBotPostUserBanDialogUiState
import com.naver.webtoon.comment.presenter.components.CleanBotPostWaringDialogUiState
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

@HiltViewModel
internal class WriteCommentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val libraryEventEmitter: LibraryEventEmitter,
    private val writeCleanBotDialogController: WriteCleanBotDialogController,
    private val commentActionRepository: CommentActionRepository,
    private val getMyUserUseCase: GetMyUserUseCase
) : ViewModel(), ContainerHost<WriteCommentViewModel.UiState, WriteCommentViewModel.SideEffect> {

    /**
     * Each argument flow reads one saved-state key. postComment reads only the current value at
     * call time, and it treats a blank page or group id the same as a missing one.
     */
    private val pageGroupIdFlow: StateFlow<String?> =
        savedStateHandle.getStateFlow("pageGroupId", null)

    private val pageIdFlow: StateFlow<String?> =
        savedStateHandle.getStateFlow("pageId", null)

    private val categoryIdFlow: StateFlow<String?> =
        savedStateHandle.getStateFlow("categoryId", null)

    /**
     * Defaults to an empty string rather than null. The same value is passed both to the user
     * lookup and to the post request.
     */
    private val serviceTicketIdFlow: StateFlow<String> =
        savedStateHandle.getStateFlow("serviceTicketId", "")

    private val toonThumbnailUrlFlow: StateFlow<String?> =
        savedStateHandle.getStateFlow("toonThumbnailUrl", null)


    /**
     * writeTextClearKey only ever grows. A view keyed on it can reset its text field by watching
     * for a change, even when comment is already empty.
     */
    data class UiState(
        val writeTextClearKey: Int = 0,
        val comment: String = "",
        val cleanBotPostWaringUiState: CleanBotPostWaringDialogUiState = CleanBotPostWaringDialogUiState(),
        val cleanBotPostBlockUiState: CleanBotPostBlockDialogUiState = CleanBotPostBlockDialogUiState(),
        val cleanBotPostUserBanUiState: CleanBotPostUserBanDialogUiState = CleanBotPostUserBanDialogUiState(),
    )

    sealed interface SideEffect {
        data class CommentPostComplete(
            val postId: String,
            val isTrueFan: Boolean
        ) : SideEffect {
            /**
             * Example: fanScoreSupported true and isTrueFan true gives FAN, while
             * fanScoreSupported false with isTrueFan true gives NEWEST. Both flags must hold for
             * FAN.
             */
            fun resolveTab(fanScoreSupported: Boolean): CommentTab =
                if (fanScoreSupported && isTrueFan) CommentTab.FAN
                else CommentTab.NEWEST
        }
    }

    override val container: Container<UiState, SideEffect> = container(UiState())

    /**
     * With the default replay of zero, a side effect emitted while nothing is collecting
     * sideEffects is not kept for later collectors.
     */
    private val mutableSideEffects = MutableSharedFlow<SideEffect>()
    val sideEffects: SharedFlow<SideEffect> = mutableSideEffects

    /**
     * Starts false and is opened in init. postComment closes it for the length of one attempt, so
     * repeated taps during a request are dropped silently.
     */
    private var canPost = false
    /**
     * Holds the time the length alert was last shown, used by showTextLengthMaximumAlert for its
     * one-second throttle.
     */
    private var lastAlertTimeMillis = 0L

    /**
     * Raises the clear key, for example from 3 to 4, and empties comment in the same reduce, so
     * the view sees both changes together.
     */
    private fun clearWriteComment() = intent {
        reduce {
            state.copy(
                writeTextClearKey = state.writeTextClearKey + 1, // Key로 입력 텍스트 Clear
                comment = ""
            )
        }
    }

    init {
        // Copies every Orbit side effect into mutableSideEffects for the lifetime of
        // viewModelScope. Callers collect sideEffects instead of the container flow.
        container.sideEffectFlow.onEach {
            mutableSideEffects.emit(it)
        }.launchIn(viewModelScope)
        canPost = true
    }


    /**
     * Runs in its own coroutine, so the caller's coroutine goes on to reopen canPost without
     * waiting for the alert. A PostCommentException subtype not listed here shows nothing.
     */
    private fun handlePostCommentError(
        e: PostCommentException,
        content: String,
        onCancel: () -> Unit,
        parentId: String?,
    ) {
        viewModelScope.launch {
            when (e) {
                is PostCommentException.TooManyRequestsException -> {
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlert(
                            R.string.commentsdk_error_popup_too_many_request_post_comment
                        ),
                    )
                }

                is PostCommentException.CommentRateLimitExceededException -> {
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlert(R.string.commentsdk_error_popup_comment_rate_limit_exceeded),
                    )
                }

                is PostCommentException.BlockedByForbiddenContentException -> {
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlert(R.string.commentsdk_error_popup_blocked_by_forbidden_content),
                    )
                }

                is PostCommentException.UserBlockedByProviderException -> {
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlert(R.string.commentsdk_error_popup_user_blocked_by_provider),
                    )
                }

                is PostCommentException.AlertByCleanBotException -> {
                    // The original content, cancel callback and parent id are handed on so that
                    // the warning dialog's force-register action can resend the same comment.
                    showCleanBotPostWaringUiDialog(content, onCancel, parentId)
                }

                is PostCommentException.BlockedByCleanBotException -> {
                    showCleanBotPostBlockDialog()
                }

                is PostCommentException.BanByCleanBotException -> {
                    // The ban start time becomes the dialog's date field.
                    showCleanBotPostUserBanDialog(e.startTimeMillis)
                }

                is PostCommentException.BanByUmonCommonException -> {
                    // The Umon common ban is the only case that formats a value into the message,
                    // here the ban end time.
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlertFormat(
                            R.string.commentsdk_comment_post_error_umon_ban_common,
                            e.endTimeMillis
                        )
                    )
                }

                is PostCommentException.BanByUmonPermanentException -> {
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlert(R.string.commentsdk_comment_post_error_umon_ban_permanent)
                    )
                }

                is PostCommentException.NotFoundPostException -> {
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlert(R.string.commentsdk_comment_post_error_not_found_post)
                    )
                }

                else -> {
                    // ignore
                }
            }
        }
    }

    private fun showCleanBotPostBlockDialog() {
        // The local function is passed as onDismissRequest. It flips only show, so the other
        // dialog fields stay as they were.
        fun hideDialog() {
            writeCleanBotDialogController.blockDialogState.update { it.copy(show = false) }
        }
        writeCleanBotDialogController.blockDialogState.update {
            it.copy(show = true, onDismissRequest = ::hideDialog)
        }
    }

    /**
     * Same show-and-hide pattern as the block dialog, plus the date that the ban dialog displays.
     */
    private fun showCleanBotPostUserBanDialog(startTimeMillis: Long) {
        fun hideDialog() {
            writeCleanBotDialogController.userBanDialogState.update { it.copy(show = false) }
        }
        writeCleanBotDialogController.userBanDialogState.update {
            it.copy(date = startTimeMillis, show = true, onDismissRequest = ::hideDialog)
        }
    }

    private fun showCleanBotPostWaringUiDialog(
        content: String,
        onCancel: () -> Unit,
        parentId: String?
    ) {
        fun hideDialog() {
            writeCleanBotDialogController.warningDialogState.update { it.copy(show = false) }
        }

        // onForceRegister calls postComment again with isTrueFan = true, which reaches the
        // repository as skipCleanBotWarn = true. The retry therefore asks to skip the clean-bot
        // warning. postComment only launches a coroutine and returns, so hideDialog runs right
        // away.
        writeCleanBotDialogController.warningDialogState.update {
            it.copy(
                show = true,
                onForceRegister = {
                    postComment(content, onCancel, parentId, isTrueFan = true)
                    hideDialog()
                },
                onCancel = onCancel,
                onDismissRequest = { hideDialog() }
            )
        }
    }

    /**
     * parentId is null for a top-level comment and holds the parent's id for a reply. isTrueFan is
     * forwarded only as the skip-warning flag; the side effect's isTrueFan comes from the server
     * result.
     */
    fun postComment(
        content: String,
        onCancel: () -> Unit,
        parentId: String? = null,
        isTrueFan: Boolean = false
    ) {
        // Checking and then clearing the flag happens on the caller's thread before any coroutine
        // starts, so a second call made before the first finishes returns here.
        if (!canPost) return
        canPost = false

        val categoryId = categoryIdFlow.value
        val thumbnailUrl = toonThumbnailUrlFlow.value

        // Example: pageId "" and pageGroupId "g1" give a null pageId and "g1", so the request goes
        // out with only the group id.
        val pageId = pageIdFlow.value.takeIf { !it.isNullOrBlank() }
        val pageGroupId = pageGroupIdFlow.value.takeIf { !it.isNullOrBlank() }

        // With neither id present, no request is sent and no alert is shown. The flag is reopened
        // so that later calls are not blocked.
        if (pageId == null && pageGroupId == null) {
            canPost = true
            return
        }

        viewModelScope.launch {
            // If the user lookup fails, a network alert is shown and the attempt ends before any
            // post is sent.
            val user = getMyUserUseCase(serviceTicketIdFlow.value).getOrElse {
                libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
                canPost = true
                return@launch
            }

            // The user's cuid is compared with the writer's cuid below to set isOwner. isReply is
            // derived from whether the result has a parentId.
            commentActionRepository.postComment(
                serviceTicketId = serviceTicketIdFlow.value,
                pageId = pageId,
                pageGroupId = pageGroupId,
                content = content,
                parentId = parentId,
                categoryId = categoryId,
                toonThumbnailUrl = thumbnailUrl,
                skipCleanBotWarn = isTrueFan,
            ).onSuccess { result ->
                libraryEventEmitter.emitSuspend(
                    LibrarySideEffect.CommentPostCompleted(
                        Comment(
                            commentId = result.commentId,
                            parentCommentId = result.parentId,
                            writerNickname = result.writer.nickname,
                            isOwner = result.writer.cuid == user.cuid,
                            isBlockedUser = result.state.isBlocked,
                            isReply = result.parentId != null,
                            byCreator = Comment.ByCreator(
                                blockedUserByCreator = result.state.isBlockedByCreator,
                                isPick = result.state.pinType == CommentPinType.PICK,
                            ),
                        )
                    )
                )
                // Sent through intent so that it flows out of the container and, through the init
                // forwarder, into sideEffects.
                intent {
                    postSideEffect(
                        SideEffect.CommentPostComplete(result.commentId, result.writer.isFanEligible)
                    )
                }
                // Runs only on success. After a failure the typed text stays in place for a retry.
                clearWriteComment()
            }.onFailure { error ->
                Timber.e(error)
                // An unknown host and any error that is not a PostCommentException both end in the
                // same network alert.
                when (error) {
                    is UnknownHostException -> libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
                    is PostCommentException -> handlePostCommentError(error, content, onCancel, parentId)
                    else -> libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
                }
            }

            // Reached after both the success path and the failure path. The user-lookup failure
            // path reopens the flag separately.
            canPost = true
        }
    }

    fun showTextLengthMaximumAlert() {
        viewModelScope.launch {
            // Throttles the alert to one per second. With an alert at 0 ms, a call at 600 ms is
            // dropped, and a call at 1200 ms is shown and becomes the new reference time.
            if (System.currentTimeMillis() - lastAlertTimeMillis < 1000L) return@launch
            lastAlertTimeMillis = System.currentTimeMillis()

            libraryEventEmitter.emitSuspend(
                LibrarySideEffect.ShowAlert(
                    R.string.commentsdk_comment_write_validate_length
                )
            )
        }
    }
}
