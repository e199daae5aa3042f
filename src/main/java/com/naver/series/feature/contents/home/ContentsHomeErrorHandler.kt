/*
 * Holds two error handlers: one hands a contents-home load error's exception to forwardError, and
 * the other only logs a throwable with Timber.
 */
package com.naver.series.feature.contents.home

import com.naver.series.core.architecture.uistate.UiLoadState
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.freebox.FreeBoxNotice
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun ContentsHomeActivity.handleContentsHomeError(it: UiLoadState.Error<ContentsHome>) {
    // The when has only an else branch, so every exception type takes the same path.
    when (val exception = it.exception) {
        else -> forwardError(exception)
    }
}

private suspend fun FlowCollector<FreeBoxNotice>.handleError(throwable: Throwable) {
    // Nothing is emitted to the FreeBoxNotice collector, so the error stops here after logging.
    Timber.e(throwable)
}
