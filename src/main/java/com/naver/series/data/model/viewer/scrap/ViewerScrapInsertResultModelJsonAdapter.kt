/*
 * Converts a ViewerScrapInsertResultModel to and from a JSON object with the single key
 * scrapSequence. fromJson calls the constructor directly. It leaves the value null when the key is
 * absent or explicitly null. Other keys are skipped.
 */
package com.naver.series.data.model.viewer.scrap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [ViewerScrapInsertResultModel].
 *
 * @see ViewerScrapInsertResultModel
 */
class ViewerScrapInsertResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerScrapInsertResultModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("scrapSequence")

    /**
     * The boxed Long type matches the nullable property.
     */
    private val scrapSequenceAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "scrapSequence")

    override fun toString(): String = "GeneratedJsonAdapter(ViewerScrapInsertResultModel)"

    override fun toJson(writer: JsonWriter, value: ViewerScrapInsertResultModel?) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): ViewerScrapInsertResultModel {
        var scrapSequence: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null read from the delegate is stored as is, with no unexpectedNull check.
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
            scrapSequence = scrapSequence
        )
    }

    fun writeValue(writer: JsonWriter, value: ViewerScrapInsertResultModel?) {
        // A null model cannot be written unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scrapSequence")
        // The key is written even when scrapSequence is null; the delegate adapter decides how
        // that value is written.
        scrapSequenceAdapter.toJson(writer, value.scrapSequence)
        writer.endObject()
    }
}
