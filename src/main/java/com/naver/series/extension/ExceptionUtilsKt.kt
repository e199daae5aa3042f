/*
 * Turns failures into user-facing toasts. Both handleDefaultError overloads let an optional
 * callback claim the error first, and otherwise fall back to toastDefaultError, which picks the
 * message by exception type. isNoSpaceLeftException separately recognises storage-full failures,
 * either thrown directly or carried as an errno cause.
 */
package com.naver.series.extension

import android.content.Context
import android.system.ErrnoException
import android.system.OsConstants
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.download.state.NoSpaceLeftException
import com.naver.series.repository.remote.CommentApiException

fun Exception.handleDefaultError(context: Context?, appendExtra: ((Exception) -> Boolean)? = null) {
    context?.let {
        // handled is null when no callback is given, so the != true check treats a missing
        // callback like one that returned false and still shows the toast.
        val handled = appendExtra?.invoke(this)

        if (handled != true) {
            toastDefaultError(context)
        }
    }
}

fun Throwable.isNoSpaceLeftException(): Boolean {
    if (this is NoSpaceLeftException) return true
    val cause = cause
    // Only the direct cause is inspected, so an ENOSPC errno wrapped one level deeper is not
    // recognised.
    return cause is ErrnoException && cause.errno == OsConstants.ENOSPC
}

fun Throwable.toastDefaultError(context: Context?) {
    context?.let {
        when (this) {
            is SeriesApiException -> it.toast(this.apiError.message)
            is CommentApiException -> {
                // A null errorMessage falls through the elvis to the generic network-error toast.
                errorMessage?.also { message ->
                    it.toast(message)
                } ?: it.toastNetworkError()
            }
            else -> it.toastNetworkError()
        }
    }
}

fun Throwable.handleDefaultError(context: Context?, appendExtra: ((Throwable) -> Boolean)? = null) {
    context?.let {
        val handled = appendExtra?.invoke(this)

        if (handled != true) {
            toastDefaultError(context)
        }
    }
}
