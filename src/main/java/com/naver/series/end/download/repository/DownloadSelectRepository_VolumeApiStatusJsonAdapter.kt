/*
 * Moshi adapter that converts VolumeApiStatus to and from a JSON object with the keys
 * currentOffset and isFirstCall. Each value is delegated to the int or boolean adapter taken from
 * the supplied Moshi instance. Reading matches keys against a prebuilt options table and ignores
 * unknown keys. Reading throws when either key holds null or is missing, and writing emits both
 * keys in a fixed order.
 */
package com.naver.series.end.download.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadSelectRepository_VolumeApiStatusJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownloadSelectRepository.VolumeApiStatus>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 is currentOffset and 1 is
     * isFirstCall, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "currentOffset",
            "isFirstCall",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "currentOffset",
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isFirstCall",
        )

    override fun fromJson(reader: JsonReader): DownloadSelectRepository.VolumeApiStatus {
        var currentOffset: Int? = null
        var isFirstCall: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options. Both the name and its value are skipped, so
            // extra keys are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    currentOffset = intAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, separately from a key that never
                    // appears.
                    if (currentOffset == null) {
                        throw Util.unexpectedNull(
                            "currentOffset",
                            "currentOffset",
                            reader,
                        )
                    }
                }

                1 ->
                    isFirstCall = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isFirstCall",
                        "isFirstCall",
                        reader,
                    )
            }
        }
        reader.endObject()
        // Keys never seen leave their locals null and raise missingProperty. A repeated key keeps
        // its last value. For example, {"currentOffset":5,"x":1,"isFirstCall":true} yields
        // VolumeApiStatus(5, true).
        return DownloadSelectRepository.VolumeApiStatus(
            currentOffset = currentOffset ?: throw Util.missingProperty(
                "currentOffset",
                "currentOffset",
                reader,
            ),
            isFirstCall = isFirstCall ?: throw Util.missingProperty(
                "isFirstCall",
                "isFirstCall",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DownloadSelectRepository.VolumeApiStatus?,
    ) {
        // A null value is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currentOffset")
        intAdapter.toJson(writer, value_.currentOffset)
        writer.name("isFirstCall")
        booleanAdapter.toJson(writer, value_.isFirstCall)
        writer.endObject()
    }

    /**
     * The capacity of 62 equals the length of the built text: 21 + 40 + 1 characters.
     */
    override fun toString(): String =
        buildString(62) {
            append("GeneratedJsonAdapter(").append("DownloadSelectRepository.VolumeApiStatus").append(')')
        }
}
