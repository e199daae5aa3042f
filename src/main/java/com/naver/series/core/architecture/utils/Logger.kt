/*
 * Logging contract with four severity levels (info, debug, warn and error). Each level takes a
 * message, a throwable, or a throwable with a message and format arguments.
 */
package com.naver.series.core.architecture.utils

interface Logger {
    // region info
    fun i(message: String)

    fun i(throwable: Throwable)

    /**
     * How args are combined with message is left to the implementation.
     */
    fun i(throwable: Throwable, message: String, vararg args: String)
    // endregion

    // region debug
    fun d(message: String)

    fun d(throwable: Throwable)

    fun d(throwable: Throwable, message: String, vararg args: String)
    // endregion

    // region warn
    fun w(message: String)

    fun w(throwable: Throwable)

    fun w(throwable: Throwable, message: String, vararg args: String)
    // endregion

    // region error
    fun e(message: String)

    fun e(throwable: Throwable)

    fun e(throwable: Throwable, message: String, vararg args: String)
    // endregion
}
