package com.naver.webtoon.comment.model

/** The comment list tabs: best, newest and true-fan comments. */
enum class CommentTab {
    BEST,
    NEWEST,
    FAN,
}
