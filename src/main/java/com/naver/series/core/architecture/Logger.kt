/*
 * Declares logging at verbose, debug and info levels, plus error and warning calls that carry a
 * throwable.
 */
package com.naver.series.core.architecture

interface Logger {
    fun verbose(msg: String)
    fun debug(msg: String)
    fun info(msg: String)
    fun logError(throwable: Throwable, msg: String, vararg args: String?)
    fun logWarning(throwable: Throwable, msg: String, vararg args: String?)
    fun logWarningException(throwable: Throwable)
    fun logException(throwable: Throwable)
}
