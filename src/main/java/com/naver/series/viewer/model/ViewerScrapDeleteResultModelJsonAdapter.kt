/*
 * Maps ViewerScrapDeleteResultModel to and from a JSON object whose only recognised key is
 * failedScrapSequenceList. The list is parsed by a Moshi adapter for List<Long> that is built once
 * in the constructor and reused on each call. Other keys are skipped, and a missing list leaves
 * the model's field null.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ViewerScrapDeleteResultModelJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerScrapDeleteResultModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("failedScrapSequenceList")

    /**
     * javaObjectType picks boxed java.lang.Long as the element type, since a parameterized List
     * cannot hold primitives.
     */
    private val failedScrapSequenceListAdapter: JsonAdapter<List<Long>?> = moshi.adapter<List<Long>?>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "failedScrapSequenceList")

    override fun fromJson(reader: JsonReader): ViewerScrapDeleteResultModel {
        var failedScrapSequenceList: List<Long>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON array yields an empty list, which differs from the null left in
                // place when the key is missing.
                0 -> failedScrapSequenceList = failedScrapSequenceListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ViewerScrapDeleteResultModel(
                failedScrapSequenceList = failedScrapSequenceList)
    }

    override fun toJson(writer: JsonWriter, value_: ViewerScrapDeleteResultModel?) {
        // A null model is refused, so a caller that needs a JSON null must wrap this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("failedScrapSequenceList")
        failedScrapSequenceListAdapter.toJson(writer, value_.failedScrapSequenceList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ViewerScrapDeleteResultModel)"
    }
}
