/*
 * Reads and writes MetaVolumeItemResponse as a JSON object with four keys. Names are matched
 * against a prebuilt options table, and each value goes to a per-type adapter fetched from the
 * Moshi instance at construction. fromJson gathers fields into nullable locals in any key order
 * and skips unknown keys. It checks required fields only after the object closes. toJson writes
 * the four keys in a fixed order.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATED_JAVA_ANNOTATION", "RedundantVisibilityModifier", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "NAME_SHADOWING",
    "RedundantNullableReturnType")
public class MetaVolumeItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetaVolumeItemResponse>() {
    /**
     * The position of each name sets the selectName result: 0 displayVolumeName, 1 volumeNo, 2
     * free, 3 limitLatestVolume. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayVolumeName", "volumeNo",
            "free", "limitLatestVolume")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayVolumeName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "volumeNo")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "free")
    /**
     * Uses the boxed Boolean type so that a JSON null is accepted for limitLatestVolume.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "limitLatestVolume")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MetaVolumeItemResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MetaVolumeItemResponse {
        var displayVolumeName: String? = null
        var volumeNo: Int? = null
        var free: Boolean? = null
        var limitLatestVolume: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and its value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required field fails here at once, while an absent key
                // fails later through missingProperty.
                0 -> displayVolumeName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
                1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo",
                        reader)
                2 -> free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free", reader)
                // There is no null check, so an absent key and a JSON null both leave
                // limitLatestVolume null.
                3 -> limitLatestVolume = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // If a key appears twice, its last value wins, because each branch overwrites its local.
        @Suppress("UNCHECKED_CAST") return MetaVolumeItemResponse(
            displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName",
                "displayVolumeName", reader),
            volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
            free = free ?: throw Util.missingProperty("free", "free", reader),
            limitLatestVolume = limitLatestVolume
        )
    }

    override fun toJson(writer: JsonWriter, value_: MetaVolumeItemResponse?) {
        if (value_ == null) {
            // A null value is rejected unless the adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("free")
        booleanAdapter.toJson(writer, value_.free)
        writer.name("limitLatestVolume")
        nullableBooleanAdapter.toJson(writer, value_.limitLatestVolume)
        writer.endObject()
    }
}
