/*
 * Implements the Logger interface by forwarding every call straight to the matching Timber
 * priority, so code that depends on Logger writes through whichever Timber trees are planted.
 */
package com.naver.series.common.log

import com.naver.series.core.architecture.Logger
import javax.inject.Singleton
import timber.log.Timber
import javax.inject.Inject

@Singleton
class TimberWrapper @Inject constructor() : Logger {
    override fun verbose(message: String) {
        Timber.v(message)
    }

    override fun debug(message: String) {
        Timber.d(message)
    }

    override fun info(message: String) {
        Timber.i(message)
    }

    /**
     * The vararg array is spread with * so Timber receives the format arguments one by one rather
     * than as a single array object.
     */
    override fun logError(throwable: Throwable, message: String, vararg args: String?) =
        Timber.e(throwable, message, *args)

    override fun logException(throwable: Throwable) = Timber.e(throwable)

    override fun logWarning(throwable: Throwable, message: String, vararg args: String?) =
        Timber.w(throwable, message, *args)

    override fun logWarningException(throwable: Throwable) = Timber.w(throwable)
}
