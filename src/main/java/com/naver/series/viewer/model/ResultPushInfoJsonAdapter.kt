/*
 * Reads and writes ResultPushInfo as a JSON object whose three fields are all optional. fromJson
 * matches keys through options and skips unknown ones. It leaves any missing or null field as null
 * instead of throwing. toJson writes all three names in a fixed order and rejects only a null item
 * itself.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ResultPushInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ResultPushInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "close", "notification")
    /**
     * Typed as nullable, so a JSON null description passes through as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    // Boxed Boolean type so that a JSON null is accepted
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "close")
    private val notificationAdapter: JsonAdapter<NotificationItem?> = moshi.adapter(NotificationItem::class.java, emptySet(), "notification")
    override fun fromJson(reader: JsonReader): ResultPushInfo {
        reader.beginObject()
        var description: String? = null
        var close: Boolean? = null
        var notification: NotificationItem? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> description = stringAdapter.fromJson(reader)
                1 -> close = booleanAdapter.fromJson(reader)
                2 -> notification = notificationAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent and explicit-null fields end up the same here: {} yields ResultPushInfo(null,
        // null, null).
        return ResultPushInfo(description, close, notification)
    }

    override fun toJson(writer: JsonWriter, value_: ResultPushInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("close")
        booleanAdapter.toJson(writer, value_.close)
        writer.name("notification")
        notificationAdapter.toJson(writer, value_.notification)
        writer.endObject()
    }

    /**
     * 36 is the built text's length: 21 for the prefix, 14 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ResultPushInfo").append(')')
    }
}
