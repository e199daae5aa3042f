/*
 * Converts InAppMessageResponse to and from JSON with Moshi, reading each known key through a
 * delegate adapter fetched once from the Moshi instance when this adapter is built. Reading walks
 * the object's keys, matches each against a fixed name table by index and ignores unknown ones.
 * Writing emits the three keys in a fixed order, delegating each value to the same adapters.
 */
package com.naver.series.data.model.network.shared.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InAppMessageResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<InAppMessageResponse>() {

    /**
     * Index order here must match the branches in fromJson: 0 is description, 1 is close, 2 is
     * notification.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description",
        "close",
        "notification",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null can come back as null rather than
     * failing on a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "close")

    private val nullableInAppMessageContentResponseAdapter:
        JsonAdapter<InAppMessageContentResponse?> = moshi.adapter(
        InAppMessageContentResponse::class.java,
        emptySet(),
        "notification",
    )

    override fun fromJson(reader: JsonReader): InAppMessageResponse {
        var description: String? = null
        var close: Boolean? = null
        var notification: InAppMessageContentResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1, and skipping both the name and its value keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> close = nullableBooleanAdapter.fromJson(reader)
                2 -> notification = nullableInAppMessageContentResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key missing from the JSON leaves its field null, and a repeated key keeps the last
        // value read.
        return InAppMessageResponse(
            description = description,
            close = close,
            notification = notification,
        )
    }

    override fun toJson(writer: JsonWriter, value_: InAppMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("close")
        nullableBooleanAdapter.toJson(writer, value_.close)
        writer.name("notification")
        nullableInAppMessageContentResponseAdapter.toJson(writer, value_.notification)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InAppMessageResponse").append(')')
    }
}
