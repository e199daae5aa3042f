package com.naver.webtoon.comment.domain.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/** Wraps each upstream value in a successful [Result] and turns an upstream error into a failed one. */
fun <T> Flow<T>.safeFlow(): Flow<Result<T>> =
    this
        .map { value -> Result.success(value) }
        .catch { cause -> emit(Result.failure(cause)) }
