/*
 * Converts between JSON objects and ApiError, reading code and message as required values and
 * result as optional, and never reading or writing requestUrl. After collecting the values,
 * reading either calls the constructor directly or calls the synthetic defaults constructor
 * through reflection. The choice depends on a bitmask recording which defaulted parameters were
 * present. That reflective constructor is looked up once and cached in constructorRef.
 */
package com.naver.series.data.model.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JSON 데이터를 [ApiError]로 변환 처리하는 JsonAdapter 입니다.
 */
class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    private val options = JsonReader.Options.of("code", "message", "result")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val resultAdapter = moshi.adapter<Map<Any, Any>>(
        Types.newParameterizedType(Map::class.java, Any::class.java, Any::class.java),
        emptySet(), "result"
    )

    /**
     * result is written even when it is null, so the key is always present; requestUrl is never
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ApiError {
        // One bit per defaulted parameter; a cleared bit means the value was read.
        var legacyMask: Int = -1
        var code: Int? = null
        var message: String? = null
        var result: Map<Any, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader
                )
                1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader
                )
                // Bit 2 marks result because it is the third parameter, and it is cleared whether
                // the value read is a map or a JSON null: -1 and 4.inv() gives -5.
                2 -> {
                    // Unlike code and message, a JSON null here is accepted and stored without
                    // throwing.
                    result = resultAdapter.fromJson(reader)

                    // Mark result as present
                    legacyMask = legacyMask and (1 shl 2).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 4.inv() is -5, the mask left when only result was read. If result is absent the mask
        // stays -1 and the else branch runs, where the set bits make the constructor apply the
        // default null for both result and requestUrl.
        return if (legacyMask == (1 shl 2).inv()) {
            // Only result was present among the defaulted parameters, invoke the constructor directly
            @Suppress("DEPRECATION")
            return ApiError(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                result = result
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor. Note this will always be the
            // defaults constructor with a trailing `DefaultConstructorMarker` that we have to pass as null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: ApiError::class.java.getDeclaredConstructor(
                Int::class.java,
                String::class.java,
                Map::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow the declared parameter order, with null passed for requestUrl, then
            // the mask, then null for the marker. A missing code or message throws missingProperty
            // while the arguments are evaluated, before the constructor runs.
            localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                result,
                null,
                legacyMask,
                null
            ) as ApiError
        }
    }

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    /**
     * The capacity of 30 is the exact length of GeneratedJsonAdapter(ApiError): 21 + 8 + 1
     * characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ApiError").append(')')
    }
}
