/*
 * Converts RankingContentsListResponse to and from JSON with the keys dataType, data, title,
 * currentView and expanded. dataType, data and title are required and are passed to the
 * constructor. currentView and expanded are assigned onto the built object afterwards, so when
 * their keys are absent the object keeps the values it already holds. toJson writes all five names
 * in a fixed order, using the same child adapters that are used for reading.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recommend.RecommendFeedItemResponse.RankingContentsListResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_RankingContentsListResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RankingContentsListResponse>() {
    private val options: Options = Options.of("dataType", "data", "title", "currentView", "expanded")
    /**
     * This adapter is shared by dataType and title, which are both non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataType")
    private val rankingContentsByServiceTypeResponseAdapter: JsonAdapter<RankingContentsByServiceTypeResponse> =
            moshi.adapter(RankingContentsByServiceTypeResponse::class.java, emptySet(), "data")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "currentView")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "expanded")

    override fun fromJson(reader: JsonReader): RankingContentsListResponse {
        reader.beginObject()
        var dataType: String? = null
        var data_: RankingContentsByServiceTypeResponse? = null
        var title: String? = null
        var currentView: String? = null
        var expanded: Boolean? = null
        // Records whether the currentView key appeared at all. A null local could mean either that
        // the key was absent or that it was present with a JSON null, and these two cases need
        // different outcomes.
        var set3 = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dataType = stringAdapter.fromJson(reader)
                    if (dataType == null) {
                        throw Util.unexpectedNull("dataType", "dataType", reader)
                    }
                }
                1 -> {
                    data_ = rankingContentsByServiceTypeResponseAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    currentView = nullableStringAdapter.fromJson(reader)
                    // The flag is set even when the value read is null, so an explicit null later
                    // overwrites the property.
                    set3 = true
                }
                4 -> {
                    expanded = booleanAdapter.fromJson(reader)
                    // An explicit null is rejected, which means the local expanded can be null
                    // only when the key was absent.
                    if (expanded == null) {
                        throw Util.unexpectedNull("expanded", "expanded", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (dataType == null) {
            throw Util.missingProperty("dataType", "dataType", reader)
        }
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        // Only the three required values go through the constructor; the two optional properties
        // are applied to the new object in the block that follows.
        return RankingContentsListResponse(
                dataType,
                data_,
                title
        ).apply {
            // For example, "currentView":null sets the flag and writes null into the property,
            // whereas omitting the key leaves the value that construction produced.
            if (set3) {
                this.currentView = currentView
            }
            // A present null has already thrown, so a null local here means the key was missing,
            // and the property keeps its current value.
            this.expanded = expanded ?: this.expanded
        }
    }

    override fun toJson(writer: JsonWriter, value_: RankingContentsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.name("data")
        rankingContentsByServiceTypeResponseAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("currentView")
        nullableStringAdapter.toJson(writer, value_.currentView)
        writer.name("expanded")
        // The expanded value is always written as a boolean, because the property read back here
        // is non-null.
        booleanAdapter.toJson(writer, value_.expanded)
        writer.endObject()
    }

    /**
     * The capacity is 75, which is 21 for the prefix, plus 53 for the type name, plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.RankingContentsListResponse")
                .append(')')
    }
}
