/*
 * Names the two votes a comment can get: sympathy or antipathy.
 */
package com.naver.series.feature.comment.my.model

enum class CommentVoteStatus {
    SYMPATHY, ANTIPATHY
}
