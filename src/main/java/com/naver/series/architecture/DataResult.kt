package com.naver.series.architecture

// Sealed result holder:
//  Loading    - waiting for result
//  Success<T> - contains T data
//  Error      - contains exception
sealed class DataResult<out R> {
    data class Success<T>(val data: T) : DataResult<T>()
    /**
     * Error and Loading use Nothing, so with out R they fit DataResult<T> for any T.
     */
    data class Error(val exception: Exception) : DataResult<Nothing>()
    object Loading : DataResult<Nothing>()

    override fun toString(): String {
        /**
         * The sealed when needs no else; a new subtype must be added here or this stops compiling.
         */
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
