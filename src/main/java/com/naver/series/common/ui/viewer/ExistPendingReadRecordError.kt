/*
 * Logs the given error through Timber and emits nothing to the receiving Boolean collector.
 */
package com.naver.series.common.ui.viewer

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

@Suppress("RedundantSuspendModifier")
private suspend fun FlowCollector<Boolean>.existPendingReadRecordError(
    error: Throwable
) {
    Timber.e(error)
}
