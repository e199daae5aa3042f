package com.naver.webtoon.comment.model

/** The service showing the comments; its name is logged with every SDK error. */
enum class CommentSdkService {
    SERIES,
}
