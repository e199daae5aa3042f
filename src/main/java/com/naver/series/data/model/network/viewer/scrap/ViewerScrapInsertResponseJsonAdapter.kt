/*
 * Converts between a JSON object and ViewerScrapInsertResponse with Moshi's streaming API.
 * fromJson matches names against a one-entry options table and decodes a match with a boxed Long
 * adapter from the Moshi instance. Any other name is skipped. toJson writes the one field and
 * rejects a null response.
 */
package com.naver.series.data.model.network.viewer.scrap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerScrapInsertResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerScrapInsertResponse>() {

    private val options = JsonReader.Options.of("scrapSequence")

    /**
     * The boxed Long type lets the adapter work with the nullable property.
     */
    private val nullableLongAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "scrapSequence")

    override fun fromJson(reader: JsonReader): ViewerScrapInsertResponse {
        var scrapSequence: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key appears twice, the later value replaces the earlier one, and a
                // missing key leaves null.
                0 -> scrapSequence = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ViewerScrapInsertResponse(
            scrapSequence = scrapSequence
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViewerScrapInsertResponse?) {
        // A null response throws; a caller wanting null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scrapSequence")
        nullableLongAdapter.toJson(writer, value_.scrapSequence)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ViewerScrapInsertResponse"})"
}
