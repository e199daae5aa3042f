/*
 * Distinguishes the two free ticket kinds, DAILY_ISSUE and HOURLY_FREE.
 */
package com.naver.series.right.model

enum class FreeTicketType {
    DAILY_ISSUE,
    HOURLY_FREE
}
