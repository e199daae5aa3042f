package com.naver.series.data.model.network.shared.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InAppMessageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InAppMessageResponse>() {

    /**
     * Each name's position here must match the index that the when branches in fromJson test: 0, 1
     * and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "description",
        "close",
        "notification",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.f(String::class.java, emptySet(), "description")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.f(Boolean::class.javaObjectType, emptySet(), "close")

    private val nullableInAppMessageContentResponseAdapter:
        JsonAdapter<InAppMessageContentResponse?> = moshi.f(
        InAppMessageContentResponse::class.java,
        emptySet(),
        "notification",
    )

    override fun fromJson(reader: JsonReader): InAppMessageResponse {
        // Each field keeps null when its key never appears.
        var description: String? = null
        var close: Boolean? = null
        var notification: InAppMessageContentResponse? = null
        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    // The -1 branch assigns no field, so its value never reaches the result.
                    reader.U()
                    reader.Z()
                }
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> close = nullableBooleanAdapter.fromJson(reader)
                2 -> notification = nullableInAppMessageContentResponseAdapter.fromJson(reader)
            }
        }
        reader.o()
        return InAppMessageResponse(
            description = description,
            close = close,
            notification = notification,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InAppMessageResponse?) {
        // A null value is rejected here. Callers that must write null need the nullSafe wrapper
        // named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.v("close")
        nullableBooleanAdapter.toJson(writer, value_.close)
        writer.v("notification")
        nullableInAppMessageContentResponseAdapter.toJson(writer, value_.notification)
        writer.r()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InAppMessageResponse").append(')')
    }
}
