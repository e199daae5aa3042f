/*
 * Converts PurchaseVolumeVO to and from JSON with Moshi, using one delegate adapter per property
 * taken from the given Moshi. fromJson matches keys against options by index, fills nullable
 * locals and then builds the data class. displayVolumeName and rightEndDate must be present and
 * non-null, while volumeRightDescription may be absent or null. toJson writes all three keys in a
 * fixed order through the same delegates.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseVolumeVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseVolumeVO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("displayVolumeName",
            "rightEndDate", "volumeRightDescription")

    private val displayVolumeNameAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "displayVolumeName")

    /**
     * javaPrimitiveType gives the primitive long class, so the adapter for primitive long is used.
     * The !! cannot fail for Long.
     */
    private val rightEndDateAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "rightEndDate")

    /**
     * This uses the same String lookup as displayVolumeName, but it is typed String? so a null
     * result is kept rather than rejected.
     */
    private val volumeRightDescriptionAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "volumeRightDescription")

    override fun toString(): String = "GeneratedJsonAdapter(${"PurchaseVolumeVO"})"

    override fun fromJson(reader: JsonReader): PurchaseVolumeVO {
        var displayVolumeName: String? = null
        // The value is boxed so that null can mean "not seen", because 0 is a valid rightEndDate.
        var rightEndDate: Long? = null
        var volumeRightDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> displayVolumeName =
                        displayVolumeNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayVolumeName",
                                "displayVolumeName", reader)
                // An explicit JSON null for rightEndDate throws at once instead of defaulting to
                // 0.
                1 -> rightEndDate =
                        rightEndDateAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rightEndDate",
                                "rightEndDate", reader)
                // There is no null check here, so a JSON null and an absent key both leave this as
                // null. For example, {"displayVolumeName":"a","rightEndDate":5} produces a null
                // volumeRightDescription.
                2 -> volumeRightDescription = volumeRightDescriptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required properties can throw missingProperty. The optional one is passed
        // through unchanged.
        return PurchaseVolumeVO(
            displayVolumeName = displayVolumeName ?: throw Util.missingProperty(
                "displayVolumeName", "displayVolumeName", reader),
            rightEndDate = rightEndDate ?: throw Util.missingProperty("rightEndDate",
                "rightEndDate", reader),
            volumeRightDescription = volumeRightDescription
        )
    }

    /**
     * This throws on a null value, so wrapping with nullSafe() is required for nullable writes.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseVolumeVO?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayVolumeName")
        displayVolumeNameAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("rightEndDate")
        rightEndDateAdapter.toJson(writer, value_.rightEndDate)
        writer.name("volumeRightDescription")
        volumeRightDescriptionAdapter.toJson(writer, value_.volumeRightDescription)
        writer.endObject()
    }
}
