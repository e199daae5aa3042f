/*
 * Converts a body through a delegate that yields an Envelope and returns its result. When the
 * result is null, it returns an EmptyResponse carrying the envelope message instead.
 */
package com.naver.series.core.network.retrofit.converter

import com.naver.series.core.network.model.EmptyResponse
import okhttp3.ResponseBody
import retrofit2.Converter

internal class MessageUnwrapConverter<T>(private val delegate: Converter<ResponseBody, *>) : Converter<ResponseBody, T?> {
    @Suppress("UNCHECKED_CAST")
    override fun convert(value: ResponseBody): T? {
        val envelope = delegate.convert(value) as Envelope<Any>?
        if (envelope != null) {
            // Mutates the envelope so its result is never null. A null result from the server
            // becomes EmptyResponse(message).
            envelope.result = envelope.result ?: EmptyResponse(envelope.message)
        }
        // The cast to T is unchecked. A type mismatch shows up only where the caller uses the
        // value, not here.
        return envelope?.result as T?
    }
}
