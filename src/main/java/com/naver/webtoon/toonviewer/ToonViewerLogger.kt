/*
 * Logging base class whose subclasses supply debug and error output, with the throwable defaulting
 * to null.
 */
package com.naver.webtoon.toonviewer

import java.util.regex.Pattern

abstract class ToonViewerLogger {
    private val priority = android.util.Log.DEBUG
    /**
     * Matches trailing dollar-digit groups, such as the "$1$2" at the end of "Foo$1$2".
     */
    private val anonymousClassSuffixPattern = Pattern.compile("(\\$\\d+)+$")
    private val maxTagLength = 23

    abstract fun logDebug(tag: String, message: String, throwable: Throwable? = null)

    abstract fun logError(tag: String, message: String, throwable: Throwable? = null)
}
