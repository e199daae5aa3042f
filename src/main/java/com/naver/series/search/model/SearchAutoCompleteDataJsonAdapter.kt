/*
 * Converts SearchAutoCompleteData to and from a JSON object whose only recognised key is "items",
 * handing the list itself to the adapter Moshi supplies for List<SearchAutoItem>. fromJson scans
 * the object key by key, keeps the last "items" value it sees, and builds the result only after
 * endObject, so a missing or null list fails with a JsonDataException instead of becoming an empty
 * list.
 */
package com.naver.series.search.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchAutoCompleteDataJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAutoCompleteData>() {
    private val options = JsonReader.Options.of("items")
    private val itemsAdapter = moshi.adapter<List<SearchAutoItem>>(
            Types.newParameterizedType(List::class.java, SearchAutoItem::class.javaObjectType),
            emptySet(),
            "items")

    override fun fromJson(reader: JsonReader): SearchAutoCompleteData {
        var items: List<SearchAutoItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "items" and -1 for any other key; unknown keys are skipped
            // with their values, so extra fields in the response are ignored.
            when (reader.selectName(options)) {
                0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchAutoCompleteData(
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchAutoCompleteData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchAutoCompleteData)"
    }
}
