/*
 * Reads and writes ApiError JSON. fromJson matches field names by their index in options and
 * records which defaulted parameters were present in a bitmask. It then builds the object through
 * ApiError's defaults constructor, which is found once by reflection and cached; toJson writes the
 * three fields in a fixed order.
 */
package com.naver.series.repository.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ApiError]; the transient requestUrl is neither read nor written.
 */
class ApiErrorJsonAdapter(moshi: Moshi) : JsonAdapter<ApiError>() {
    /**
     * Holds the cached constructor. It is volatile so a lookup made on one thread is seen by the
     * others; if two threads race, the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    /**
     * Positions 0, 1 and 2 here are the values selectName returns in fromJson; an unknown name
     * gives -1.
     */
    private val options =
            JsonReader.Options.of(
                    "code",
                    "message",
                    "result")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")
    private val nullableMapOfAnyAnyAdapter =
            moshi.adapter<Map<Any, Any>>(Types.newParameterizedType(Map::class.java, Any::class.java,
                    Any::class.java),
                    emptySet(), "result")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ApiError").append(')')
    }

    override fun fromJson(reader: JsonReader): ApiError {
        var code: Int? = null
        var message: String? = null
        var result: Map<Any, Any>? = null
        // Keeps one bit per constructor parameter, starting with code at bit 0, and a set bit
        // makes the constructor use that parameter's default. Starting at -1 sets every bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for code or message fails here, while an absent key
                    // fails later at construction.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                            "message", reader)
                }
                2 -> {
                    // Clearing bit 2 (-1 and 0xfffffffb leaves ...11111011) marks result as
                    // present, so even a JSON null overrides its default.
                    result = nullableMapOfAnyAnyAdapter.fromJson(reader)
                    // Forcing a wide UInt result into an Int so Kotlin can elide a boxing call
                    // here; still works as desired with automatic conversion back in `and`.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields don't break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameters are the four properties, then the mask Int, then the marker type that
        // selects the defaults constructor.
        val localConstructor: Constructor<ApiError> = this.constructorRef ?:
                ApiError::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, Map::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
        // requestUrl is passed as null with bit 3 still set, so it takes its declared default; the
        // last null fills the marker slot.
        return localConstructor.newInstance(code ?: throw Util.missingProperty("code", "code",
                reader), message ?: throw Util.missingProperty("message", "message", reader), result,
                null, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        // result is written even when it is null; whether the key then appears depends on the
        // writer's null handling.
        writer.name("result")
        nullableMapOfAnyAnyAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
