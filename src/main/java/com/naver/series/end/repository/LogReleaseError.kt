/*
 * Logs a throwable as a warning under the RightsOnlyRepository tag and does nothing else.
 */
package com.naver.series.end.repository

import timber.log.Timber

object LogReleaseError : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.tag("RightsOnlyRepository").w(it)
    }

}
