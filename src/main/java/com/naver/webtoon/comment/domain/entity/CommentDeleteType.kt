/*
 * Maps a string naming who deleted a comment onto a deletion cause.
 */
package com.naver.webtoon.comment.domain.entity

enum class CommentDeleteType(private val mapping: String) {
    BY_MYSELF("OWNER"),
    BY_CONTENT_PROVIDER("PAGE_OWNER"),
    BY_RULE("MODERATOR"),
    BY_ETC(""),
    ;

    companion object {
        fun fromMapping(mapping: String): CommentDeleteType {
            // Both sides are upper-cased, so "owner" gives BY_MYSELF, and unmatched text gives
            // BY_ETC.
            return entries.firstOrNull { it.mapping.uppercase() == mapping.uppercase() } ?: BY_ETC
        }
    }
}
