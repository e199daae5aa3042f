/*
 * Converts a ViewerScrapDeleteResultModel to and from a JSON object with a single key. Its list is
 * handled by the List<Long> adapter that Moshi supplies. The property is nullable and has no
 * default, so fromJson needs no bit mask or reflective constructor. A missing key or an explicit
 * null both produce a null list.
 */
package com.naver.series.data.model.viewer.scrap

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [ViewerScrapDeleteResultModel].
 *
 * @see ViewerScrapDeleteResultModel
 */
class ViewerScrapDeleteResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerScrapDeleteResultModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("failedScrapSequenceList")

    /**
     * The boxed Long type is requested because the list elements are object values, not
     * primitives.
     */
    private val failedScrapSequenceListAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "failedScrapSequenceList")

    override fun toString(): String = "GeneratedJsonAdapter(ViewerScrapDeleteResultModel)"

    override fun toJson(writer: JsonWriter, value: ViewerScrapDeleteResultModel?) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): ViewerScrapDeleteResultModel {
        var failedScrapSequenceList: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is made here; if the key repeats, the last value wins.
                0 ->
                    failedScrapSequenceList = failedScrapSequenceListAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown key and its entire value are skipped, so extra fields do not
                    // cause a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ViewerScrapDeleteResultModel(
            failedScrapSequenceList = failedScrapSequenceList
        )
    }

    fun writeValue(writer: JsonWriter, value: ViewerScrapDeleteResultModel?) {
        // A null model cannot be written unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failedScrapSequenceList")
        failedScrapSequenceListAdapter.toJson(writer, value.failedScrapSequenceList)
        writer.endObject()
    }
}
