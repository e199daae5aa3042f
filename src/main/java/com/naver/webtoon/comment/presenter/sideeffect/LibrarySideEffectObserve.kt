package com.naver.webtoon.comment.presenter.sideeffect

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import com.naver.webtoon.comment.presenter.CollectInCompose
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.state.CommentStateProvider

/**
 * 댓글 전반에서 공통으로 사용하는 사이드 이펙트 발행 이벤트
 */
@Composable
internal fun LibrarySideEffectObserve(
    stateProvider: CommentStateProvider,
    emitter: LibraryEventEmitter?
) {
    // Read once per composition and captured by the collector below, so every string and callback
    // in this observer resolves against this context.
    val context = LocalContext.current

    // When emitter is null nothing is collected, so no side effect from this screen is ever shown.
    emitter?.sideEffects?.CollectInCompose(Lifecycle.State.CREATED) { sideEffect ->
        when (sideEffect) {
            // ====================================| common |====================================
            is LibrarySideEffect.ShowNetworkErrorAlert -> {
                // Confirm and dismiss are no-op lambdas, so closing the network alert triggers no
                // follow-up action.
                stateProvider.coreActionState.onShowAlert(
                    context,
                    context.getString(R.string.commentsdk_error_network_off),
                    {},
                    {}
                )
            }
            is LibrarySideEffect.ShowCommonErrorToast -> {
                stateProvider.coreActionState.onShowToast(
                    context,
                    context.getString(R.string.commentsdk_error_common_network)
                )
            }
            is LibrarySideEffect.ShowToast -> {
                stateProvider.coreActionState.onShowToast(
                    context,
                    context.getString(sideEffect.messageRes)
                )
            }
            is LibrarySideEffect.ShowAlert -> {
                // A null descriptionRes selects the single-text alert; any non-null value switches
                // to the two-line alert with a description.
                if (sideEffect.descriptionRes == null) {
                    // 단일 텍스트 알럿
                    stateProvider.coreActionState.onShowAlert(
                        context,
                        context.getString(sideEffect.messageRes),
                        sideEffect.onConfirm,
                        sideEffect.onDismissRequest
                    )
                } else {
                    // 텍스트 설명 2줄 알럿
                    stateProvider.coreActionState.onShowDescriptionAlert(
                        context,
                        context.getString(sideEffect.messageRes),
                        context.getString(sideEffect.descriptionRes),
                        sideEffect.onConfirm,
                        sideEffect.onDismissRequest
                    )
                }
            }
            is LibrarySideEffect.ShowAlertFormat -> {
                // The value is passed as the format argument of messageRes, so the string resource
                // must have a matching placeholder.
                stateProvider.coreActionState.onShowAlert(
                    context,
                    context.getString(sideEffect.messageRes, sideEffect.value),
                    sideEffect.onConfirm,
                    sideEffect.onDismissRequest
                )
            }
            is LibrarySideEffect.ShowDeletePopup -> {
                stateProvider.coreActionState.onShowDeletePopup(
                    context,
                    sideEffect.comment,
                    sideEffect.onDelete
                )
            }
            is LibrarySideEffect.ShowReportDialog -> {
                stateProvider.coreActionState.onShowReportDialog(
                    context,
                    sideEffect.comment,
                    sideEffect.url,
                    sideEffect.onComplement
                )
            }
            is LibrarySideEffect.ShowBlockDialog -> {
                stateProvider.coreActionState.onShowBlockDialog(
                    context,
                    sideEffect.comment,
                    sideEffect.onAction
                )
            }
            is LibrarySideEffect.CommentDeleteCompleted -> {
                // This callback is optional; when it is null the completion event is dropped with
                // no toast or navigation.
                stateProvider.coreActionState.onCommentDeleteCompleted?.invoke(context, sideEffect.comment)
            }
            is LibrarySideEffect.CommentPostCompleted -> {
                stateProvider.coreActionState.onCommentPostCompleted?.invoke(context, sideEffect.comment)
            }
            is LibrarySideEffect.ShowBlockByCreatorDialog -> {
                // Both the creator menu state and its callback are optional, so the event is
                // silently ignored when the host does not provide them.
                stateProvider.creatorMoreMenuState?.onShowBlockMemberPopup?.invoke(
                    context,
                    sideEffect.comment,
                    sideEffect.onAction
                )
            }
            is LibrarySideEffect.ShowPickDialog -> {
                stateProvider.creatorMoreMenuState?.onShowPickMemberPopup?.invoke(
                    context,
                    sideEffect.comment,
                    sideEffect.onAction
                )
            }
            is LibrarySideEffect.NeedLogin -> {
                // loginState is used without a null check, so a login request is always forwarded
                // along with its onLogin continuation.
                stateProvider.loginState.onNeedLogin(context, sideEffect.onLogin)
            }
            is LibrarySideEffect.NavigateCutToon -> {
                // Ignored when no cut thumbnail state or navigation callback is provided.
                stateProvider.cutThumbnailState?.onNavigateToCutFromThumbnailDialog?.invoke(
                    context,
                    sideEffect.pageId,
                    sideEffect.categoryId
                )
            }
            is LibrarySideEffect.NavigateCutToonAllComment -> {
                stateProvider.cutState?.onNavigateCutAllComment?.invoke(
                    context,
                    sideEffect.pageId
                )
            }
            is LibrarySideEffect.NavigateNeedUpdate -> {
                stateProvider.coreActionState.onNavigateNeedUpdate?.invoke(context)
            }
            is LibrarySideEffect.NavigateCreatorHome -> {
                stateProvider.creatorReactionState?.onNavigateCreatorHome?.invoke(context, sideEffect.homePageUrl)
            }
            is LibrarySideEffect.NavigateUserHome -> {
                stateProvider.userHomeState?.onClickNickname?.invoke(context, sideEffect.homePageUrl)
            }
        }
    }
}
