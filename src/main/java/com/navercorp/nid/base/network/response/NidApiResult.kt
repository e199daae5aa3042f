package com.navercorp.nid.base.network.response

import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Outcome of one API call as handleApi reports it: the parsed body, an HTTP error status, or the
 * exception the call threw.
 */
sealed class NidApiResult {
    data class Success(val data: Any?) : NidApiResult()
    data class Failure(val code: Int, val message: String?) : NidApiResult()
    data class Exception(val e: Throwable) : NidApiResult()
}

/**
 * Runs the call: a 2xx reply with a body is a Success, any other reply a Failure with its status,
 * and a thrown exception an Exception, except that cancellation is rethrown.
 */
suspend fun <T> handleApi(call: suspend () -> Response<T>): NidApiResult =
    try {
        val response = call()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            NidApiResult.Success(body)
        } else {
            NidApiResult.Failure(response.code(), response.errorBody()?.string() ?: response.message())
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        NidApiResult.Exception(e)
    }
