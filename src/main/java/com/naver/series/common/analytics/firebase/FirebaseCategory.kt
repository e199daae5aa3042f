/*
 * Fixed set of analytics categories; the suppression silences entry-name style warnings.
 */
package com.naver.series.common.analytics.firebase

@Suppress("EnumEntryName")
enum class FirebaseCategory {
    PUSH,
    BANNER,
    EVENT
}
