/*
 * Converts StoryTabImage to and from a JSON object with the four keys componentType, imageUrl,
 * width and height. The String and Int adapters are fetched once from the Moshi passed in and
 * reused for every call. fromJson buffers each field in a nullable local and builds the object
 * only after the whole JSON object is read. toJson writes the same four keys in a fixed order, so
 * its output can be read back by fromJson.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoryTabImageJsonAdapter(moshi: Moshi) : JsonAdapter<StoryTabImage>() {

    /**
     * The position of each name sets the index that selectName returns for the when branches 0 to
     * 3, so reordering these names would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "componentType",
        "imageUrl",
        "width",
        "height"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "componentType")

    /**
     * Int::class.javaPrimitiveType is never null for Int, so the !! cannot throw here.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "width")

    override fun toString(): String {
        // 35 is exactly the length of the result, because "GeneratedJsonAdapter(" is 21
        // characters, "StoryTabImage" is 13 and ")" is 1.
        return StringBuilder(35).apply {

            append("GeneratedJsonAdapter(").append("StoryTabImage").append(')')

        }.toString()
    }

    override fun fromJson(reader: JsonReader): StoryTabImage {
        // A local that is still null means its key has not been read yet; a repeated key
        // overwrites the earlier value.
        var componentType: String? = null
        var imageUrl: String? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {

                    // A result of -1 means the name is not in options, so both the name and its
                    // value are skipped and unknown keys are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {

                    // An explicit JSON null for this key fails right away with unexpectedNull,
                    // which is a different error from a missing key.
                    componentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "componentType",
                        "componentType",
                        reader
                    )
                }
                1 -> {

                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl",
                        "imageUrl",
                        reader
                    )
                }
                2 -> {

                    width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "width",
                        "width",
                        reader
                    )
                }
                3 -> {

                    height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "height",
                        "height",
                        reader
                    )
                }
            }
        }
        // Required keys are checked only after the closing brace has been consumed, so a key that
        // never appeared fails here with missingProperty.
        reader.endObject()
        return StoryTabImage(
            componentType = componentType
                ?: throw Util.missingProperty("componentType", "componentType", reader),
            imageUrl = imageUrl
                ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            width = width
                ?: throw Util.missingProperty("width", "width", reader),
            height = height
                ?: throw Util.missingProperty("height", "height", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoryTabImage?) {
        if (value_ == null) {
            // This adapter writes only non-null values; wrapping it with nullSafe() lets a null be
            // written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("componentType")
        stringAdapter.toJson(writer, value_.componentType)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }
}
