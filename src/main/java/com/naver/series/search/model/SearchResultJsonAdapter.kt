/*
 * Converts SearchResult to and from a JSON object with the keys contentsList and hasMore. The
 * child adapters for both fields are built once from the Moshi instance at construction and reused
 * on every call. When reading, each name is matched against a prebuilt options table, its value
 * goes to the matching child adapter, and the result is built only after the object closes. When
 * writing, both fields are always written, contentsList first.
 */
package com.naver.series.search.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchResult>() {

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SearchResult").append(')')
    }

    /**
     * The position of each name sets what selectName returns: 0 for contentsList and 1 for
     * hasMore. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "hasMore")
            
    private val contentsListAdapter: JsonAdapter<List<ContentsVO>> = moshi
            .adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java), emptySet(), "contentsList")
        
    /**
     * The primitive boolean class is used, so the value is read and written as a plain JSON
     * boolean.
     */
    private val hasMoreAdapter: JsonAdapter<Boolean> = moshi
            .adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")
        

    override fun fromJson(reader: JsonReader): SearchResult {
        // Both locals stay null until their key is read. If a key appears twice, the later value
        // replaces the earlier one.
        var contentsList: List<ContentsVO>? = null
        var hasMore: Boolean? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name that is not in options, so unrecognised keys are
            // consumed and ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                
                0 -> {
                    contentsList = contentsListAdapter.fromJson(reader)
                    // An explicit JSON null fails here with unexpectedNull, which is a different
                    // error from a missing key.
                    if (contentsList == null) {
                        throw Util.unexpectedNull("contentsList", "contentsList", reader)
                    }
                    
                }
                1 -> {
                    hasMore = hasMoreAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    
                }
            }
        }
        reader.endObject()
        // If a key never appeared, its local is still null and missingProperty is thrown.
        return SearchResult(
            contentsList = contentsList ?: throw Util.missingProperty("contentsList", "contentsList", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchResult?) {
        // A null value is rejected; only a nullSafe wrapper can write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        
        writer.name("hasMore")
        hasMoreAdapter.toJson(writer, value_.hasMore)
        
        writer.endObject()
    }
}
