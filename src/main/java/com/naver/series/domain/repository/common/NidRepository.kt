package com.naver.series.domain.repository.common

interface NidRepository {
    /**
     * Takes the target URL as a plain String; the result is nullable Any?.
     */
    suspend fun fetchNidUrl(targetUrl: String): Any?
}
