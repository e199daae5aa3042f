/*
 * getType matches names case-sensitively, so null or any unmatched string such as "complete"
 * yields ERROR.
 */
package com.naver.series.my.model

enum class ResponsePollingType {
    START,
    COMPLETE,
    ERROR,
    INVALID;
    companion object {
        fun getType(type : String?): ResponsePollingType {
            return type?.let { runCatching { valueOf(type) }.getOrDefault(ERROR) } ?: ERROR
        }
    }
}
