/*
 * Outcome of a bridge call: Success carries a non-null value of any type, and Fail carries the
 * exception.
 */
package com.cymenix.android.epubreader.internal.data.model

sealed class BridgeResult {
    data class Success<T : Any>(
        val value: T
    ) : BridgeResult()

    data class Fail(
        val exception: Exception
    ) : BridgeResult()
}
