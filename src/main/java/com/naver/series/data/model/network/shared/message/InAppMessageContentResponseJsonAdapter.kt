/*
 * Converts InAppMessageContentResponse to and from JSON objects with Moshi. fromJson accepts keys
 * in any order, matches each against a fixed option list, stores matches in locals and builds the
 * response once the object ends. toJson always writes all seven keys in fixed order, emitting JSON
 * null for absent values. Both directions hand value handling to two adapters taken from the Moshi
 * instance at construction.
 */
package com.naver.series.data.model.network.shared.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InAppMessageContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InAppMessageContentResponse>() {
    /**
     * Each name's position here is the branch number used in fromJson, so reordering these names
     * means reordering those branches.
     */
    private val options = JsonReader.Options.of("title", "message", "iconUrl", "targetKey", "targetType", "userId", "history")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read and written for
     * history.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "history")

    override fun fromJson(reader: JsonReader): InAppMessageContentResponse {
        reader.beginObject()
        var title: String? = null
        var message: String? = null
        var iconUrl: String? = null
        var targetKey: String? = null
        var targetType: String? = null
        var userId: String? = null
        var history: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their values so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                // A repeated key overwrites the earlier value, and a key that never appears leaves
                // its field null.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)

                2 -> iconUrl = nullableStringAdapter.fromJson(reader)
                3 -> targetKey = nullableStringAdapter.fromJson(reader)
                4 -> targetType = nullableStringAdapter.fromJson(reader)
                5 -> userId = nullableStringAdapter.fromJson(reader)
                6 -> history = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every field is nullable, so no required-field check happens before construction.
        return InAppMessageContentResponse(
            title,
            message,
            iconUrl,
            targetKey,
            targetType,
            userId,
            history
        )
    }

    override fun toJson(writer: JsonWriter, value_: InAppMessageContentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("iconUrl")
        nullableStringAdapter.toJson(writer, value_.iconUrl)
        writer.name("targetKey")
        nullableStringAdapter.toJson(writer, value_.targetKey)
        writer.name("targetType")
        nullableStringAdapter.toJson(writer, value_.targetType)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("history")
        nullableBooleanAdapter.toJson(writer, value_.history)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InAppMessageContentResponse)"
    }
}
