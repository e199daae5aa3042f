/*
 * Lists the states a daily issue can be in.
 */
package com.naver.series.domain.model.contentshome

enum class DailyIssueStateType {
    PARTICIPATED, STARTABLE, STOPPED;

    companion object {
        fun fromNameOrDefault(value: String?): DailyIssueStateType {
            // Null, unknown or differently cased names fall back to STARTABLE, so "stopped" yields
            // STARTABLE.
            return entries.firstOrNull { it.name == value } ?: STARTABLE
        }
    }
}
