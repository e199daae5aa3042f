/*
 * Reads and writes BundleVolumeModel as a JSON object with Moshi. fromJson matches each key
 * against the options table by index. It decodes the value with one of five delegate adapters,
 * which are built once from the Moshi instance, and keeps the result in a nullable local. Only
 * after endObject does it check that every required field was seen and build the model. toJson
 * writes all eight keys in a fixed order and hands the nullable fields to their adapters even when
 * they are null.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BundleVolumeModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BundleVolumeModel>() {
    /**
     * selectName returns a key's position in this list, or -1 if it is not listed, so "free"
     * yields 3. The order here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("volumeNo", "displayVolumeName",
            "thumbnailUrl", "free", "mobileDrmFileUrl", "mobileFileSize", "subtitle",
            "volumeOrderNo")

    /**
     * Shared by volumeNo and volumeOrderNo, and the name argument only labels the lookup.
     */
    private val volumeNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "volumeNo")

    /**
     * Shared by displayVolumeName and thumbnailUrl, both of which are required non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "displayVolumeName")

    private val freeAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "free")

    /**
     * Nullable String adapter shared by mobileDrmFileUrl and subtitle, and its null results are
     * kept without error.
     */
    private val mobileDrmFileUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "mobileDrmFileUrl")

    /**
     * javaObjectType requests boxed java.lang.Long, so a JSON null can come back as null instead
     * of failing as a primitive would.
     */
    private val mobileFileSizeAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "mobileFileSize")

    override fun fromJson(reader: JsonReader): BundleVolumeModel {
        reader.beginObject()
        // A null local means the key has not been seen yet, and the required ones are checked only
        // after the loop.
        var volumeNo: Int? = null
        var displayVolumeName: String? = null
        var thumbnailUrl: String? = null
        var free: Boolean? = null
        var mobileDrmFileUrl: String? = null
        var mobileFileSize: Long? = null
        var subtitle: String? = null
        var volumeOrderNo: Int? = null
        // Keys may come in any order, and if a key repeats, the last value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // a missing key fails later with missingProperty.
                0 -> volumeNo = volumeNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo",
                        "volumeNo", reader)
                1 -> displayVolumeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "displayVolumeName", "displayVolumeName", reader)
                2 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "thumbnailUrl", "thumbnailUrl", reader)
                3 -> free = freeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free",
                        "free", reader)
                // The optional fields accept null or absence and stay null.
                4 -> mobileDrmFileUrl = mobileDrmFileUrlAdapter.fromJson(reader)
                5 -> mobileFileSize = mobileFileSizeAdapter.fromJson(reader)
                6 -> subtitle = mobileDrmFileUrlAdapter.fromJson(reader)
                7 -> volumeOrderNo = volumeNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "volumeOrderNo", "volumeOrderNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the reader stays aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so a missing-field error is reported only after
        // the entire object has been consumed.
        reader.endObject()
        // For example, if all keys except volumeOrderNo are present, this throws missingProperty
        // for volumeOrderNo, whereas an absent subtitle just stays null.
        return BundleVolumeModel(
                volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader),
                thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                free = free ?: throw Util.missingProperty("free", "free", reader),
                mobileDrmFileUrl = mobileDrmFileUrl,
                mobileFileSize = mobileFileSize,
                subtitle = subtitle,
                volumeOrderNo = volumeOrderNo ?: throw Util.missingProperty("volumeOrderNo", "volumeOrderNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BundleVolumeModel?) {
        // A null top-level value is rejected, so callers must wrap the adapter with nullSafe() to
        // allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("volumeNo")
        volumeNoAdapter.toJson(writer, value_.volumeNo)
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("free")
        freeAdapter.toJson(writer, value_.free)
        writer.name("mobileDrmFileUrl")
        mobileDrmFileUrlAdapter.toJson(writer, value_.mobileDrmFileUrl)
        writer.name("mobileFileSize")
        mobileFileSizeAdapter.toJson(writer, value_.mobileFileSize)
        writer.name("subtitle")
        mobileDrmFileUrlAdapter.toJson(writer, value_.subtitle)
        writer.name("volumeOrderNo")
        volumeNoAdapter.toJson(writer, value_.volumeOrderNo)
        writer.endObject()
    }

    /**
     * A capacity of 39 is exactly the length of "GeneratedJsonAdapter(BundleVolumeModel)", which
     * is 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BundleVolumeModel").append(')')
    }
}
