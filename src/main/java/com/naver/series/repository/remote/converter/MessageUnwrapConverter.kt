/*
 * Retrofit converter that decodes the Envelope wrapper through the delegate and returns only its
 * result field.
 */
package com.naver.series.repository.remote.converter

import com.naver.series.repository.remote.model.EmptyResponse
import com.naver.series.repository.remote.model.Envelope
import okhttp3.ResponseBody
import retrofit2.Converter

internal class MessageUnwrapConverter<T>(private val delegate: Converter<ResponseBody, Envelope<Any>>) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody?): T? {
        val envelope = delegate.convert(value)

        envelope?.apply {
            // A missing result becomes an EmptyResponse holding the envelope's message, so
            // payload-less bodies still convert.
            if (result == null) {
                result = EmptyResponse(message)
            }
        }

        return envelope?.result as T?
    }

}
