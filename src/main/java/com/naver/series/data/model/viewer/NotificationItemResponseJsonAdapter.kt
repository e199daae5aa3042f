/*
 * Converts NotificationItemResponse to and from JSON through Moshi's streaming reader and writer.
 * The options table fixes an index for each key, and fromJson routes each index to a local
 * variable. Two delegate adapters, one for nullable strings and one for boxed booleans, are built
 * once from the Moshi instance and reused for every call. Unknown keys are skipped and missing
 * keys stay null. toJson writes the seven names in a fixed order.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotificationItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationItemResponse>() {

    /**
     * This order must match the when branches in fromJson: selectName returns the matched name's
     * index, so "targetKey" gives 3, or -1 when the name is not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "message",
        "iconUrl",
        "targetKey",
        "targetType",
        "userId",
        "history"
    )

    /**
     * One string adapter is shared by all six string fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * javaObjectType gives the boxed Boolean, so a JSON null for history can be read as null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "history")

    override fun fromJson(reader: JsonReader): NotificationItemResponse {
        reader.beginObject()
        var title: String? = null
        var message: String? = null
        var iconUrl: String? = null
        var targetKey: String? = null
        var targetType: String? = null
        var userId: String? = null
        // Every local starts null, so any key absent from the input stays null in the result.
        var history: Boolean? = null

        while (reader.hasNext()) {
            // A repeated key is read again, and its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> message = stringAdapter.fromJson(reader)
                2 -> iconUrl = stringAdapter.fromJson(reader)
                3 -> targetKey = stringAdapter.fromJson(reader)
                4 -> targetType = stringAdapter.fromJson(reader)
                5 -> userId = stringAdapter.fromJson(reader)
                6 -> history = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return NotificationItemResponse(
            title = title,
            message = message,
            iconUrl = iconUrl,
            targetKey = targetKey,
            targetType = targetType,
            userId = userId,
            history = history
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationItemResponse?) {
        // A null top-level value is rejected here; nullable output needs the nullSafe wrapper
        // named in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title"); stringAdapter.toJson(writer, value.title)
        writer.name("message"); stringAdapter.toJson(writer, value.message)
        writer.name("iconUrl"); stringAdapter.toJson(writer, value.iconUrl)
        writer.name("targetKey"); stringAdapter.toJson(writer, value.targetKey)
        writer.name("targetType"); stringAdapter.toJson(writer, value.targetType)
        writer.name("userId"); stringAdapter.toJson(writer, value.userId)
        writer.name("history"); booleanAdapter.toJson(writer, value.history)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "NotificationItemResponse" + ")"
}
