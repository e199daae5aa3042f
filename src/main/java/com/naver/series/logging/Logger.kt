package com.naver.series.logging

import timber.log.Timber

/**
 * Log facade of the screens, written over Timber. Untagged calls go through Logger itself (or its aliases
 * AppLogRoot, root, instance); Logger.tag("X") / tagged("X") give a logger that tags each line with X.
 * Messages may be text or a Throwable.
 */
open class Logger(private val tagName: String? = null) {

    private val tree: Timber.Tree
        get() = if (tagName == null) Timber.asTree() else Timber.tag(tagName)

    private fun Timber.Tree.at(priority: Int, message: Any?) {
        if (message is Throwable) log(priority, message) else log(priority, message.toString())
    }

    fun v(message: Any?) = tree.at(android.util.Log.VERBOSE, message)
    fun d(message: Any?) = tree.at(android.util.Log.DEBUG, message)
    fun debug(message: Any?) = d(message)
    fun log(message: Any?) = d(message)
    fun logMessage(message: Any?) = d(message)
    fun i(message: Any?) = tree.at(android.util.Log.INFO, message)
    fun info(message: Any?) = i(message)
    fun w(message: Any?) = tree.at(android.util.Log.WARN, message)
    fun warn(message: Any?) = w(message)
    fun e(message: Any?) = tree.at(android.util.Log.ERROR, message)
    fun error(message: Any?) = e(message)
    fun error(message: String, throwable: Throwable?) = tree.e(throwable, message)
    fun exception(throwable: Throwable?) = e(throwable)
    fun logError(throwable: Throwable?) = e(throwable)
    fun logThrowable(throwable: Throwable?) = e(throwable)

    fun tag(tag: String): Logger = Logger(tag)
    fun tagged(tag: String): Logger = Logger(tag)

    companion object : Logger() {
        val AppLogRoot: Logger get() = this
        val root: Logger get() = this
        val instance: Logger get() = this
    }
}
