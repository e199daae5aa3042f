/*
 * Converts a RecommendHomeResult to and from a JSON object with the keys "list" and "meta". "list"
 * must be present and non-null, while "meta" may be null or absent. fromJson matches each key
 * against options and passes its value to a field adapter that is built once from the Moshi
 * instance. The result is built only after the whole object has been read. toJson writes both keys
 * in the same order.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeResultJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeResult>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0 and 1 must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("list", "meta")

    private val listAdapter: JsonAdapter<List<RecommendHomeItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RecommendHomeItem::class.java), emptySet(), "list")

    private val metaAdapter: JsonAdapter<HomeMetaData?> =
        moshi.adapter(HomeMetaData::class.java, emptySet(), "meta")

    override fun toString(): String {
        // The capacity of 41 is the length of the text built below: 21 for the prefix, 19 for the
        // class name and 1 for the closing bracket.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("RecommendHomeResult").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): RecommendHomeResult {
        var list: List<RecommendHomeItem>? = null
        var meta: HomeMetaData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
                1 ->
                    meta = metaAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without any "list" key this throws missingProperty, while a missing "meta" just leaves
        // meta null.
        return RecommendHomeResult(
            list = list ?: throw Util.missingProperty("list", "list", reader),
            meta = meta
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendHomeResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.name("meta")
        metaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }
}
