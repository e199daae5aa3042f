/*
 * Converts CommentResponse values, generic in their result type, to and from JSON objects with the
 * keys success, code, message, date and result. The Moshi instance and the single type argument
 * given at construction supply one adapter per field. fromJson reads keys in any order, skips
 * unknown ones, and requires success, code and date. toJson writes all five keys in a fixed order.
 * When result was present in the input, the object is built directly; otherwise a constructor
 * found by reflection and cached in cachedConstructor is called with a bit mask that marks result
 * as not supplied.
 */
package com.naver.series.comment.model

import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("UNCHECKED_CAST")
class CommentResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<CommentResponse<T>?>() {

    /**
     * Exactly one type argument is accepted, matching the single variable T. Any other count fails
     * with IllegalArgumentException before the field adapters below are initialized.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "success",
        "code",
        "message",
        "date",
        "result"
    )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "success")

    /**
     * Shared by code and date, which are both non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val messageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Resolved from the sole type argument, so result is read and written as T; a JSON null there
     * is accepted and kept as null.
     */
    private val resultAdapter: JsonAdapter<T> =
        moshi.adapter<T>(types[0], emptySet(), "result")

    override fun toString() = "GeneratedJsonAdapter(CommentResponse)"

    override fun fromJson(reader: JsonReader): CommentResponse<T> {
        var success: Boolean? = null
        var code: String? = null
        var message: String? = null
        var date: String? = null
        var result: T? = null
        // Starts with every bit set. Bit 4 (0x10) stands for result, the fifth constructor
        // parameter, and is cleared as soon as a result key is read, even if its value is null.
        var _mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here at once, while a key that is absent
                // altogether fails only after the object is closed, via missingProperty.
                0 -> success = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("success",
                        "success",
                        reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code",
                        "code",
                        reader)
                2 -> message = messageAdapter.fromJson(reader)
                3 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date",
                        reader)
                4 -> {
                    result = resultAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True exactly when result appeared: 0xffffffff and 0xffffffef gives 0xffffffef. In that
        // case every argument is known and the primary constructor is used.
        return if (_mask == 0xffffffef.toInt()) {
            CommentResponse(
                success = success ?: throw missingProperty("success", "success", reader),
                code = code ?: throw missingProperty("code", "code", reader),
                message = message,
                date = date ?: throw missingProperty("date", "date", reader),
                result = result
            )
        } else {
            // Without result, the constructor variant that takes an extra Int mask and a marker is
            // looked up once and then reused. The set bit 4 tells it to use result's declared
            // default instead of the null passed in.
            val constructorRef = cachedConstructor ?: (CommentResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<CommentResponse<T>>).also {
                cachedConstructor = it
            }
            val _result = constructorRef.newInstance(
                    if (success == null) {
                        throw Util.missingProperty("success", "success", reader)
                    } else {
                        success
                    },
                    if (code == null) {
                        throw Util.missingProperty("code", "code", reader)
                    } else {
                        code
                    },
                    message,
                    if (date == null) {
                        throw Util.missingProperty("date", "date", reader)
                    } else {
                        date
                    },
                    result,
                    _mask,
                    null)
            _result as CommentResponse<T>
        }
    }

    @Volatile
    private var cachedConstructor: Constructor<CommentResponse<T>>? = null

    /**
     * A null value is rejected rather than written as JSON null; callers who need null output wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CommentResponse<T>?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
