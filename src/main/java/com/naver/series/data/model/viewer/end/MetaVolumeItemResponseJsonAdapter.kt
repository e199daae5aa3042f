/*
 * Reads and writes MetaVolumeItemResponse as a JSON object by hand, using Moshi's streaming reader
 * and writer. fromJson walks the object's names and matches each one to an index in the options
 * table. It keeps the values in nullable locals until endObject, then builds the data class and
 * throws if a required field was absent. toJson writes all four fields in a fixed order and writes
 * limitLatestVolume even when it is null.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetaVolumeItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MetaVolumeItemResponse>() {

    /**
     * The indexes here must match the when branches in fromJson, from 0 for displayVolumeName to 3
     * for limitLatestVolume, so reordering this list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayVolumeName", "volumeNo", "free", "limitLatestVolume"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayVolumeName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "volumeNo")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "free")
    /**
     * javaObjectType asks for the boxed Boolean, whose Moshi adapter passes a JSON null through as
     * null. The primitive adapters above reject null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "limitLatestVolume")

    override fun fromJson(reader: JsonReader): MetaVolumeItemResponse? {
        var displayVolumeName: String? = null
        var volumeNo: Int? = null
        var free: Boolean? = null
        var limitLatestVolume: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field that is present but null throws unexpectedNull here. A required
                // field that is missing throws missingProperty only after endObject.
                0 -> displayVolumeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
                1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                2 -> free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free", reader)
                // Null or missing is accepted for this field only. Unknown names come back as -1
                // and are skipped together with their values.
                3 -> limitLatestVolume = nullableBooleanAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Example: {"volumeNo":3,"free":true} fails with missingProperty for displayVolumeName,
        // because only limitLatestVolume may be absent.
        return MetaVolumeItemResponse(
            displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader),
            volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
            free = free ?: throw Util.missingProperty("free", "free", reader),
            limitLatestVolume = limitLatestVolume
        )
    }

    override fun toJson(writer: JsonWriter, value: MetaVolumeItemResponse?) {
        // This adapter does not accept null on its own. Callers that must write null need the
        // nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value.displayVolumeName)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value.volumeNo)
        writer.name("free")
        booleanAdapter.toJson(writer, value.free)
        writer.name("limitLatestVolume")
        nullableBooleanAdapter.toJson(writer, value.limitLatestVolume)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("MetaVolumeItemResponse").append(')')
        }
    }
}
