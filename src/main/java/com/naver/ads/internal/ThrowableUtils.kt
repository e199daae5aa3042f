/*
 * Extension helpers that turn a Throwable into report text, either its cause or its full stack
 * trace, and test whether any stack in its cause chain comes from given packages.
 */
package com.naver.ads.internal

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Returns null when the throwable has no cause.
 */
internal fun Throwable.getCauseString(): String? = cause?.toString()

// Walks the cause chain and reports whether any frame belongs to one of the given packages.
internal fun Throwable?.hasStackFromPrefixes(
    prefixes: Collection<String>
): Boolean {
    var currThrowable = this
    var lastThrowable: Throwable? = null
    // Comparing with the previous throwable stops the walk when a cause points to itself.
    while (currThrowable != null && currThrowable != lastThrowable) {
        val foundInStack = currThrowable.stackTrace.any {
            it.className.startsWithAnyPrefix(prefixes)
        }
        if (foundInStack) {
            return true
        }
        lastThrowable = currThrowable
        currThrowable = lastThrowable.cause
    }
    return false
}

private fun String.startsWithAnyPrefix(prefixes: Collection<String>): Boolean {
    // "com.naver.ads." is always included, so frames from that package match even when prefixes is
    // empty.
    return (listOf("com.naver.ads.") + prefixes).any { startsWith(it) }
}

/**
 * Produces the same text printStackTrace prints, including the cause chain.
 */
internal fun Throwable.getStackTraceString(): String {
    return StringWriter().also { stringWriter ->
        printStackTrace(PrintWriter(stringWriter))
    }.toString()
}
