/*
 * Converts AirsItemToItemResponse to and from JSON with Moshi. The constructor takes one delegate
 * adapter per field type from the Moshi instance. fromJson matches each key against a fixed
 * options table and keeps each value in a nullable local. It checks that the required fields
 * arrived only after the object closes. toJson writes all four keys in a fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AirsItemToItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AirsItemToItemResponse>() {
    /**
     * The index order is what selectName returns in fromJson (0 title, 1 description, 2
     * contentsList, 3 integrationLogList), so it must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "description", "contentsList", "integrationLogList")

    /**
     * Used for both title and description; the last argument only names the field in error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfAirsItemToItemContentsResponseAdapter:
            JsonAdapter<List<AirsItemToItemContentsResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AirsItemToItemContentsResponse::class.java), emptySet(), "contentsList")

    /**
     * Typed nullable, so a null it returns is stored as is, unlike the contentsList result.
     */
    private val nullableListOfIntegrationLogResponseAdapter:
            JsonAdapter<List<IntegrationLogResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    override fun fromJson(reader: JsonReader): AirsItemToItemResponse {
        // The locals start null so an absent key can be told apart; a key that appears twice keeps
        // its last value.
        var title: String? = null
        var description: String? = null
        var contentsList: List<AirsItemToItemContentsResponse>? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once here, before the object is
                // finished.
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> contentsList = listOfAirsItemToItemContentsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsList", "contentsList", reader)
                // There is no null check here, so both an explicit null and a missing key leave
                // the list null.
                3 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This skips the whole value, nested objects and arrays included, so the next
                    // hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are caught here; for example, {"title":"a","contentsList":[]}
        // throws missingProperty for description.
        return AirsItemToItemResponse(
                title = title
                        ?: throw Util.missingProperty("title", "title", reader),
                description = description
                        ?: throw Util.missingProperty("description", "description", reader),
                contentsList = contentsList
                        ?: throw Util.missingProperty("contentsList", "contentsList", reader),
                integrationLogList = integrationLogList
        )
    }

    override fun toJson(writer: JsonWriter, value_: AirsItemToItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("contentsList")
        listOfAirsItemToItemContentsResponseAdapter.toJson(writer, value_.contentsList)
        // The key is always written; whether a null list appears in the output depends on the
        // writer's serializeNulls setting.
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact length: a 21-character prefix, a 22-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("AirsItemToItemResponse").append(')')
        }
}
