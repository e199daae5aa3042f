/*
 * Holds three nullable strings, next, prev and cursor, for paging.
 */
package com.naver.webtoon.comment.data.remote.post.response

data class Pagination(
    val next: String?,
    val prev: String?,
    val cursor: String?,
)
