/*
 * Flow helpers: toList suspends for the first non-null value, and throttleFirst drops items
 * arriving within windowMillis of the last passed one.
 */
package com.naver.series.extension.kotlin

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

suspend fun Flow<Any?>.toList(): Any? {
    return filterNotNull().first()
}

/**
 * 주어진 [windowMillis] 시간동안 들어온 첫번째 이벤트를 제외한 나머지 이벤트를 버립니다.
 */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> {
    return flow {
        // Starting at zero lets the first item through.
        var lastTime = 0L
        collect {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime > windowMillis) {
                lastTime = currentTime
                emit(it)
            }
        }
    }
}
