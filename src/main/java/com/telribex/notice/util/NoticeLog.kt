package com.telribex.notice.util

import android.util.Log
import com.telribex.notice.WebtoonNoticeLogger

/**
 * The library's log: each line goes to Logcat and to the logger the app set with
 * WebtoonNotice.setLogger, if any.
 */
internal object NoticeLog {
    private const val TAG = "WebtoonNotice"

    @Volatile
    var logger: WebtoonNoticeLogger? = null
        private set

    @JvmStatic
    fun setLogger(logger: WebtoonNoticeLogger?) {
        this.logger = logger
    }

    @JvmStatic
    fun e(message: String) = error(message)

    @JvmStatic
    fun e(throwable: Throwable, message: String) = exception(throwable, message)

    @JvmStatic
    fun error(message: String) {
        Log.e(TAG, message)
        logger?.logError(null, message)
    }

    @JvmStatic
    fun exception(throwable: Throwable, message: String) {
        Log.e(TAG, message, throwable)
        logger?.logError(throwable, message)
    }

    @JvmStatic
    fun debug(message: String) {
        Log.d(TAG, message)
        logger?.logInfo(null, message)
    }
}
