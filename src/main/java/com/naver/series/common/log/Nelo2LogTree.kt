/*
 * Forwards Timber logs to NELO and sets the level threshold by whether the current user is on the
 * remote debug list.
 */
package com.naver.series.common.log

import android.util.Log
import com.nhncorp.nelo2.android.NeloLog
import javax.inject.Inject
import timber.log.Timber

class Nelo2LogTree @Inject constructor(private val remoteLogManager: RemoteLogManager) : Timber.Tree() {

    /**
     * Debug users pass DEBUG and above, while others pass only WARN and above, so VERBOSE is never
     * sent.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean =
        if (remoteLogManager.isDebugUser) {
            priority >= Log.DEBUG
        } else {
            priority >= Log.WARN
        }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        NeloLog.putCustomMessage("RemoteDebug", remoteLogManager.isDebugUser.toString())
        val nelo2Message = buildMessage(tag, message)
        // VERBOSE and ASSERT match no branch and are dropped, and DEBUG and INFO check isDebugUser
        // again before sending.
        when (priority) {
            Log.DEBUG -> if (remoteLogManager.isDebugUser) NeloLog.debug(t, "", nelo2Message)
            Log.INFO -> if (remoteLogManager.isDebugUser) NeloLog.info(t, "", nelo2Message)
            Log.WARN -> NeloLog.warn(t, "", nelo2Message)
            Log.ERROR -> NeloLog.error(t, "", nelo2Message)
        }
    }

    /**
     * A tag becomes a bracketed prefix; for example, "WEB" with "x" gives "[WEB] x".
     */
    private fun buildMessage(tag: String?, message: String): String = tag?.let { "[$it] $message" } ?: message
}
