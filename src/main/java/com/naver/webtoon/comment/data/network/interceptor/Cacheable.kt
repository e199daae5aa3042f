package com.naver.webtoon.comment.data.network.interceptor

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * RUNTIME retention is needed because CacheInterceptor reads this through reflection on Retrofit's
 * Invocation tag.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Cacheable(
    /**
     * @info 연속된 동일 요청시 캐시 생성 여부를 확인하는 시간. 동일 URI에 대해서 동일한 캐시가 생성될경우 파일 동시쓰기 에러등이 발생할 수 있기때문에
     * @note 2000(2sec)
     **/
    val awaitMillis: Long = _2Sec,
    /**
     * @info 캐시가 유지될 시간 @note 864000000(10days)
     */
    val keepAliveMillis: Long = _10Days,
) {
    companion object {
        const val _2Sec = 2000L
        const val _1Days = 1000L * 60 * 60 * 24
        const val _10Days = _1Days * 10
    }
}
