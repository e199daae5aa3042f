/*
 * Maps a thrown error to a library side effect when it is one of two shared exception types. Every
 * other throwable goes back through the caller's callback.
 */
package com.naver.webtoon.comment.presenter.ui

import com.naver.webtoon.comment.domain.exception.NetworkConnectionException
import com.naver.webtoon.comment.domain.exception.UnknownException
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect

internal fun Throwable.handleCommonException(
    libraryEventEmitter: LibraryEventEmitter,
    onNotCommonException: (Throwable) -> Unit,
) {
    when (this) {
        is NetworkConnectionException -> {
            libraryEventEmitter.emitSideEffect(
                LibrarySideEffect.ShowNetworkErrorAlert,
            )
        }

        is UnknownException -> {
            libraryEventEmitter.emitSideEffect(
                LibrarySideEffect.ShowCommonErrorToast,
            )
        }

        else -> {
            // No emitter call happens on this path, so the caller's lambda alone decides how this
            // throwable is handled.
            onNotCommonException(this)
        }
    }
}
