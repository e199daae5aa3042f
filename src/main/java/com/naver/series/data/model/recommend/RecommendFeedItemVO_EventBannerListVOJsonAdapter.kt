/*
 * Converts an EventBannerListVO to and from a JSON object whose single required key "data" holds a
 * list of EventBannerContentResponse. Each element is handled by the list adapter Moshi supplies
 * for that type. fromJson ignores every other key, and writeValue, reached through toJson, writes
 * only data.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.network.response.EventBannerContentResponse
import com.naver.series.data.model.recommend.RecommendFeedItemVO.EventBannerListVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendFeedItemVO_EventBannerListVOJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RecommendFeedItemVO.EventBannerListVO>() {
    /**
     * With a single option, selectName returns 0 for "data" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<List<EventBannerContentResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, EventBannerContentResponse::class.java),
            emptySet(), "data")

    override fun toString(): String{
        return "GeneratedJsonAdapter(" + "RecommendFeedItemVO.EventBannerListVO" + ")"
    }

    override fun toJson(writer: JsonWriter, value: EventBannerListVO?) {
        return writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): RecommendFeedItemVO.EventBannerListVO {
        reader.beginObject()
        var data: List<EventBannerContentResponse>? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                // A null list fails at once, while an empty array is accepted as an empty list.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // For an unknown key, both the name and its value are consumed, so any nested
                    // structure under it is passed over.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }

        reader.endObject()
        // This check is reached when "data" never appeared, for example with {} or {"other":1}.
        if(data == null) {
            throw Util.missingProperty("data_", "data", reader)
        } else {
            return EventBannerListVO(data)
        }
    }

    open fun writeValue(writer: JsonWriter, value: EventBannerListVO?) {
        if(value == null) {
            // The writer is never touched for a null value; callers needing null output must use
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("data")
            dataAdapter.toJson(writer, value.data)
            writer.endObject()
        }
    }
}
