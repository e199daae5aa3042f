/*
 * Reads and writes ApiError JSON. fromJson requires code and message and treats result as
 * optional. A bit mask records whether result was present. If it was, the plain constructor is
 * called. If not, the synthetic defaults constructor is found by reflection once, cached, and
 * called so that the declared defaults apply. toJson writes code, message and result, but never
 * requestUrl.
 */
package com.naver.series.data.model.network.shared.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val nullableMapOfAnyAnyAdapter: JsonAdapter<Map<Any, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, Any::class.java,
            Any::class.java), emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun fromJson(reader: JsonReader): ApiError {
        var code: Int? = null
        var message: String? = null
        var result: Map<Any, Any>? = null
        // Every bit starts set, which means "use the default". Bit 2, with value 4, belongs to
        // result, the third constructor parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    // An explicit JSON null for code fails here, while a missing code fails only
                    // after the loop.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                2 -> {
                    result = nullableMapOfAnyAnyAdapter.fromJson(reader)
                    // Clearing bit 2 gives -1 and not 4, which is -5. This marks result as
                    // supplied, even when its JSON value is null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -5 only when result appeared. Then the normal constructor is used, and
        // requestUrl takes its null default.
        if (mask0 == 0xfffffffb.toInt()) {
            if (code == null) {
                throw Util.missingProperty("code", "code", reader)
            }

            if (message == null) {
                throw Util.missingProperty("message", "message", reader)
            }

            return ApiError(
                code = code,
                message = message,
                result = result
            )
        } else {
            // Parameters are code, message, result, requestUrl, the mask and the marker. For
            // {"code":1001,"message":"m"}, the mask stays -1, so result and requestUrl keep their
            // defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ApiError> = this.constructorRef ?:
                ApiError::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                code ?: throw Util.missingProperty("code", "code", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                result,
                null,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ApiError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("result")
        nullableMapOfAnyAnyAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("ApiError")
        append(')')
    }
}
