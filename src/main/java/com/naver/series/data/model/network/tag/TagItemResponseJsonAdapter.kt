/*
 * Converts TagItemResponse to and from JSON with Moshi, using a separate adapter for each field,
 * each obtained from the Moshi instance at construction. Reading matches each key against a fixed
 * option table by index and collects the values into nullable locals. The object is built only
 * after the JSON object closes, so the order of keys in the input does not matter. Writing emits
 * all three keys in a fixed order.
 */
package com.naver.series.data.model.network.tag

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagItemResponse>() {

    /**
     * The indexes here must match the when branches in fromJson: 0 is tagSequence, 1 is tagName
     * and 2 is integrationLogList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "tagSequence",
        "tagName",
        "integrationLogList",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "tagSequence")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "tagName")

    /**
     * Requested as List<IntegrationLogResponse> through a parameterized type, and a JSON null
     * yields a null field rather than an error.
     */
    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
        moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, IntegrationLogResponse::class.java
        ), emptySet(), "integrationLogList")

    override fun fromJson(reader: JsonReader): TagItemResponse {
        reader.beginObject()
        var tagSequence: Int? = null
        var tagName: String? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(
                options
            )) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // response never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required field throws at once, whereas an absent key fails
                // only after the whole object has been read.
                0 -> tagSequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tagSequence", "tagSequence", reader
                )
                1 -> tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tagName", "tagName", reader
                )
                2 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Missing required keys throw here, while an absent integrationLogList stays null. If a
        // key repeats, the last value read wins.
        return TagItemResponse(
            tagSequence = tagSequence ?: throw Util.missingProperty("tagSequence", "tagSequence", reader),
            tagName = tagName ?: throw Util.missingProperty("tagName", "tagName", reader),
            integrationLogList = integrationLogList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TagItemResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagSequence")
        intAdapter.toJson(writer, value_.tagSequence)
        writer.name("tagName")
        stringAdapter.toJson(writer, value_.tagName)
        writer.name("integrationLogList")
        // A null list is written as a JSON null and is not omitted.
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("TagItemResponse").append(')')
            .toString()
    }
}
