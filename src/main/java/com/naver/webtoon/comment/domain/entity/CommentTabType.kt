/*
 * Lists the three tab kinds comments can be grouped under.
 */
package com.naver.webtoon.comment.domain.entity

enum class CommentTabType {
    BEST, NEWEST, FAN
}
