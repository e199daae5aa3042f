/*
 * Converts PurchaseVolume to and from a JSON object with the keys displayVolumeName, rightEndDate
 * and volumeRightDescription. Child adapters come from the Moshi instance at construction, and
 * reading and writing delegate each field to them. On reading, the first two fields are required
 * and non-null, the description may be null or absent, and unknown keys are skipped.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseVolumeJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseVolume>() {

    private val options: JsonReader.Options = JsonReader.Options.of("displayVolumeName", "rightEndDate", "volumeRightDescription")
    private val displayVolumeNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "displayVolumeName")
    private val rightEndDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, setOf(), "rightEndDate")
    /**
     * The description adapter is typed String? because a null is stored as-is, unlike the two
     * required fields.
     */
    private val volumeRightDescriptionAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "volumeRightDescription")

    override fun toJson(writer: JsonWriter, value: PurchaseVolume?) {
        writeVolume(writer, value)
    }

    override fun fromJson(reader: JsonReader): PurchaseVolume {
        var displayVolumeName: String? = null
        var rightEndDate: Long? = null
        var volumeRightDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops the unknown name and its entire value so the loop resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayVolumeName =
                        displayVolumeNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
                }
                1 -> {
                    // A null from the adapter throws here, even though a missing rightEndDate is
                    // reported separately after the loop.
                    rightEndDate =
                        rightEndDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightEndDate", "rightEndDate", reader)
                }
                // No null check, so both an explicit null and a missing key leave the description
                // null.
                2 -> volumeRightDescription = volumeRightDescriptionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"rightEndDate":1,"extra":true,"displayVolumeName":"A"}, extra is skipped and the
        // result is PurchaseVolume("A", 1, null); dropping displayVolumeName instead throws
        // missingProperty.
        return PurchaseVolume(
            displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader),
            rightEndDate = rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
            volumeRightDescription = volumeRightDescription
        )
    }

    fun writeVolume(writer: JsonWriter, value: PurchaseVolume?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayVolumeName")
        displayVolumeNameAdapter.toJson(writer, value.displayVolumeName)
        writer.name("rightEndDate")
        rightEndDateAdapter.toJson(writer, value.rightEndDate)
        // The key is always written; how a null description appears is up to
        // volumeRightDescriptionAdapter.
        writer.name("volumeRightDescription")
        volumeRightDescriptionAdapter.toJson(writer, value.volumeRightDescription)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PurchaseVolume").append(')')
    }
}
