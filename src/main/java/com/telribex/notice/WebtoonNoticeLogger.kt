/*
 * Receives library log output at error, warning and info levels, each with an optional throwable.
 */
package com.telribex.notice

interface WebtoonNoticeLogger {

    fun logError(throwable: Throwable?, message: String)

    fun logWarning(throwable: Throwable?, message: String)

    fun logInfo(throwable: Throwable?, message: String)
}
