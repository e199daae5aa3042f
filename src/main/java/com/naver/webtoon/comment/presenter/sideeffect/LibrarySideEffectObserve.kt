/*
 * Turns side effects emitted by the comment library into calls on the host callbacks held by
 * CommentStateProvider. The composable reads the Context once, collects the emitter's sideEffects
 * stream, and for each effect resolves string resources before handing text and callbacks to
 * coreActionState, loginState or one of the optional states. Handlers that reach optional states
 * use safe calls, so an absent state or callback drops that effect without any error.
 */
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
    // Captured by the collector lambda below, so every getString call resolves against this
    // composition's Context.
    val context = LocalContext.current

    // A null emitter skips collection entirely, so no effect is handled; the `when` must stay
    // exhaustive over LibrarySideEffect, since each effect subtype has its own branch.
    emitter?.sideEffects?.CollectInCompose(Lifecycle.State.CREATED) { sideEffect ->
        when (sideEffect) {
            // ====================================| common |====================================
            is LibrarySideEffect.ShowNetworkErrorAlert -> {
                // The empty first argument leaves the alert without a title, and the empty confirm
                // lambda means pressing confirm only closes it.
                stateProvider.coreActionState.onShowAlert(
                    "",
                    context.getString(R.string.commentsdk_error_network_off),
                    context.getString(R.string.commentsdk_confirm),
                    {}
                )
            }
            is LibrarySideEffect.ShowCommonErrorToast -> {
                // Uses a fixed generic network-error message; the effect carries no text of its
                // own.
                stateProvider.coreActionState.onShowToast(
                    context.getString(R.string.commentsdk_error_common_network),
                    false
                )
            }
            is LibrarySideEffect.ShowToast -> {
                // The toast text comes from the effect's messageRes, and `false` is passed just as
                // for the common error toast.
                stateProvider.coreActionState.onShowToast(
                    context.getString(sideEffect.messageRes),
                    false
                )
            }
            is LibrarySideEffect.ShowAlert -> {
                // With no descriptionRes, messageRes becomes the body under an empty title; with
                // one, messageRes moves to the title and descriptionRes becomes the body.
                if (sideEffect.descriptionRes == null) {
                    // 단일 텍스트 알럿
                    stateProvider.coreActionState.onShowAlert(
                        "",
                        context.getString(sideEffect.messageRes),
                        context.getString(R.string.commentsdk_confirm),
                        sideEffect.onConfirm
                    )
                } else {
                    // 텍스트 설명 2줄 알럿
                    stateProvider.coreActionState.onShowAlert(
                        context.getString(sideEffect.messageRes),
                        context.getString(sideEffect.descriptionRes),
                        context.getString(R.string.commentsdk_confirm),
                        sideEffect.onConfirm
                    )
                }
            }
            is LibrarySideEffect.ShowAlertFormat<*> -> {
                // The value is the single format argument, so a message resource with one
                // placeholder and a value of 3 renders with 3 inserted.
                stateProvider.coreActionState.onShowAlert(
                    "",
                    context.getString(sideEffect.messageRes, sideEffect.value),
                    context.getString(R.string.commentsdk_confirm),
                    sideEffect.onConfirm
                )
            }
            is LibrarySideEffect.ShowDeletePopup -> {
                // Only the blocked-user flag comes from the comment; the first flag is always
                // false here.
                stateProvider.coreActionState.onShowDeletePopup(
                    false,
                    sideEffect.comment.isBlockedUser,
                    sideEffect.onDelete
                )
            }
            is LibrarySideEffect.ShowReportDialog -> {
                // A null url is turned into an empty string by orEmpty, so the host never receives
                // null.
                stateProvider.coreActionState.onShowReportPopup(
                    false,
                    false,
                    sideEffect.url.orEmpty(),
                    sideEffect.onComplement
                )
            }
            is LibrarySideEffect.ShowBlockDialog -> {
                // The first flag is the inverse of isOwner, so a comment written by the owner
                // passes false.
                stateProvider.coreActionState.onShowBlockPopup(
                    !sideEffect.comment.isOwner,
                    sideEffect.comment.writerNickname,
                    sideEffect.onAction
                )
            }
            is LibrarySideEffect.CommentDeleteCompleted -> {
                // Runs only if the host set onDeleteCompleted, and passes the deleted comment's id
                // with a fixed "0".
                stateProvider.coreActionState.onDeleteCompleted?.invoke(sideEffect.comment.commentId, "0")
            }
            is LibrarySideEffect.CommentPostCompleted -> {
                // Passes a fixed "0" and false, since this effect carries no data of its own.
                stateProvider.coreActionState.onPostCompleted?.invoke("0", false)
            }
            is LibrarySideEffect.ShowBlockByCreatorDialog -> {
                // Context is forwarded so the host can build its own popup; nothing happens if
                // creatorMoreMenuState or its callback is null.
                stateProvider.creatorMoreMenuState?.onShowBlockMemberPopup?.invoke(
                    context,
                    sideEffect.comment,
                    sideEffect.onAction
                )
            }
            is LibrarySideEffect.ShowPickDialog -> {
                // Same route as the block-by-creator popup, through the pick callback instead.
                stateProvider.creatorMoreMenuState?.onShowPickMemberPopup?.invoke(
                    context,
                    sideEffect.comment,
                    sideEffect.onAction
                )
            }
            is LibrarySideEffect.NeedLogin -> {
                // loginState is used without a null check, so a login request is always forwarded.
                // LoginState takes no continuation, so onLogin is not carried to the host.
                stateProvider.loginState.onRequestLogin("", "", "")
            }
            is LibrarySideEffect.NavigateCutToon -> {
                // The third argument is always an empty string; only pageId and categoryId come
                // from the effect.
                stateProvider.cutThumbnailState?.onNavigateToCutFromThumbnailDialog?.invoke(
                    sideEffect.pageId,
                    sideEffect.categoryId,
                    ""
                )
            }
            is LibrarySideEffect.NavigateCutToonAllComment -> {
                // Skipped when cutState is null or onNavigateCutAllComment is not set.
                stateProvider.cutState?.onNavigateCutAllComment?.invoke(
                    sideEffect.pageId,
                    ""
                )
            }
            is LibrarySideEffect.NavigateNeedUpdate -> {
                // The update message is resolved here, so the host receives ready-made text.
                stateProvider.coreActionState.onNeedUpdateApp?.invoke(context.getString(R.string.commentsdk_need_update_app))
            }
            is LibrarySideEffect.NavigateCreatorHome -> {
                // The homepage URL is passed with an empty second argument.
                stateProvider.creatorReactionState?.onNavigateCreatorHome?.invoke(sideEffect.homePageUrl, "")
            }
            is LibrarySideEffect.NavigateUserHome -> {
                // Passes 0L as the first argument, so only homePageUrl identifies the target.
                stateProvider.userHomeState?.onClickNickname?.invoke(0L, sideEffect.homePageUrl)
            }
        }
    }
}
