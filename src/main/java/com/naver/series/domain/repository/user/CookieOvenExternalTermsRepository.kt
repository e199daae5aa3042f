package com.naver.series.domain.repository.user

interface CookieOvenExternalTermsRepository {
    /**
     * Takes no arguments and returns an untyped result for the caller to check.
     */
    suspend fun fetchExternalTerms(): Any?
}
