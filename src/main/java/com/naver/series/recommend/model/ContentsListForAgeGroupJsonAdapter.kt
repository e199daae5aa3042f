/*
 * Converts ContentsListForAgeGroup to and from JSON with three delegates from Moshi: a list
 * adapter for AgeGroupFeedModel elements, a String adapter and a boxed Boolean adapter. fromJson
 * gathers keys in any order into nullable locals, skips unknown ones, and builds the object once
 * the JSON object ends. title is the only required field, failing on an explicit null inside the
 * loop or on a missing key at construction, while itemList and defaultGender simply stay null when
 * absent.
 */
package com.naver.series.recommend.model

import com.naver.series.home.model.AgeGroupFeedModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContentsListForAgeGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsListForAgeGroup>() {

    /**
     * selectName returns these positions, so "itemList" is 0, "title" 1 and "defaultGender" 2 in
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "itemList",
        "title",
        "defaultGender"
    )

    /**
     * The parameterized List type makes each element go through the adapter Moshi holds for
     * AgeGroupFeedModel.
     */
    private val nullableListOfAgeGroupFeedModelAdapter: JsonAdapter<List<AgeGroupFeedModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AgeGroupFeedModel::class.java
            ),
            emptySet(), "itemList"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, matching the nullable defaultGender.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "defaultGender")

    override fun toString(): String {
        // 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for
        // "ContentsListForAgeGroup", 1 for ')'.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
                .append("ContentsListForAgeGroup")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ContentsListForAgeGroup {
        var itemList: List<AgeGroupFeedModel>? = null
        var title: String? = null
        var defaultGender: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> itemList = nullableListOfAgeGroupFeedModelAdapter.fromJson(reader)
                // An explicit "title": null throws here instead of leaving title unset.
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> defaultGender = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing title key is detected only here, after every other key has been read.
        return ContentsListForAgeGroup(itemList, title ?: throw Util.missingProperty("title", "title", reader),
            defaultGender)
    }

    /**
     * Writes itemList, title and defaultGender in this fixed order.
     */
    override fun toJson(writer: JsonWriter, value: ContentsListForAgeGroup?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("itemList")
        nullableListOfAgeGroupFeedModelAdapter.toJson(writer, value.itemList)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("defaultGender")
        nullableBooleanAdapter.toJson(writer, value.defaultGender)
        writer.endObject()
    }
}
