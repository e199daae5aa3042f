/*
 * A logging contract with four levels: d, i, w and e. Each level takes a message, a throwable, or
 * both with extra string args.
 */
package com.naver.series.architecture

interface Logger {
    fun d(message: String)
    fun d(throwable: Throwable)
    fun d(throwable: Throwable, message: String, vararg args: String)
    fun i(message: String)
    fun i(throwable: Throwable)
    fun i(throwable: Throwable, message: String, vararg args: String)
    fun w(message: String)
    fun w(throwable: Throwable)
    fun w(throwable: Throwable, message: String, vararg args: String)
    fun e(message: String)
    fun e(throwable: Throwable)
    fun e(throwable: Throwable, message: String, vararg args: String)
}
