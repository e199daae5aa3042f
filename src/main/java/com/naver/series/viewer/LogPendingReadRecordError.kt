/*
 * Logs a pending read record error through Timber at error level.
 */
package com.naver.series.viewer

import timber.log.Timber

internal suspend fun logPendingReadRecordError(error: Throwable) {
    Timber.e(error)
}
