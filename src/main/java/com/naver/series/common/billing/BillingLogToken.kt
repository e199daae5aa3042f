/*
 * Shortens a string to at most its first 12 characters.
 */
package com.naver.series.common.billing

internal fun String.truncateToken(): String {
    return take(12)
}
