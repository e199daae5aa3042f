/*
 * Converts IntegrationLogEntity to and from a JSON object with the names actionType, elementName
 * and properties, each value handled by an adapter from the Moshi instance. fromJson reads names
 * in any order, skips unknown ones and calls the constructor directly, since no parameter has a
 * default; absent optional names stay null. toJson writes the three names in fixed order.
 */
package com.naver.series.data.model.database.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IntegrationLogEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntegrationLogEntity>() {
    /**
     * Positions are the indices selectName returns in fromJson: 0 actionType, 1 elementName, 2
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionType", "elementName",
            "properties")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "actionType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "elementName")

    private val nullableMapOfStringNullableStringAdapter: JsonAdapter<Map<String, String>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "properties")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("IntegrationLogEntity").append(')') }

    override fun fromJson(reader: JsonReader): IntegrationLogEntity {
        var actionType: String? = null
        var elementName: String? = null
        var properties: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null actionType fails here with unexpectedNull; an absent one
                // fails after endObject with missingProperty.
                0 -> actionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "actionType",
                    "actionType",
                    reader
                )
                // A repeated name overwrites the earlier value, so the last occurrence wins.
                1 -> elementName = nullableStringAdapter.fromJson(reader)
                2 -> properties = nullableMapOfStringNullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike BrazeEventEntityJsonAdapter, no mask or reflective constructor is needed because
        // every parameter is passed explicitly.
        return IntegrationLogEntity(
            actionType = actionType ?: throw Util.missingProperty("actionType", "actionType",
                reader),
            elementName = elementName,
            properties = properties
        )
    }

    override fun toJson(writer: JsonWriter, value: IntegrationLogEntity?) {
        // Only a null entity is rejected here; null fields are passed to their own nullable
        // adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionType")
        stringAdapter.toJson(writer, value.actionType)
        writer.name("elementName")
        nullableStringAdapter.toJson(writer, value.elementName)
        writer.name("properties")
        nullableMapOfStringNullableStringAdapter.toJson(writer, value.properties)
        writer.endObject()
    }
}
