/*
 * Reads and writes ChatMessages as a JSON object with the keys dataType and data, both required.
 * The init block builds the key options and the child adapters once. fromJson fills locals while
 * it scans keys, and the final constructor call checks that both keys were seen. toJson always
 * writes both keys.
 */
package com.naver.series.home.novel.event.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatMessagesJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessages>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String>
    private val listOfStringAdapter: JsonAdapter<List<String>>

    init {
        val types = emptySet<Annotation>()
        // The position of each key sets the index, 0 or 1, that fromJson's when matches on, so
        // reordering here must be mirrored there.
        options = JsonReader.Options.of("dataType", "data")
        stringAdapter = moshi.adapter(String::class.java, types, "dataType")
        listOfStringAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            types,
            "data"
        )
    }

    override fun fromJson(reader: JsonReader): ChatMessages {
        var dataType: String? = null
        var data: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The String adapter gives null for a JSON null, and that null becomes a
                // JsonDataException here instead of being stored.
                0 -> dataType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType", "dataType", reader)
                1 -> data = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws here. A repeated key keeps
        // its last value.
        return ChatMessages(
            dataType ?: throw Util.missingProperty("dataType", "dataType", reader),
            data ?: throw Util.missingProperty("data", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChatMessages?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dataType")
        stringAdapter.toJson(writer, value.dataType)
        writer.name("data")
        listOfStringAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ChatMessages)"
}
