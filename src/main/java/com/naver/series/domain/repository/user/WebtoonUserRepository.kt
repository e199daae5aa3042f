package com.naver.series.domain.repository.user

interface WebtoonUserRepository {
    /**
     * Looks up one user by ID. The result is untyped and may be null.
     */
    suspend fun fetchWebtoonUser(userID: String): Any?
}
