/*
 * Converts EndViewItem.AirsItemToContentsList to and from a JSON object with the keys data, title,
 * description, contentsNo, recommendInfo and information, using Moshi. The constructor asks the
 * given Moshi for one delegate adapter per value type, and one string delegate serves title,
 * description and information alike. fromJson collects each recognised key into a nullable local
 * and skips unknown keys. It builds the object only after the closing brace, so the keys may come
 * in any order. toJson hands off to writeAirsItemToContentsList, which always writes all six keys
 * in a fixed order.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.recommend.AirsItemToItemContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.naver.series.data.model.recommend.RecommendInfo

class EndViewItem_AirsItemToContentsListJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndViewItem.AirsItemToContentsList>() {

    /**
     * The position of each key here is the index selectName returns, so this order must match the
     * when branches in fromJson: "data" is 0 and "information" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data", "title", "description", "contentsNo", "recommendInfo", "information"
    )

    private val dataAdapter: JsonAdapter<List<AirsItemToItemContentsVO>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            AirsItemToItemContentsVO::class.java
        ), emptySet(), "data"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Asks for the primitive int type, so contentsNo is read as a plain JSON number.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")

    private val recommendInfoAdapter: JsonAdapter<RecommendInfo> =
        moshi.adapter(RecommendInfo::class.java, emptySet(), "recommendInfo")

    override fun toJson(writer: JsonWriter, value: EndViewItem.AirsItemToContentsList?) {
        writeAirsItemToContentsList(writer, value)
    }

    override fun fromJson(reader: JsonReader): EndViewItem.AirsItemToContentsList {
        // The locals start as null to mean "not seen yet"; a duplicate key later in the object
        // overwrites the earlier value.
        var data: List<AirsItemToItemContentsVO>? = null
        var title: String? = null
        var description: String? = null
        var contentsNo: Int? = null
        var recommendInfo: RecommendInfo? = null
        var information: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for data throws a JsonDataException that names the
                    // property and the reader's path, so the null is never stored.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    contentsNo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                }
                // recommendInfo is the only value here that may be null or absent, so it gets no
                // check.
                4 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                5 -> {
                    information = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("information", "information", reader)
                }
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so the name and
                    // then its value must both be skipped before the loop can go on; for example
                    // {"extra":1} loses both "extra" and 1.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every required key must have appeared by now: if description never came, missingProperty
        // throws rather than passing null to the constructor.
        return EndViewItem.AirsItemToContentsList(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            contentsNo = contentsNo
                ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            recommendInfo = recommendInfo,
            information = information
                ?: throw Util.missingProperty("information", "information", reader)
        )
    }

    fun writeAirsItemToContentsList(writer: JsonWriter, value_: EndViewItem.AirsItemToContentsList?) {
        // A null value is refused here; a caller that has to write null must use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        // The recommendInfo key is written even when its value is null, and recommendInfoAdapter
        // decides how that null is written.
        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value_.recommendInfo)
        writer.name("information")
        stringAdapter.toJson(writer, value_.information)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("EndViewItem.AirsItemToContentsList")
                .append(')')
        }
}
