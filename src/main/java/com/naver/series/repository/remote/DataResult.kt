/*
 * Models a remote call as loading, success with data, or failure with an exception.
 */
package com.naver.series.repository.remote

sealed class DataResult<out T> {

    data class Success<out T>(val data: T) : DataResult<T>()
    data class ErrorResult(val exception: Exception) : DataResult<Nothing>()
    object Loading : DataResult<Nothing>()

    /**
     * Gives compact log labels, including each payload.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is ErrorResult -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }

}
