package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Every field is required: a JSON null throws at that field, and an absent key throws after the
 * loop.
 */
class ImageExtractAssetResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ImageExtractAssetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.a("backgroundUrl", "thumbnailUrl", "fontColor")

    /**
     * One String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "backgroundUrl")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ImageExtractAssetResponse" + ")"

    override fun fromJson(reader: JsonReader): ImageExtractAssetResponse {
        var backgroundUrl: String? = null
        var thumbnailUrl: String? = null
        var fontColor: String? = null
        reader.m()
        while (reader.q()) {
            // Branch numbers follow the order of names in options; keep the two in step.
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                // A repeated key overwrites the earlier value.
                0 -> backgroundUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.y("backgroundUrl", "backgroundUrl", reader)
                1 -> thumbnailUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.y("thumbnailUrl", "thumbnailUrl", reader)
                2 -> fontColor = stringAdapter.fromJson(reader)
                        ?: throw Util.y("fontColor", "fontColor", reader)
            }
        }
        reader.o()
        // Checked in declaration order, so the error names the first missing field in that order.
        if (backgroundUrl == null) {
            throw Util.p("backgroundUrl", "backgroundUrl", reader)
        }
        if (thumbnailUrl == null) {
            throw Util.p("thumbnailUrl", "thumbnailUrl", reader)
        }
        if (fontColor == null) {
            throw Util.p("fontColor", "fontColor", reader)
        }
        return ImageExtractAssetResponse(
                backgroundUrl = backgroundUrl,
                thumbnailUrl = thumbnailUrl,
                fontColor = fontColor
        )
    }

    override fun toJson(writer: JsonWriter, value_: ImageExtractAssetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("backgroundUrl")
        stringAdapter.toJson(writer, value_.backgroundUrl)
        writer.v("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.v("fontColor")
        stringAdapter.toJson(writer, value_.fontColor)
        writer.r()
    }
}
