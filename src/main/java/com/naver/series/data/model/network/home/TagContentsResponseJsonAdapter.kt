/*
 * Converts between JSON objects and TagContentsResponse for Moshi, using one list adapter per
 * field. Each adapter is built from a parameterized List type, so the element types are resolved
 * through the same Moshi instance. fromJson reads keys in any order, rejects an explicit null for
 * contentsList or tagList as it reads it, and after the object ends rejects either one if it never
 * appeared. integrationLogList stays null when it is absent or null, and all fields go straight to
 * the primary constructor with no defaults path.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.home.TagContentsResponse.Contents
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.tag.TagItemResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagContentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TagContentsResponse>() {
    /**
     * The index order of these names must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsList", "tagList",
        "integrationLogList"
    )

    private val listOfContentsAdapter: JsonAdapter<List<Contents>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Contents::class.java
        ),
        emptySet(), "contentsList"
    )

    private val listOfTagItemResponseAdapter: JsonAdapter<List<TagItemResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TagItemResponse::class.java
        ),
        emptySet(), "tagList"
    )

    private val nullableListOfIntegrationLogResponseAdapter:
            JsonAdapter<List<IntegrationLogResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IntegrationLogResponse::class.java
            ), emptySet(), "integrationLogList"
        )

    override fun fromJson(reader: JsonReader): TagContentsResponse {
        reader.beginObject()
        var contentsList: List<Contents>? = null
        var tagList: List<TagItemResponse>? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the response
                    // do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> contentsList = this.listOfContentsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "contentsList", "contentsList",
                        reader
                    )

                1 -> tagList = this.listOfTagItemResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "tagList", "tagList",
                        reader
                    )

                // There is no null check here, so an explicit null and an absent key both leave
                // integrationLogList null.
                2 -> integrationLogList =
                    this.nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // These checks run after endObject, so they catch keys that never appeared; a key that was
        // present with a null value has already thrown inside the loop.
        if (contentsList == null) {
            throw Util.missingProperty("contentsList", "contentsList", reader)
        }
        if (tagList == null) {
            throw Util.missingProperty("tagList", "tagList", reader)
        }
        // The !! operators cannot fail, because the two checks above have already thrown for
        // either null.
        return TagContentsResponse(contentsList!!, tagList!!, integrationLogList)
    }

    /**
     * Writes the three keys in a fixed order, and a null value_ is rejected with a hint to use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: TagContentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        this.listOfContentsAdapter.toJson(writer, value_.contentsList)
        writer.name("tagList")
        this.listOfTagItemResponseAdapter.toJson(writer, value_.tagList)
        writer.name("integrationLogList")
        this.nullableListOfIntegrationLogResponseAdapter.toJson(
            writer,
            value_.integrationLogList
        )
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the result: 21 characters for GeneratedJsonAdapter(, 19 for
        // TagContentsResponse, and 1 for the closing parenthesis.
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("TagContentsResponse").append(')')
            .toString()
    }
}
