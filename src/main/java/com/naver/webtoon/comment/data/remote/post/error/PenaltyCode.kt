/*
 * Enumerates posting-ban penalties, each with a Korean label giving a prefix and a ban length; no
 * lookup from strings is defined here.
 */
package com.naver.webtoon.comment.data.remote.post.error

enum class PenaltyCode(val description: String) {
    POSTING_BAN_3_HOUR("Umon 3시간 글쓰기 금지"),
    POSTING_BAN_1_DAY("Umon 1일 글쓰기 금지"),
    POSTING_BAN_7_DAY("Umon 7일 글쓰기 금지"),
    POSTING_BAN_15_DAY("Umon 15일 글쓰기 금지"),
    POSTING_BAN_30_DAY("Umon 30일 글쓰기 금지"),
    /**
     * Sits between the 30-day and 90-day bans, so ordinal order does not follow ban length.
     */
    ETERNAL_POSTING_BAN("Umon 영구 글쓰기 금지"),
    POSTING_BAN_90_DAY("Umon 90일 글쓰기 금지"),
    POSTING_BAN_1_YEAR("Umon 1년 글쓰기 금지"),
    CM_POSTING_BAN_24_HOUR("WCP 24시간 글쓰기 금지"),
    CM_POSTING_BAN_72_HOUR("WCP 72시간 글쓰기 금지"),
    CM_POSTING_BAN_7_DAY("WCP 7일 글쓰기 금지"),
    CM_POSTING_BAN_30_DAY("WCP 30일 글쓰기 금지"),
    CM_POSTING_BAN("WCP 글쓰기 금지"),
    POSTING_BAN("글쓰기 금지")
}
