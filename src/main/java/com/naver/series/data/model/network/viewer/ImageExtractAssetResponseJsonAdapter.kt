/*
 * Converts ImageExtractAssetResponse to and from JSON with Moshi, treating all three string fields
 * as required. One string adapter, fetched from Moshi at construction, serves every field. Reading
 * collects values into nullable locals while scanning the object and checks each one after
 * endObject. As a result, a key present with a null value fails at once, while an absent key fails
 * only after the whole object is consumed.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageExtractAssetResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ImageExtractAssetResponse>() {
    /**
     * The option order fixes the indices that selectName returns: 0 is backgroundUrl, 1 is
     * thumbnailUrl and 2 is fontColor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundUrl", "thumbnailUrl", "fontColor")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundUrl")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ImageExtractAssetResponse" + ")"

    override fun fromJson(reader: JsonReader): ImageExtractAssetResponse {
        var backgroundUrl: String? = null
        var thumbnailUrl: String? = null
        var fontColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws here, so {"backgroundUrl":null} fails before the
                // other fields are looked at.
                0 -> backgroundUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("backgroundUrl", "backgroundUrl", reader)
                1 -> thumbnailUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                2 -> fontColor = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("fontColor", "fontColor", reader)
            }
        }
        reader.endObject()
        // The checks run in field order, so an object missing both thumbnailUrl and fontColor
        // reports thumbnailUrl.
        if (backgroundUrl == null) {
            throw Util.missingProperty("backgroundUrl", "backgroundUrl", reader)
        }
        if (thumbnailUrl == null) {
            throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader)
        }
        if (fontColor == null) {
            throw Util.missingProperty("fontColor", "fontColor", reader)
        }
        return ImageExtractAssetResponse(
                backgroundUrl = backgroundUrl,
                thumbnailUrl = thumbnailUrl,
                fontColor = fontColor
        )
    }

    /**
     * Writes all three keys in the same fixed order as the options table.
     */
    override fun toJson(writer: JsonWriter, value_: ImageExtractAssetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundUrl")
        stringAdapter.toJson(writer, value_.backgroundUrl)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("fontColor")
        stringAdapter.toJson(writer, value_.fontColor)
        writer.endObject()
    }
}
