/*
 * Converts ApiError to and from JSON with Moshi. fromJson reads the code, message and result
 * fields and skips unknown ones, tracking in a bit mask which defaulted parameters were supplied.
 * When result was present it calls the constructor directly. Otherwise it calls the synthetic
 * defaults constructor, which is looked up by reflection once and cached. toJson writes all three
 * fields but never requestUrl.
 */
package com.naver.series.core.network.exception

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @suppress
 */
@Suppress(
    "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType", "LocalVariableName",
    "RedundantVisibilityModifier", "PrivatePropertyName", "UnnecessaryOptInAnnotation", "FunctionName",
    "MemberVisibilityCanBePrivate", "SimpleRedundantLet"
)
public class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    /**
     * Option indexes 0, 1 and 2 must stay in this order to match the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val mapAdapter: JsonAdapter<Map<Any, Any>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
            Any::class.java, Any::class.java), emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun toString(): String = buildString(capacity = 30) {
            append("GeneratedJsonAdapter(").append("ApiError").append(')') }

    override fun fromJson(reader: JsonReader): ApiError {
        var code: Int? = null
        var message: String? = null
        var result: Map<Any, Any>? = null
        // Each set bit means use the default for that constructor parameter; result is parameter
        // 2, so reading it clears bit 2 (-1 becomes 0xfffffffb).
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for code or message throws, unlike result, which accepts
                // null.
                0 -> code = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("code", "code", reader)

                1 -> message = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("message", "message", reader)

                2 -> {
                    result = mapAdapter.fromJson(reader)
                    // The bit is cleared even when result is JSON null, so an explicit null
                    // overrides the default.
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This equality holds only when result was read, because requestUrl's bit 3 is always left
        // set; requestUrl then takes its default through the named-argument call.
        if (mask == 0xfffffffb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ApiError(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message ?: throw Util.missingProperty("message", "message",
                    reader),
                result = result
            )
        }

        // Concurrent callers may both run the reflection lookup, but each stores an equivalent
        // constructor, so the Volatile cache stays consistent.
        val localConstructor: Constructor<ApiError> = this.constructorRef ?:
            ApiError::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                MutableMap::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // The arguments are code, message, result, null for requestUrl (its mask bit tells the
        // constructor to use the default), the mask, and the marker slot.
        return localConstructor.newInstance(
            code ?: throw Util.missingProperty("code", "code", reader),
            message ?: throw Util.missingProperty("message", "message", reader),
            result,
            null,
            mask,
            null
        )
    }

    /**
     * Passing a null value throws here; wrapping the adapter with nullSafe handles nulls before
     * they reach this method.
     */
    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)

        writer.name("message")
        stringAdapter.toJson(writer, value.message)

        writer.name("result")
        mapAdapter.toJson(writer, value.result)

        writer.endObject()
    }
}
