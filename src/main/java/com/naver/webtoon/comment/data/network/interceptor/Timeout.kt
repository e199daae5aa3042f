/*
 * Declares an annotation, readable at runtime on functions, that carries per-method connect, read
 * and write timeouts and the unit they are given in; any field left at NONE_VALUE counts as unset.
 */
package com.naver.webtoon.comment.data.network.interceptor

import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

// API 메서드별로 OkHttp 타임아웃 값을 지정하기 위한 어노테이션
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Timeout(
    val connectTimeout: Int = NONE_VALUE,
    val readTimeout: Int = NONE_VALUE,
    val writeTimeout: Int = NONE_VALUE,
    val timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
) {
    companion object {
        /**
         * Sentinel for an unset timeout. TimeoutInterceptor tests each field against the literal
         * -1, so this value and those checks must stay equal.
         */
        const val NONE_VALUE = -1
    }
}
