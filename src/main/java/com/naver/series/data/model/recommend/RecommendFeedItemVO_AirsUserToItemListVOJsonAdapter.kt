/*
 * Maps AirsUserToItemListVO to and from a JSON object through Moshi. At construction, one list
 * adapter for data and one String adapter shared by title, description and information are
 * resolved from Moshi. fromJson matches member names against the options table, delegates each
 * value, and then assembles the object. Every property here is required and must not be null, so
 * any missing key or explicit null throws. toJson writes the four names in options order.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_AirsUserToItemListVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendFeedItemVO.AirsUserToItemListVO>() {

    /**
     * The when branches in fromJson use the indexes of these names, 0 to 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "title", "description", "information")

    private val dataAdapter: JsonAdapter<List<AirsUserToItemContentsVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AirsUserToItemContentsVO::class.java
            ), emptySet(), "data"
        )

    /**
     * One adapter serves title, description and information, which share the String type and an
     * empty annotation set.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "title"
        )


    /**
     * 62 matches the exact length: 21 prefix characters, 40 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(62)
            .append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.AirsUserToItemListVO")
            .append(')').toString()
    }

    /**
     * Each required property is checked twice: inside the loop against an explicit JSON null with
     * unexpectedNull, and after the loop against absence with missingProperty. For example,
     * {"data":[],"title":"t","description":"d"} fails with missingProperty for information.
     */
    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.AirsUserToItemListVO {

        var data: List<AirsUserToItemContentsVO>? = null
        var title: String? = null
        var description: String? = null
        var information: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data =
                        this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
                2 -> {
                    // description uses the same shared String adapter as title, so both are parsed
                    // the same way.
                    description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                }
                3 -> {
                    information = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "information",
                        "information",
                        reader
                    )
                }
            }
        }

        // The object is ended first. The presence checks below then run in argument order, so when
        // several keys are missing, the error names data before title, description and
        // information.
        reader.endObject()
        return RecommendFeedItemVO.AirsUserToItemListVO(
            data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            ),
            title ?: throw Util.missingProperty("title", "title", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            information ?: throw Util.missingProperty("information", "information", reader)
        )
    }

    /**
     * Rejects null input; otherwise writes data, title, description and information in that order.
     */
    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.AirsUserToItemListVO?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")

        dataAdapter.toJson(writer, value.data)

        writer.name("title")

        stringAdapter.toJson(writer, value.title)

        writer.name("description")

        stringAdapter.toJson(writer, value.description)

        writer.name("information")

        stringAdapter.toJson(writer, value.information)

        writer.endObject()
    }


}
