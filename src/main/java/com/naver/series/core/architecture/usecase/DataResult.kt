package com.naver.series.core.architecture.usecase

/**
 * 데이터 로딩 상태를 표시하는 타입.
 */
sealed class DataResult<out R> {
    /**
     * [Success] 작업 성공 결과 값.
     */
    data class Success<out T>(val data: T) : DataResult<T>()

    /**
     * [Error] 작업 실패 예외
     */
    data class Error(val exception: Exception) : DataResult<Nothing>()

    /**
     * Never returned by CoroutineUseCase.invoke, which only yields Success or Error.
     */
    object Loading : DataResult<Nothing>()

    /**
     * The sealed hierarchy keeps this when exhaustive.
     */
    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        Loading -> "Loading"
    }
}
