/*
 * Lists three phases; CommentNetworkManager.phase holds one and starts as REAL.
 */
package com.naver.webtoon.comment.manager

enum class CommentPhase {
    DEV,
    STAGE,
    REAL
}
