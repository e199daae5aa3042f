/*
 * Converts between a JSON object and ViewerScrapDeleteResponse with Moshi's streaming reader and
 * writer. fromJson walks the object's names and matches each against a one-entry options table. A
 * match is decoded by a List<Long> adapter taken from the Moshi instance at construction. toJson
 * writes that same single field and rejects a null response.
 */
package com.naver.series.data.model.network.viewer.scrap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ViewerScrapDeleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerScrapDeleteResponse>() {

    /**
     * selectName returns 0 for this name and -1 for any name not in the table.
     */
    private val options = JsonReader.Options.of("failedScrapSequenceList")

    private val nullableListOfLongAdapter = moshi.adapter<List<Long>>(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(),
        "failedScrapSequenceList"
    )

    override fun fromJson(reader: JsonReader): ViewerScrapDeleteResponse {
        // An absent key leaves this null, and the response is built with a null list.
        var failedScrapSequenceList: List<Long>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> failedScrapSequenceList = nullableListOfLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ViewerScrapDeleteResponse(
            failedScrapSequenceList = failedScrapSequenceList
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViewerScrapDeleteResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failedScrapSequenceList")
        // The field name was already written, so the list adapter writes only its value.
        nullableListOfLongAdapter.toJson(writer, value_.failedScrapSequenceList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ViewerScrapDeleteResponse"})"
}
