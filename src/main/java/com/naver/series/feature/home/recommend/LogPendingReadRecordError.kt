/*
 * Logs a pending read-record failure at error level without rethrowing it.
 */
package com.naver.series.feature.home.recommend

import timber.log.Timber

private fun logPendingReadRecordError(throwable: Throwable) {
    Timber.e(throwable)
}
