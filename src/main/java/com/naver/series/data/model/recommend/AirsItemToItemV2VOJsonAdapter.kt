/*
 * Converts AirsItemToItemV2VO to and from JSON with Moshi. fromJson reads keys into locals by
 * their options index and skips unknown ones. It builds the object only after the whole JSON
 * object is read. Each contentsList element is handed to the adapter Moshi supplies for
 * AirsItemToItemContentsVO. This class has no defaulted fields, so there is no mask and no
 * reflective constructor, and every object goes through the primary constructor.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AirsItemToItemV2VOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AirsItemToItemV2VO>() {
    /**
     * selectName returns positions in this list, which fromJson's when branches depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "description",
        "information",
        "contentsList",
        "integrationLogList",
    )

    /**
     * One non-null String adapter serves title, description and information.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    /**
     * Element conversion is delegated to the AirsItemToItemContentsVO adapter, so any element
     * error surfaces from this list read.
     */
    private val contentsListAdapter: JsonAdapter<List<AirsItemToItemContentsVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AirsItemToItemContentsVO::class.java
            ),
            emptySet(),
            "contentsList"
        )

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
        emptySet(),
        "integrationLogList"
    )

    override fun toJson(writer: JsonWriter, value_: AirsItemToItemV2VO?) {
        // Callers that may hold a null value must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("information")
        stringAdapter.toJson(writer, value_.information)
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    /**
     * A required key with a JSON null fails at once through unexpectedNull, and an absent one
     * through missingProperty. integrationLogList ends up null whether it is absent or explicitly
     * null, and with duplicate keys the last value wins.
     */
    override fun fromJson(reader: JsonReader): AirsItemToItemV2VO {
        var title: String? = null
        var description: String? = null
        var information: String? = null
        var contentsList: List<AirsItemToItemContentsVO>? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> information = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("information", "information", reader)
                3 -> contentsList = contentsListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentsList", "contentsList", reader)
                4 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Drops the unknown key and its whole value, including nested structures.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run in argument order, so the first absent required field,
        // starting with title, is the one reported.
        return AirsItemToItemV2VO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty(
                "description", "description", reader
            ),
            information = information ?: throw Util.missingProperty(
                "information", "information", reader
            ),
            contentsList = contentsList ?: throw Util.missingProperty(
                "contentsList", "contentsList", reader
            ),
            integrationLogList = integrationLogList,
        )
    }

    /**
     * The capacity 40 is the label's exact length: 21 for the prefix, 18 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AirsItemToItemV2VO").append(')')
    }
}
