/*
 * Maps ViewerScrapInsertResultModel to and from a JSON object holding scrapSequence, using a boxed
 * Long adapter so the value can be null. fromJson accepts a missing key, a JSON null or a number
 * and skips every other key, while toJson always writes the scrapSequence name.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerScrapInsertResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerScrapInsertResultModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scrapSequence")

    /**
     * javaObjectType selects java.lang.Long instead of the primitive, which matches the Long?
     * field.
     */
    private val scrapSequenceAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "scrapSequence")

    override fun fromJson(reader: JsonReader): ViewerScrapInsertResultModel {
        var scrapSequence: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"scrapSequence":42} sets 42 here, and a repeated key keeps the last
                // value read.
                0 -> scrapSequence = scrapSequenceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ViewerScrapInsertResultModel(
                scrapSequence = scrapSequence)
    }

    override fun toJson(writer: JsonWriter, value_: ViewerScrapInsertResultModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scrapSequence")
        scrapSequenceAdapter.toJson(writer, value_.scrapSequence)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ViewerScrapInsertResultModel)"
    }
}
