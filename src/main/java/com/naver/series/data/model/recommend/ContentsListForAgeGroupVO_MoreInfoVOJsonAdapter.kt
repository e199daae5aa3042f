/*
 * Converts ContentsListForAgeGroupVO.MoreInfoVO to and from a two-key JSON object with Moshi. Both
 * fields are required. fromJson fails on an explicit null for either key, and on a missing key
 * once the object closes, so the smallest accepted input is like
 * {"userGeneration":true,"deepLink":"x"}.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsListForAgeGroupVO_MoreInfoVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsListForAgeGroupVO.MoreInfoVO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("userGeneration", "deepLink")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "userGeneration")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")

    override fun toString(): String {
        return StringBuilder(58).append("GeneratedJsonAdapter(").append("ContentsListForAgeGroupVO.MoreInfoVO").append(')').toString()
    }

    override fun fromJson(
        reader: JsonReader,
    ): ContentsListForAgeGroupVO.MoreInfoVO? {
        // Nullable locals record whether each key was seen, because the non-null Boolean and
        // String fields have no absent value of their own.
        var userGeneration: Boolean? = null
        var deepLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped, name and value together, so extra keys never
                    // cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userGeneration = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userGeneration", "userGeneration", reader)
                1 -> deepLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deepLink", "deepLink", reader)
            }
        }
        reader.endObject()
        // Missing-property errors are raised only here, after endObject; a key with a null value
        // has already failed inside the loop.
        return ContentsListForAgeGroupVO.MoreInfoVO(
            userGeneration = userGeneration ?: throw Util.missingProperty("userGeneration", "userGeneration",
                reader),
            deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentsListForAgeGroupVO.MoreInfoVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, and neither value can be null because the class
        // declares both non-null.
        writer.beginObject()
        writer.name("userGeneration")
        booleanAdapter.toJson(writer, value_.userGeneration)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value_.deepLink)
        writer.endObject()
    }
}
