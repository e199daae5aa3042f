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
     * Each name's position here is its case number in the when below, so reordering this list
     * changes which property a key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
        "displayVolumeName",
        "subtitle",
        "scrollViewYn",
        "thumbnailUrl",
        "viewTypeFixedYn",
        "viewerType",
        "mobileFileSize",
        "volumeUnitName"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.f(String::class.java, emptySet(), "displayVolumeName")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.f(Boolean::class.javaPrimitiveType!!, emptySet(), "scrollViewYn")

    private val stringAdapter: JsonAdapter<String> =
        moshi.f(String::class.java, emptySet(), "thumbnailUrl")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.f(Long::class.javaObjectType, emptySet(), "mobileFileSize")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ViewerSetupResponse {
        reader.m()

        // Everything starts null so a key that never appears can be told apart; required
        // properties are checked after the loop.
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var scrollViewYn: Boolean? = null
        var thumbnailUrl: String? = null
        var viewTypeFixedYn: Boolean? = null
        var viewerType: String? = null
        var mobileFileSize: Long? = null
        var volumeUnitName: String? = null

        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }

                0 -> displayVolumeName = nullableStringAdapter.fromJson(reader)
                1 -> subtitle = nullableStringAdapter.fromJson(reader)
                // An explicit null for a non-null property throws at once, before the rest is
                // read.
                2 -> scrollViewYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.y("scrollViewYn", "scrollViewYn", reader)

                3 -> thumbnailUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.y("thumbnailUrl", "thumbnailUrl", reader)

                4 -> viewTypeFixedYn = booleanAdapter.fromJson(reader)
                    ?: throw Util.y("viewTypeFixedYn", "viewTypeFixedYn", reader)

                5 -> viewerType = stringAdapter.fromJson(reader)
                    ?: throw Util.y("viewerType", "viewerType", reader)

                6 -> mobileFileSize = nullableLongAdapter.fromJson(reader)
                7 -> volumeUnitName = stringAdapter.fromJson(reader)
                    ?: throw Util.y("volumeUnitName", "volumeUnitName", reader)
            }
        }
        reader.o()

        // A required key that never appeared throws here; displayVolumeName, subtitle and
        // mobileFileSize may stay null.
        val resultScrollViewYn = scrollViewYn ?: throw Util.p("scrollViewYn", "scrollViewYn", reader)
        val resultThumbnailUrl = thumbnailUrl ?: throw Util.p("thumbnailUrl", "thumbnailUrl", reader)
        val resultViewTypeFixedYn =
            viewTypeFixedYn ?: throw Util.p("viewTypeFixedYn", "viewTypeFixedYn", reader)
        val resultViewerType = viewerType ?: throw Util.p("viewerType", "viewerType", reader)
        val resultVolumeUnitName = volumeUnitName ?: throw Util.p("volumeUnitName", "volumeUnitName", reader)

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
        // A null value throws instead of writing anything.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written, in the same order as the options list.
        writer.n()
        writer.v("displayVolumeName")
        nullableStringAdapter.toJson(writer, value_.displayVolumeName)

        writer.v("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)

        writer.v("scrollViewYn")
        booleanAdapter.toJson(writer, value_.scrollViewYn)

        writer.v("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)

        writer.v("viewTypeFixedYn")
        booleanAdapter.toJson(writer, value_.viewTypeFixedYn)

        writer.v("viewerType")
        stringAdapter.toJson(writer, value_.viewerType)

        writer.v("mobileFileSize")
        nullableLongAdapter.toJson(writer, value_.mobileFileSize)

        writer.v("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)

        writer.r()
    }

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the type name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(").append("ViewerSetupResponse").append(')')
    }.toString()
}
