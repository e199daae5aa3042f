/*
 * Defines a closed set of one-off UI events: messages, confirmation dialogs that carry their own
 * callbacks, completion notices for a posted or deleted comment, navigation targets and a login
 * request. Because the interface is sealed, a `when` over it can list every case, and adding a
 * case forces each exhaustive `when` to change.
 */
package com.naver.webtoon.comment.presenter.sideeffect

import androidx.annotation.StringRes
import com.naver.webtoon.comment.manager.Comment

sealed interface LibrarySideEffect {
    data class ShowToast(@StringRes val messageRes: Int) : LibrarySideEffect

    /**
     * Both callbacks default to empty lambdas, so callers may omit them. Equality compares lambdas
     * by reference, so two alerts holding different lambda instances are never equal.
     */
    data class ShowAlert(
        @StringRes val messageRes: Int,
        @StringRes val descriptionRes: Int? = null,
        val onConfirm: () -> Unit = {},
        val onDismissRequest: () -> Unit = {},
    ) : LibrarySideEffect

    /**
     * The type parameter `T` is unbounded, so any value, even null, can travel with the message
     * resource.
     */
    data class ShowAlertFormat<T>(
        @StringRes val messageRes: Int,
        val value: T,
        val onConfirm: () -> Unit = {},
        val onDismissRequest: () -> Unit = {},
    ) : LibrarySideEffect

    /**
     * These singletons carry no payload; every use refers to the same instance.
     */
    data object ShowNetworkErrorAlert : LibrarySideEffect
    data object ShowCommonErrorToast : LibrarySideEffect

    data class ShowPickDialog(val comment: Comment, val onAction: () -> Unit) : LibrarySideEffect

    data class ShowDeletePopup(
        val comment: Comment,
        val onDelete: () -> Unit,
    ) : LibrarySideEffect

    /**
     * `url` may be null, so consumers must handle its absence.
     */
    data class ShowReportDialog(
        val comment: Comment,
        val url: String?,
        val onComplement: () -> Unit,
    ) : LibrarySideEffect

    data class ShowBlockDialog(val comment: Comment, val onAction: () -> Unit) : LibrarySideEffect

    data class ShowBlockByCreatorDialog(
        val comment: Comment,
        val onAction: () -> Unit,
    ) : LibrarySideEffect

    data class CommentPostCompleted(val comment: Comment) : LibrarySideEffect
    data class CommentDeleteCompleted(val comment: Comment) : LibrarySideEffect


    data object NavigateNeedUpdate : LibrarySideEffect

    /**
     * Navigation cases carry only identifiers or URL strings, not resolved screens.
     */
    data class NavigateCutToonAllComment(val pageId: String) : LibrarySideEffect
    data class NavigateCutToon(val pageId: String, val categoryId: String) : LibrarySideEffect
    data class NavigateUserHome(val homePageUrl: String) : LibrarySideEffect
    data class NavigateCreatorHome(val homePageUrl: String) : LibrarySideEffect

    data class NeedLogin(val onLogin: () -> Unit) : LibrarySideEffect
}
