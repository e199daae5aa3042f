package com.naver.series.core.network.retrofit.converter

import com.squareup.moshi.Types
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads every body as Envelope<type> with the next converter and hands back only its result.
 */
internal class ResultUnwrapConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        val newType = Types.newParameterizedType(Envelope::class.java, type)
        // Passing this skips this factory and avoids wrapping twice.
        val delegate = retrofit.nextResponseBodyConverter<Envelope<Any>>(this, newType, annotations)
        return MessageUnwrapConverter<Any>(delegate)
    }
}
