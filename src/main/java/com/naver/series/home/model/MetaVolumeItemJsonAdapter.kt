/*
 * Converts MetaVolumeItem to and from a JSON object with four named fields, each handled by an
 * adapter taken from the given Moshi instance. fromJson collects the fields into locals by their
 * index in options, then builds the item. toJson writes all four in a fixed order.
 * displayVolumeName, volumeNo and free are required and may not be null; limitLatestVolume is
 * optional.
 */
package com.naver.series.home.model

import com.squareup.moshi.Moshi
import java.io.IOException

class MetaVolumeItemJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<MetaVolumeItem>() {
    /**
     * Name order sets the indexes 0 to 3 that fromJson matches on.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "displayVolumeName", "volumeNo", "free", "limitLatestVolume"
    )
    private val displayVolumeNameAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "displayVolumeName"
    )
    private val volumeNoAdapter: com.squareup.moshi.JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java, emptySet(), "volumeNo"
    )
    private val freeAdapter: com.squareup.moshi.JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.java, emptySet(), "free"
    )
    /**
     * javaObjectType gives a boxed Boolean adapter, so JSON null reads as null.
     */
    private val limitLatestVolumeAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType, emptySet(),
            "limitLatestVolume"
        )

    /**
     * Example: {"displayVolumeName":"A","volumeNo":3,"free":true} yields limitLatestVolume null.
     * With volumeNo absent, missingProperty is thrown; with "free":null, unexpectedNull is thrown.
     * A repeated name keeps its last value.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): MetaVolumeItem {
        var displayVolumeName: String? = null
        var volumeNo: Int? = null
        var free: Boolean? = null
        var limitLatestVolume: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayVolumeName = displayVolumeNameAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "displayVolumeName", "displayVolumeName",
                    reader
                )
                1 -> volumeNo = volumeNoAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "volumeNo", "volumeNo", reader
                )
                2 -> free = freeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("free", "free", reader)
                // Absence and an explicit null both leave this null.
                3 -> limitLatestVolume = limitLatestVolumeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown names are skipped with their values, so extra fields do not fail the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MetaVolumeItem(
            displayVolumeName ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "displayVolumeName",
                "displayVolumeName",
                reader
            ),
            volumeNo ?: throw com.squareup.moshi.internal.Util.missingProperty("volumeNo", "volumeNo", reader),
            free ?: throw com.squareup.moshi.internal.Util.missingProperty("free", "free", reader),
            limitLatestVolume
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MetaVolumeItem?) {
        // Null is refused here; nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayVolumeName")
        displayVolumeNameAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("volumeNo")
        volumeNoAdapter.toJson(writer, value_.volumeNo)
        writer.name("free")
        freeAdapter.toJson(writer, value_.free)
        writer.name("limitLatestVolume")
        limitLatestVolumeAdapter.toJson(writer, value_.limitLatestVolume)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MetaVolumeItem)"
    }

}
