/*
 * Coroutine context element that logs each throwable given to handleException under the
 * ComicViewer tag, then has the activity show an error.
 */
package com.naver.series.viewer.comic

import timber.log.Timber

import network.ApiException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import v40.k0_2

internal class ComicViewerExceptionHandler(
    key: k0_2.a_2,
    private val activity: ComicViewerActivity
) : AbstractCoroutineContextElement(key), k0_2 {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        Timber.tag("ComicViewer").d(e)
        if (e is ApiException) {
            val error = e.error
            // API errors pass on their own message; the flag passed with it is true only when the
            // error code equals 2002.
            activity.onShowError(error.message, error.code == 2002)
        } else {
            // Falls back to the default error display
            activity.onShowError()
        }
    }
}
