/*
 * Moshi adapter that converts one bundle volume between JSON and
 * GetContentsBundleVolumesResponse.Volumes. Delegate adapters are resolved once in the constructor
 * and shared by fields of the same type: the Int adapter serves both numbers, and one String
 * adapter serves the two required strings. A separate nullable String adapter serves the two
 * optional strings. fromJson gathers each key into a nullable local and enforces required keys
 * while building the object; toJson writes all eight keys.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetContentsBundleVolumesResponse_VolumesJsonAdapter(moshi: Moshi) : JsonAdapter<GetContentsBundleVolumesResponse.Volumes>() {

    /**
     * A name's position in this list is the index selectName returns, so cases 0 to 7 in fromJson
     * must follow this order; for example, "free" is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "volumeNo",
            "displayVolumeName",
            "thumbnailUrl",
            "free",
            "mobileDrmFileUrl",
            "mobileFileSize",
            "subtitle",
            "volumeOrderNo"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet<Annotation>(),
            "volumeNo"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "displayVolumeName"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet<Annotation>(),
            "free"
        )

    /**
     * This uses the same String class as stringAdapter but is kept separate; its results are
     * assigned without a null check, so a JSON null stays null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "mobileDrmFileUrl"
        )

    /**
     * The boxed Long class is requested so that a JSON null comes back as null rather than a
     * primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "mobileFileSize"
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetContentsBundleVolumesResponse.Volumes)"

    override fun fromJson(reader: JsonReader): GetContentsBundleVolumesResponse.Volumes {
        // Every local starts null; the optional fields need no presence flag because null is also
        // their final default.
        var volumeNo: Int? = null
        var displayVolumeName: String? = null
        var thumbnailUrl: String? = null
        var free: Boolean? = null
        var mobileDrmFileUrl: String? = null
        var mobileFileSize: Long? = null
        var subtitle: String? = null
        var volumeOrderNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field throws unexpectedNull when its key is present with JSON null; a
                // repeated key overwrites the earlier value.
                0 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "volumeNo", "volumeNo", reader
                )
                1 -> displayVolumeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displayVolumeName", "displayVolumeName", reader
                )
                2 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "thumbnailUrl", "thumbnailUrl", reader
                )
                3 -> free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free", reader)
                // Optional fields 4 to 6 accept null directly, so an explicit null and an absent
                // key give the same result.
                4 -> mobileDrmFileUrl = nullableStringAdapter.fromJson(reader)
                5 -> mobileFileSize = nullableLongAdapter.fromJson(reader)
                6 -> subtitle = nullableStringAdapter.fromJson(reader)
                7 -> volumeOrderNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "volumeOrderNo", "volumeOrderNo", reader
                )
            }
        }
        reader.endObject()
        // Absent required keys surface here, after the whole object is consumed. For example, an
        // object lacking volumeOrderNo throws missingProperty naming it even if every other field
        // parsed.
        return GetContentsBundleVolumesResponse.Volumes(
            volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
            displayVolumeName = displayVolumeName ?: throw Util.missingProperty(
                "displayVolumeName", "displayVolumeName", reader
            ),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty(
                "thumbnailUrl", "thumbnailUrl", reader
            ),
            free = free ?: throw Util.missingProperty("free", "free", reader),
            mobileDrmFileUrl = mobileDrmFileUrl,
            mobileFileSize = mobileFileSize,
            subtitle = subtitle,
            volumeOrderNo = volumeOrderNo ?: throw Util.missingProperty(
                "volumeOrderNo", "volumeOrderNo", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetContentsBundleVolumesResponse.Volumes?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("free")
        booleanAdapter.toJson(writer, value_.free)
        writer.name("mobileDrmFileUrl")
        // A null optional field is passed to the nullable adapter, which writes a null value;
        // whether the key then appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.mobileDrmFileUrl)
        writer.name("mobileFileSize")
        nullableLongAdapter.toJson(writer, value_.mobileFileSize)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("volumeOrderNo")
        intAdapter.toJson(writer, value_.volumeOrderNo)
        writer.endObject()
    }
}
