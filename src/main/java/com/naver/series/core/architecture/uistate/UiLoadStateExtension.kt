package com.naver.series.core.architecture.uistate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * return first [UiLoadState.Success]'s value.
 */
suspend fun <T> Flow<UiLoadState<T>>.firstSuccessValue(): T {
    // Throws NoSuchElementException if the flow completes before any Success is emitted.
    return this.first {
        it is UiLoadState.Success
    }.let {
        (it as UiLoadState.Success<T>).data
    }
}

/**
 * return first [UiLoadState.Success]'s value nullable.
 */
suspend fun <T> Flow<UiLoadState<T>>.firstSuccessValueOrNull(): T? {
    // Returns null both when the flow completes without Success and when the Success data itself
    // is null; callers cannot tell these apart.
    return this.firstOrNull {
        it is UiLoadState.Success
    }.let {
        (it as? UiLoadState.Success<T>)?.data
    }
}

/**
 * return [UiLoadState.Success]'s value or null.
 */
fun <T> UiLoadState<T>.successValueOrNull(): T? {
    return (this as? UiLoadState.Success<T>)?.data
}

/**
 * if [UiLoadState] is [UiLoadState.Success], set [UiLoadState.Success.isRefreshing] to true.
 */
fun <T> UiLoadState<T>.setSuccessFlag(): UiLoadState<T> {
    return if (this is UiLoadState.Success) {
        this.copy(
            isRefreshing = true,
        )
    } else {
        this
    }
}

/**
 * invoke [action] with the exception of the first [UiLoadState.Error], if any.
 */
suspend fun <T> Flow<UiLoadState<T>>.onError(
    action: suspend (e: Exception) -> Unit,
) {
    // Collection stops at the first Error. If the flow completes without one, action never runs,
    // and on a flow that never ends or errors this suspends indefinitely.
    this.firstOrNull {
        it is UiLoadState.Error
    }?.let {
        action((it as UiLoadState.Error).exception)
    }
}

/**
 * suspend until the first [UiLoadState.Loading] is emitted.
 */
suspend fun <T> Flow<UiLoadState<T>>.awaitLoading() {
    this.first {
        it is UiLoadState.Loading
    }
}

/**
 * emit only the values of [UiLoadState.Success] states.
 */
fun <T> Flow<UiLoadState<T>>.filterSuccess(): Flow<T> {
    return this.filter {
        it is UiLoadState.Success
    }.map {
        (it as UiLoadState.Success<T>).data
    }
}

/**
 * call the matching callback for each emitted [UiLoadState].
 */
fun <T> Flow<UiLoadState<T>>.onEachForUiLoadState(
    onLoading: (suspend () -> Unit)?,
    onSuccess: (suspend (value: T, isRefreshing: Boolean) -> Unit)?,
    onError: (suspend (e: Exception) -> Unit)?,
): Flow<UiLoadState<T>> {
    // Callbacks run only while the returned flow is collected; a null callback skips that state.
    return this.onEach { state ->
        when (state) {
            is UiLoadState.Loading -> {
                onLoading?.invoke()
            }

            is UiLoadState.Success -> {
                onSuccess?.invoke(state.data, state.isRefreshing)
            }

            is UiLoadState.Error -> {
                onError?.invoke(state.exception)
            }
        }
    }
}
