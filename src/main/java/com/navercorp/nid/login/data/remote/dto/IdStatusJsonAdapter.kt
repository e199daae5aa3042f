/*
 * Parses and writes IdStatus JSON with one string adapter and one Boolean adapter, and both flag
 * fields share the Boolean adapter. fromJson performs no null or presence checks. A key that is
 * missing or set to null leaves that field null, so {} yields IdStatus(null, null, null). Unknown
 * keys are skipped, and a repeated key keeps its last value.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class IdStatusJsonAdapter(moshi: Moshi) : JsonAdapter<IdStatus>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isConfidentId", "isAvailable")
    private val stringAdapter: JsonAdapter<String?> = AdapterFactory.createAdapter(moshi, String::class.java, "id", "adapter(...)")
    /**
     * Boolean::class.javaObjectType asks for the boxed java.lang.Boolean, so a JSON null can map
     * to a Kotlin null instead of a primitive.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = AdapterFactory.createAdapter(moshi, Boolean::class.javaObjectType, "isConfidentId", "adapter(...)")

    override fun fromJson(reader: JsonReader): IdStatus {
        reader.beginObject()
        var id: String? = null
        var isConfidentId: Boolean? = null
        var isAvailable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    isConfidentId = booleanAdapter.fromJson(reader)
                }
                2 -> {
                    isAvailable = booleanAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Construction cannot fail here because every constructor parameter accepts null.
        return IdStatus(id, isConfidentId, isAvailable)
    }

    override fun toJson(writer: JsonWriter, value_: IdStatus?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isConfidentId")
        // Both flags go through booleanAdapter, written in the same order as the options table.
        booleanAdapter.toJson(writer, value_.isConfidentId)
        writer.name("isAvailable")
        booleanAdapter.toJson(writer, value_.isAvailable)
        writer.endObject()
    }

    override fun toString(): String {
        return GeneratedAdapterNames.adapterName(30, "GeneratedJsonAdapter(IdStatus)", "toString(...)")
    }
}
