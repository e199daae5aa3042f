/*
 * Makes each response type be read as an Envelope of that type, then unwraps it with
 * MessageUnwrapConverter.
 */
package com.naver.series.repository.remote.converter

import com.naver.series.repository.remote.model.Envelope
import com.squareup.moshi.Types
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class ResultUnwrapConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type?, annotations: Array<out Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        // For a declared type Foo, this builds Envelope<Foo>.
        val newType = Types.newParameterizedType(Envelope::class.java, type)
        // Passing this skips this factory in Retrofit's chain, so the lookup does not recurse.
        val delegate = retrofit!!.nextResponseBodyConverter<Envelope<Any>>(this, newType, annotations)
        return MessageUnwrapConverter<Any>(delegate)

    }

}
