/*
 * Converts MappingBundleContentResponse to and from a JSON object with two required keys,
 * "contentsNo" and "title", each delegated to a Moshi adapter for its type. fromJson gathers
 * values into nullable locals while the keys arrive in any order. It rejects explicit nulls as
 * soon as they are read and rejects missing keys after the object closes, so the constructor only
 * receives non-null values. toJson writes both keys in a fixed order.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MappingBundleContentResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MappingBundleContentResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsNo", "title")
    private val contentsNoAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "contentsNo")
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * 50 is the exact length: 21 characters of prefix, 28 of type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("MappingBundleContentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MappingBundleContentResponse {
        // These locals are nullable so that null can mean "not seen yet" until the checks after
        // endObject.
        var contentsNo: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = contentsNoAdapter.fromJson(reader)
                    if (contentsNo == null) {
                        // A null value fails immediately, even if a later duplicate of this key
                        // would have supplied a number.
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                1 -> {
                    title = titleAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
            }
        }
        reader.endObject()
        // This check comes after endObject so keys may appear in any position. For example,
        // {"title":"A"} reaches this point with contentsNo still null and throws missingProperty.
        if (contentsNo == null) {
            throw Util.missingProperty("contentsNo", "contentsNo", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        return MappingBundleContentResponse(
            contentsNo = contentsNo,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, MappingBundleContentResponse: MappingBundleContentResponse?) {
        // A null top-level value is refused; writing null needs a nullSafe() wrapper around this
        // adapter.
        if (MappingBundleContentResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        contentsNoAdapter.toJson(writer, MappingBundleContentResponse.contentsNo)
        writer.name("title")
        titleAdapter.toJson(writer, MappingBundleContentResponse.title)
        writer.endObject()
    }
}
