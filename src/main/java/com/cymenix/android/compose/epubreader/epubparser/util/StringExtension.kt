/*
 * Trimming helpers that treat a fixed set of Unicode whitespace characters as whitespace, beyond
 * what ASCII trimming removes.
 */
package com.cymenix.android.compose.epubreader.epubparser.util

private fun Char.isUnicodeWhitespace(): Boolean = this in "\t\u000B\u000C \u00A0\uFEFF \u3000\u1680\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2008\u2009\u200A\u205F\u00A0\u2007\u202F\n\r\u2028\u2029"

internal fun String.trimEndUnicodeWhitespace(): String {
    var startIndex = 0
    var index = length - 1
    while (index >= startIndex) {
        // Returns at the last non-whitespace character; an empty or all-whitespace string falls
        // through to "".
        if (!this[index].isUnicodeWhitespace()) { return subSequence(startIndex, index + 1).toString() }
        index -= 1
    }
    return ""
}

internal fun String.trimUnicodeWhitespace(): String {
    var startIndex = 0
    var index = length - 1
    var processedReached = false
    // Advances the start over leading whitespace first, then moves the end back from the right, so
    // " ab " gives start 1, end 2 and "ab". An all-whitespace string pushes the start past the end
    // and yields "".
    while (startIndex <= index) {
        val isWhitespace = if (!processedReached) this[startIndex].isUnicodeWhitespace() else this[index].isUnicodeWhitespace()
        if (!processedReached) {
            if (!isWhitespace) { processedReached = true } else { startIndex += 1 }
        } else { if (!isWhitespace) { break } else { index -= 1 } }
    }
    return subSequence(startIndex, index + 1).toString()
}

internal fun String.trimStartUnicodeWhitespace(): String {
    val length = length
    var index = 0
    while (index < length && this[index].isUnicodeWhitespace()) { index += 1 }
    return substring(index)
}
