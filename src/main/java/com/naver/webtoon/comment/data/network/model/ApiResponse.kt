package com.naver.webtoon.comment.data.network.model

/**
 * API 응답 래퍼 클래스
 */
data class ApiResponse<T>(
    val result: T,
)
