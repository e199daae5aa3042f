/*
 * Converts AirsNewToItemListVO to and from a JSON object using Moshi delegates that are created
 * once in the constructor. fromJson loops over the object's members, routes each recognised name
 * by its options index to a delegate, skips the rest, and constructs the value after the closing
 * brace. Only data is mandatory. imageUrl, title and information share one String adapter and,
 * like integrationLogList, may be null or absent. toJson writes all five names in the options
 * order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.home.AirsNewToItemContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_AirsNewToItemListVOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendFeedItemVO.AirsNewToItemListVO>() {

    /**
     * selectName returns the position of a name in this list, and the when branches 0 to 4 match
     * on that position. Adding or reordering names means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "imageUrl", "title", "information", "integrationLogList")

    private val dataAdapter: JsonAdapter<List<AirsNewToItemContentsVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AirsNewToItemContentsVO::class.java
            ), emptySet(), "data"
        )

    /**
     * This adapter is shared by imageUrl, title and information because they have the same type
     * and no qualifier annotations. The "imageUrl" label names only the first of the three.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IntegrationLogVO::class.java
            ), emptySet(), "integrationLogList"
        )


    /**
     * 61 is the exact result length: 21 characters for the prefix, 39 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(61)
            .append("GeneratedJsonAdapter(").append("RecommendFeedItemVO.AirsNewToItemListVO")
            .append(')').toString()
    }

    /**
     * Missing optional keys keep their initial null, so a body of {"data":[]} yields an empty list
     * and four nulls.
     */
    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.AirsNewToItemListVO {

        var data: List<AirsNewToItemContentsVO>? = null
        var imageUrl: String? = null
        var title: String? = null
        var information: String? = null
        var integrationLogList: List<IntegrationLogVO>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // data rejects an explicit null right here, while its absence is reported
                    // after the loop by missingProperty.
                    data =
                        this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                }
                1 -> {
                    // Unlike data, a null here is accepted without any check.
                    imageUrl = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                }
                3 -> {
                    information = this.stringAdapter.fromJson(reader)
                }
                4 -> {
                    integrationLogList = this.integrationLogListAdapter.fromJson(reader)
                }
            }
        }

        // Closing the object before the required check leaves the reader positioned after this
        // object for any enclosing parse.
        reader.endObject()
        return RecommendFeedItemVO.AirsNewToItemListVO(
            data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            ),
            imageUrl,
            title,
            information,
            integrationLogList
        )
    }

    /**
     * Writes data, imageUrl, title, information and integrationLogList in that order. Null
     * optional values go to their delegates unchanged.
     */
    override fun toJson(writer: JsonWriter, value: RecommendFeedItemVO.AirsNewToItemListVO?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("data")

        dataAdapter.toJson(writer, value.data)

        writer.name("imageUrl")

        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("title")

        stringAdapter.toJson(writer, value.title)

        writer.name("information")

        stringAdapter.toJson(writer, value.information)

        writer.name("integrationLogList")

        integrationLogListAdapter.toJson(writer, value.integrationLogList)

        writer.endObject()
    }


}
