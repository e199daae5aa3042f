package com.naver.series.domain.repository.my

/**
 * The success value is typed Any, so callers must cast it themselves.
 */
interface MyAutoPassRepository {
    suspend fun fetchAutoPassStatus(): Result<Any>
}
