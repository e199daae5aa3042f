/*
 * Reads and writes NonSerialContentsResult as a JSON object with one contentsList key, and hands
 * the list itself to the adapter Moshi resolves for List<NonSerialItem>. Reading loops over the
 * object's names, keeps the contentsList value and skips any unknown key.
 */
package com.naver.series.nonserial.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NonSerialContentsResultJsonAdapter(moshi: Moshi) : JsonAdapter<NonSerialContentsResult>() {

    /**
     * selectName returns 0 when the name is contentsList and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsList")

    private val contentsListAdapter: JsonAdapter<List<NonSerialItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NonSerialItem::class.java),
        emptySet(),
        "contentsList"
    )

    override fun fromJson(reader: JsonReader): NonSerialContentsResult {
        var contentsList: List<NonSerialItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here rather than being stored. A repeated contentsList key
                // overwrites the earlier value.
                0 -> contentsList = contentsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "contentsList", "contentsList", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check runs after endObject, so an object without contentsList is read
        // fully before the error is thrown.
        return NonSerialContentsResult(
            contentsList = contentsList ?: throw Util.missingProperty(
                "contentsList", "contentsList", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: NonSerialContentsResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NonSerialContentsResult").append(')') }
}
