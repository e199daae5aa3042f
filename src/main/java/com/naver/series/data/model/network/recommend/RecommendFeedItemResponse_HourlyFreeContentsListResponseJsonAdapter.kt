/*
 * Converts HourlyFreeContentsListResponse to and from a JSON object with the keys data, title,
 * moreInfo and integrationLogList. Each value is handed to a child adapter that is obtained from
 * the Moshi instance once, in the constructor. fromJson reads keys in any order into local
 * nullable variables and checks the three required ones only after the object closes, so a missing
 * key and an explicit null raise different exceptions. toJson writes the four keys in a fixed
 * order, and no state is kept between calls.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recommend.RecommendFeedItemResponse.HourlyFreeContentsListResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_HourlyFreeContentsListResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<HourlyFreeContentsListResponse>() {
    /**
     * selectName returns the index of the matching name in this list, so the when branches 0 to 3
     * in fromJson must stay aligned with this order; inserting or reordering a name shifts every
     * branch.
     */
    private val options: Options = Options.of("data", "title", "moreInfo", "integrationLogList")
    private val listOfContentsResponseAdapter: JsonAdapter<List<ContentsResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ContentsResponse::class.java), emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val moreInfoResponseAdapter: JsonAdapter<MoreInfoResponse> = moshi.adapter(MoreInfoResponse::class.java,
            emptySet(), "moreInfo")
    /**
     * Only this adapter has a nullable type, so a JSON null or an absent key leaves the list null
     * instead of failing.
     */
    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    override fun fromJson(reader: JsonReader): HourlyFreeContentsListResponse {
        reader.beginObject()
        var data_: List<ContentsResponse>? = null
        var title: String? = null
        var moreInfo: MoreInfoResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = listOfContentsResponseAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here with the JSON path,
                    // before any later keys are read.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    moreInfo = moreInfoResponseAdapter.fromJson(reader)
                    if (moreInfo == null) {
                        throw Util.unexpectedNull("moreInfo", "moreInfo", reader)
                    }
                }
                // If a key appears twice, the later value overwrites the earlier one; this holds
                // for every branch.
                3 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unmatched name is not consumed by selectName, so both the name and its
                    // whole value, including nested arrays or objects, are skipped to leave the
                    // reader on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This point is reached only when the key never appeared, because a present null has
        // already thrown inside the loop.
        if (data_ == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (moreInfo == null) {
            throw Util.missingProperty("moreInfo", "moreInfo", reader)
        }
        return HourlyFreeContentsListResponse(
                data_,
                title,
                moreInfo,
                integrationLogList
        )
    }

    override fun toJson(writer: JsonWriter, value_: HourlyFreeContentsListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfContentsResponseAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("moreInfo")
        moreInfoResponseAdapter.toJson(writer, value_.moreInfo)
        writer.name("integrationLogList")
        // The name is written even when the list is null; whether a null value then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    /**
     * The capacity is 78, which is the 21-character prefix, plus the 56-character type name, plus
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.HourlyFreeContentsListResponse")
                .append(')')
    }
}
