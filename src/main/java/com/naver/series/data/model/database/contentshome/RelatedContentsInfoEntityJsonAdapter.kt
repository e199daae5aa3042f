/*
 * Converts RelatedContentsInfoEntity to and from a JSON object keyed contentsNo and isDiscount,
 * using Moshi's boxed Int and Boolean adapters for the values. fromJson reads the object's keys
 * once and builds the entity at the end. toJson writes both keys in a fixed order. Both fields are
 * nullable, so a missing key and an explicit null give the same result.
 */
package com.naver.series.data.model.database.contentshome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RelatedContentsInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedContentsInfoEntity>() {
    /**
     * These indexes must match the branches in fromJson: 0 is contentsNo and 1 is isDiscount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "isDiscount")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "contentsNo")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDiscount")

    override fun fromJson(reader: JsonReader): RelatedContentsInfoEntity {
        var contentsNo: Int? = null

        var isDiscount: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> contentsNo = nullableIntAdapter.fromJson(reader)

                1 -> isDiscount = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RelatedContentsInfoEntity(
                contentsNo = contentsNo, isDiscount = isDiscount)
    }

    override fun toJson(writer: JsonWriter, value_: RelatedContentsInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        nullableIntAdapter.toJson(writer, value_.contentsNo)

        writer.name("isDiscount")
        nullableBooleanAdapter.toJson(writer, value_.isDiscount)

        writer.endObject()
    }

    override fun toString(): String =
            buildString(47) {
                append("GeneratedJsonAdapter(").append("RelatedContentsInfoEntity").append(')')
            }
}
