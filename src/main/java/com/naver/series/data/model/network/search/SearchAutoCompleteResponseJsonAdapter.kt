/*
 * Converts SearchAutoCompleteResponse to and from a JSON object with a single required "items"
 * array. The handling of each element is left to the list adapter obtained from Moshi, so
 * SearchAutoItemResponse elements are only read as well as that adapter allows.
 */
package com.naver.series.data.model.network.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchAutoCompleteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchAutoCompleteResponse>() {

    /**
     * There is only one known name, so selectName returns 0 for "items" and -1 for everything
     * else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfSearchAutoItemResponseAdapter:
            JsonAdapter<List<SearchAutoItemResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            SearchAutoItemResponse::class.java
        ),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): SearchAutoCompleteResponse {
        var items: List<SearchAutoItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = listOfSearchAutoItemResponseAdapter.fromJson(reader)
                    // An explicit "items": null fails here, while an object with no "items" key
                    // fails at construction. So {} and {"items":null} both throw, and {"items":[]}
                    // gives an empty list.
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }
            }
        }
        reader.endObject()
        return SearchAutoCompleteResponse(
            items = items
                ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SearchAutoCompleteResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // toJson always writes the list. Whether it can be written depends on the element adapter
        // that Moshi resolved.
        writer.name("items")
        listOfSearchAutoItemResponseAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 48 is 21 characters for the prefix, 26 for "SearchAutoCompleteResponse" and
        // 1 for the closing parenthesis.
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("SearchAutoCompleteResponse").append(')')
        }
    }
}
