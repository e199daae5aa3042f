/*
 * Converts an IntegrationLogVO to and from a JSON object with the keys actionType, elementName and
 * properties. It uses one Moshi adapter per field, each looked up once in the constructor and
 * reused on every call. fromJson fills local variables as keys arrive in any order, and only
 * builds the object after the closing brace. toJson writes the same three keys in a fixed order.
 * actionType is the only field that must be present and non-null.
 */
package com.naver.series.data.model.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IntegrationLogVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntegrationLogVO>() {
    /**
     * selectName returns the position of the matched name here, or -1. Positions 0 to 2 must stay
     * in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actionType", "elementName",
        "properties")

    private val actionTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "actionType")

    private val elementNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "elementName")

    private val propertiesAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "properties")

    override fun fromJson(reader: JsonReader): IntegrationLogVO {
        reader.beginObject()
        var actionType: String? = null
        var elementName: String? = null
        var properties: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull. An absent key fails later
                // with missingProperty: for {"elementName":"x"} the loop ends with actionType
                // still null.
                0 -> actionType = actionTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("actionType", "actionType", reader)
                1 -> elementName = elementNameAdapter.fromJson(reader)
                2 -> properties = propertiesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key, whatever the value's shape.
                    reader.skipValue()
                }
            }
        }
        // Consuming the closing brace returns the reader to the enclosing context, so a caller
        // reading a list can continue.
        reader.endObject()
        return IntegrationLogVO(
            actionType = actionType ?: throw Util.missingProperty("actionType", "actionType",
                reader),
            elementName = elementName,
            properties = properties
        )
    }

    override fun toJson(writer: JsonWriter, value: IntegrationLogVO?) {
        if (value == null) {
            // A null value is rejected rather than written as JSON null. Callers that need nulls
            // wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionType")
        actionTypeAdapter.toJson(writer, value.actionType)
        writer.name("elementName")
        elementNameAdapter.toJson(writer, value.elementName)
        writer.name("properties")
        propertiesAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    /**
     * The capacity 38 is exactly 21 characters of prefix, plus 16 for the type name, plus 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IntegrationLogVO").append(')')
    }
}
