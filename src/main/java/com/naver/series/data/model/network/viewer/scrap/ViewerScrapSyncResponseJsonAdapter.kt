/*
 * Converts a ViewerScrapSyncResponse to and from a JSON object with Moshi. Each field's adapter is
 * built once, in the constructor, from the supplied Moshi. fromJson reads the object's keys one at
 * a time and matches each against options by position. It hands each value to the adapter for that
 * type, holds the values in nullable locals and builds the response only after the object closes.
 * toJson writes the same five keys in a fixed order, and the two long fields share one adapter.
 */
package com.naver.series.data.model.network.viewer.scrap

import com.naver.series.domain.model.common.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ViewerScrapSyncResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerScrapSyncResponse>() {
    /**
     * selectName returns a key's index in this list, and the when branches in fromJson depend on
     * it (0 is hasMore, 4 is syncList), so reordering these names means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore",
        "lastUpdateForNextPage", "lastScrapSequence", "serviceType", "syncList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasMore")

    /**
     * Both long fields, lastUpdateForNextPage and lastScrapSequence, are read and written through
     * this single adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "lastUpdateForNextPage")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter(ServiceType::class.java, emptySet(),
        "serviceType")

    /**
     * The List type is built as a parameterized type so that the element type
     * ViewerScrapSyncItemResponse is known when the list is read.
     */
    private val listOfViewerScrapSyncItemResponseAdapter:
            JsonAdapter<List<ViewerScrapSyncItemResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ViewerScrapSyncItemResponse::class.java),
        emptySet(), "syncList")

    override fun fromJson(reader: JsonReader): ViewerScrapSyncResponse {
        // A null local means the key has not appeared yet, because an explicit JSON null throws as
        // soon as it is read; a key that appears twice keeps its last value.
        var result: Boolean? = null
        var result1: Long? = null
        var result2: Long? = null
        var result3: ServiceType? = null
        var result4: List<ViewerScrapSyncItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present key with a JSON null value fails here with unexpectedNull, before
                    // the object is finished.
                    result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                }
                1 -> {
                    result1 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdateForNextPage", "lastUpdateForNextPage",
                        reader)
                }
                2 -> {
                    result2 = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastScrapSequence", "lastScrapSequence",
                        reader)
                }
                3 -> {
                    result3 = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                }
                4 -> {
                    result4 = listOfViewerScrapSyncItemResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("syncList", "syncList", reader)
                }
            }
        }
        reader.endObject()
        // Any local still null at this point means its key never appeared; for example, an object
        // with the other four keys but no syncList throws missingProperty for syncList.
        return ViewerScrapSyncResponse(result
                ?: throw Util.missingProperty("hasMore", "hasMore", reader)
            ,result1
                ?: throw Util.missingProperty("lastUpdateForNextPage", "lastUpdateForNextPage", reader)
            ,result2
                ?: throw Util.missingProperty("lastScrapSequence", "lastScrapSequence", reader)
            ,result3
                ?: throw Util.missingProperty("serviceType", "serviceType", reader)
            ,result4
                ?: throw Util.missingProperty("syncList", "syncList", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: ViewerScrapSyncResponse?) {
        // This adapter does not accept a null response; callers wrap it with nullSafe() to write
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        this.booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("lastUpdateForNextPage")
        this.longAdapter.toJson(writer, value_.lastUpdateForNextPage)
        writer.name("lastScrapSequence")
        this.longAdapter.toJson(writer, value_.lastScrapSequence)
        writer.name("serviceType")
        this.serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("syncList")
        this.listOfViewerScrapSyncItemResponseAdapter.toJson(writer, value_.syncList)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("ViewerScrapSyncResponse").append(')')
        return sb.toString()
    }
}
