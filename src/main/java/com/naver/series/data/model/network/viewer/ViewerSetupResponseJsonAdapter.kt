/*
 * Converts ViewerSetupResponse to and from JSON with Moshi, using one shared key table and
 * per-type adapters taken from the Moshi instance at construction. fromJson reads keys in any
 * order into nullable locals. It then checks that the five non-null properties were all present
 * before building the object. toJson writes every property under the same keys, in declaration
 * order. Only displayVolumeName, subtitle and mobileFileSize may be null or missing; any other
 * null or missing property fails the parse.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewerSetupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ViewerSetupResponse>() {

    /**
     * Order matters here: selectName returns the position of a key in this list, so the when
     * branches 0 to 7 in fromJson must match these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "displayVolumeName",
        "subtitle",
        "scrollViewYn",
        "thumbnailUrl",
        "viewTypeFixedYn",
        "viewerType",
        "mobileFileSize",
        "volumeUnitName"
    )

    /**
     * displayVolumeName and subtitle share this one adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayVolumeName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "scrollViewYn")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

    /**
     * The boxed Long type lets this adapter return null for mobileFileSize, unlike the primitive
     * type used for the booleans.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "mobileFileSize")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ViewerSetupResponse {
        reader.beginObject()

        // Each local starts as null, so after the loop a required local that is still null means
        // its key never appeared.
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var scrollViewYn: Boolean? = null
        var thumbnailUrl: String? = null
        var viewTypeFixedYn: Boolean? = null
        var viewerType: String? = null
        var mobileFileSize: Long? = null
        var volumeUnitName: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, the later value overwrites the earlier one.
                0 -> displayVolumeName = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field throws at once through
                // unexpectedNull, which names the field and the reader path.
                2 -> scrollViewYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("scrollViewYn", "scrollViewYn", reader)

                3 -> thumbnailUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)

                4 -> viewTypeFixedYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewTypeFixedYn", "viewTypeFixedYn", reader)

                5 -> viewerType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viewerType", "viewerType", reader)

                6 -> mobileFileSize = nullableLongAdapter.fromJson(reader)
                7 -> volumeUnitName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
            }
        }
        reader.endObject()

        // A required key that never appeared throws missingProperty. The checks run in this order,
        // so JSON missing both scrollViewYn and viewerType reports scrollViewYn.
        val resultScrollViewYn = scrollViewYn ?: throw Util.missingProperty("scrollViewYn", "scrollViewYn", reader)
        val resultThumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader)
        val resultViewTypeFixedYn =
            viewTypeFixedYn ?: throw Util.missingProperty("viewTypeFixedYn", "viewTypeFixedYn", reader)
        val resultViewerType = viewerType ?: throw Util.missingProperty("viewerType", "viewerType", reader)
        val resultVolumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)

        return ViewerSetupResponse(
            displayVolumeName = displayVolumeName,
            subtitle = subtitle,
            scrollViewYn = resultScrollViewYn,
            thumbnailUrl = resultThumbnailUrl,
            viewTypeFixedYn = resultViewTypeFixedYn,
            viewerType = resultViewerType,
            mobileFileSize = mobileFileSize,
            volumeUnitName = resultVolumeUnitName
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViewerSetupResponse?) {
        // A null value is rejected rather than written as JSON null. Callers that need nulls must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayVolumeName")
        nullableStringAdapter.toJson(writer, value_.displayVolumeName)

        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)

        writer.name("scrollViewYn")
        booleanAdapter.toJson(writer, value_.scrollViewYn)

        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)

        writer.name("viewTypeFixedYn")
        booleanAdapter.toJson(writer, value_.viewTypeFixedYn)

        writer.name("viewerType")
        stringAdapter.toJson(writer, value_.viewerType)

        writer.name("mobileFileSize")
        nullableLongAdapter.toJson(writer, value_.mobileFileSize)

        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)

        writer.endObject()
    }

    /**
     * The capacity of 41 matches the built text: 21 characters of prefix, 19 of the class name and
     * 1 closing parenthesis.
     */
    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(").append("ViewerSetupResponse").append(')')
    }.toString()
}
