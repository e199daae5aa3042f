package com.naver.series.core.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 * Timber tree that passes warnings and errors on to Crashlytics: the message as a log line and
 * the throwable, when there is one, as a recorded exception.
 */
class CrashlyticsLogTree : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(if (tag != null) "[$tag] $message" else message)
        if (t != null) {
            crashlytics.recordException(t)
        }
    }
}
