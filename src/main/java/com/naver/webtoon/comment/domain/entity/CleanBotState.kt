/*
 * Clean-bot status of a comment; CommentEntity treats BLIND as hidden when clean-bot use is on.
 */
package com.naver.webtoon.comment.domain.entity

enum class CleanBotState {
    SERVICE,
    BLIND;

    companion object {
        const val POST_EXTRA_KEY = "CLEANBOT_STATUS"
    }
}
