/*
 * Reads and writes NotificationItem as a JSON object with seven named keys. At construction, Moshi
 * supplies delegate adapters for String, TargetType and boxed Boolean, and both directions route
 * every field through them. fromJson matches each key against a fixed option table, keeps the last
 * value seen for each key and skips unknown keys. It then builds the item with null for any key
 * that never appeared. toJson always writes all seven keys in one fixed order, handing each field
 * to its delegate as it is.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.naver.series.domain.model.contents.TargetType

class NotificationItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationItem>() {
    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("NotificationItem")
            append(')')
        }

    /**
     * Key order here fixes the indices 0 to 6 that selectName returns in fromJson, so reordering
     * these names means renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "message",
            "iconUrl",
            "targetKey",
            "targetType",
            "userId",
            "history",
        )

    /**
     * One String adapter is shared by the five String fields: title, message, iconUrl, targetKey
     * and userId.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "title",
        )

    private val targetTypeAdapter: JsonAdapter<TargetType?> =
        moshi.adapter<TargetType?>(
            TargetType::class.java,
            emptySet(),
            "targetType",
        )

    /**
     * javaObjectType requests the boxed Boolean type, matching the nullable history field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(),
            "history",
        )

    /**
     * Fields start as null and stay null when their key is absent, so an empty object {} yields an
     * item with all seven fields null.
     */
    override fun fromJson(reader: JsonReader): NotificationItem {
        var title: String? = null
        var message: String? = null
        var iconUrl: String? = null
        var targetKey: String? = null
        var targetType: TargetType? = null
        var userId: String? = null
        var history: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the option index of the next key, or -1 for an unknown key; a
            // repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                }

                2 -> {
                    iconUrl = stringAdapter.fromJson(reader)
                }

                3 -> {
                    targetKey = stringAdapter.fromJson(reader)
                }

                4 -> {
                    targetType = targetTypeAdapter.fromJson(reader)
                }

                5 -> {
                    userId = stringAdapter.fromJson(reader)
                }

                6 -> {
                    history = booleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown key is discarded together with its whole value, including any
                    // nested object or array, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationItem(
            title = title,
            message = message,
            iconUrl = iconUrl,
            targetKey = targetKey,
            targetType = targetType,
            userId = userId,
            history = history,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: NotificationItem?,
    ) {
        // A null item cannot be written as an object here; a caller that needs null output must
        // use the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key names are written as literals that match the options table, so renaming one requires
        // changing both places.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value.iconUrl)
        writer.name("targetKey")
        stringAdapter.toJson(writer, value.targetKey)
        writer.name("targetType")
        targetTypeAdapter.toJson(writer, value.targetType)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("history")
        booleanAdapter.toJson(writer, value.history)
        writer.endObject()
    }
}
