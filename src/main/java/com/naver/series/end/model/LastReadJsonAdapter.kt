/*
 * Reads and writes LastRead as a JSON object with Moshi, handing the volume to the VolumeModelVO
 * adapter and the number to a boxed Int adapter. Both fields are nullable, so a missing key and an
 * explicit null both leave the field null, and no input value is rejected.
 */
package com.naver.series.end.model

import kotlin.collections.emptySet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LastReadJsonAdapter(moshi: Moshi) : JsonAdapter<LastRead>() {

    private val options = JsonReader.Options.of(
        "lastReadLandingVolume",
        "lastReadVolumeNo"
    )

    private val volumeAdapter: JsonAdapter<VolumeModelVO> =
        moshi.adapter(VolumeModelVO::class.java, emptySet(), "lastReadLandingVolume")

    /**
     * javaObjectType gives the boxed Integer type, so a JSON null can be read and written for
     * lastReadVolumeNo.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "lastReadVolumeNo")

    override fun toString(): String {
        return "GeneratedJsonAdapter(".plus("LastRead").plus(')')
    }

    override fun toJson(writer: JsonWriter, value: LastRead?) {
        writeModel(writer, value)
    }

    override fun fromJson(reader: JsonReader): LastRead {
        var lastReadLandingVolume: VolumeModelVO? = null
        var lastReadVolumeNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // 0 and 1 follow the order of the names in options; -1 marks an unknown key, which is
            // skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> lastReadLandingVolume = volumeAdapter.fromJson(reader)
                1 -> lastReadVolumeNo = integerAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask or defaults constructor is needed, because both parameters are always passed
        // explicitly, whether null or not.
        return LastRead(lastReadLandingVolume, lastReadVolumeNo)
    }

    fun writeModel(writer: JsonWriter, value: LastRead?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Both names are always written, even when their values are null.
        writer.beginObject()
        writer.name("lastReadLandingVolume")
        volumeAdapter.toJson(writer, value.lastReadLandingVolume)
        writer.name("lastReadVolumeNo")
        integerAdapter.toJson(writer, value.lastReadVolumeNo)
        writer.endObject()
    }
}
