/*
 * Converts the payback block of the promotion response between JSON and
 * GetContentsPromotionResponse.AirsPassPaybackResponse. Unlike the other promotion adapters, every
 * one of its six fields is required: fromJson rejects a null as soon as a delegate returns one,
 * and after the object closes it rejects any key that never appeared. Strings, Ints and the list
 * of IntegrationLogResponse each go through one delegate adapter obtained from the supplied Moshi
 * in the constructor, and toJson writes the six names in the same order as options.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetContentsPromotionResponse_AirsPassPaybackResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentsPromotionResponse.AirsPassPaybackResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickName", "title",
            "achievementTimeLimitHours", "requiredVolumeCount", "passCount", "integrationLogList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickName")

    /**
     * Looked up with the primitive Int class rather than the boxed one, matching fields that
     * cannot hold null; one instance serves all three numeric fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "achievementTimeLimitHours")

    /**
     * The parameterized List<IntegrationLogResponse> type makes Moshi supply an adapter that reads
     * a JSON array element by element with the IntegrationLogResponse adapter.
     */
    private val listOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java),
            emptySet(), "integrationLogList")

    override fun toString(): String = buildString(74) {
        append("GeneratedJsonAdapter(").append("GetContentsPromotionResponse.AirsPassPaybackResponse")
                .append(')')
    }

    /**
     * The locals stay nullable while reading so a missing key can be told apart from a present
     * one; the non-null checks for absent keys come after endObject.
     */
    override fun fromJson(reader: JsonReader): GetContentsPromotionResponse.AirsPassPaybackResponse {
        var nickName: String? = null
        var title: String? = null
        var achievementTimeLimitHours: Int? = null
        var requiredVolumeCount: Int? = null
        var passCount: Int? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null from the delegate is reported through Util.unexpectedNull, which gets the
                // Kotlin property name, the JSON key (here the same) and the reader so the error
                // can carry its position.
                0 -> {
                    nickName = stringAdapter.fromJson(reader)
                    if (nickName == null) {
                        throw Util.unexpectedNull("nickName", "nickName", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    achievementTimeLimitHours = intAdapter.fromJson(reader)
                    if (achievementTimeLimitHours == null) {
                        throw Util.unexpectedNull("achievementTimeLimitHours", "achievementTimeLimitHours",
                                reader)
                    }
                }
                3 -> {
                    requiredVolumeCount = intAdapter.fromJson(reader)
                    if (requiredVolumeCount == null) {
                        throw Util.unexpectedNull("requiredVolumeCount", "requiredVolumeCount",
                                reader)
                    }
                }
                4 -> {
                    passCount = intAdapter.fromJson(reader)
                    if (passCount == null) {
                        throw Util.unexpectedNull("passCount", "passCount", reader)
                    }
                }
                5 -> {
                    // An empty array is accepted here; only a null list is rejected.
                    integrationLogList = listOfIntegrationLogResponseAdapter.fromJson(reader)
                    if (integrationLogList == null) {
                        throw Util.unexpectedNull("integrationLogList", "integrationLogList",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown keys are skipped without error, so extra fields do not break
                    // parsing; only the six known keys are checked.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Each ?: throw raises Util.missingProperty for a key that never appeared; for example, an
        // object with nickName, title and the three counts but no integrationLogList passes the
        // loop and fails here on integrationLogList.
        reader.endObject()
        return GetContentsPromotionResponse.AirsPassPaybackResponse(
                nickName = nickName ?: throw Util.missingProperty("nickName", "nickName", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                achievementTimeLimitHours = achievementTimeLimitHours ?: throw
                        Util.missingProperty("achievementTimeLimitHours", "achievementTimeLimitHours", reader),
                requiredVolumeCount = requiredVolumeCount ?: throw Util.missingProperty("requiredVolumeCount",
                        "requiredVolumeCount", reader),
                passCount = passCount ?: throw Util.missingProperty("passCount", "passCount",
                        reader),
                integrationLogList = integrationLogList ?: throw
                        Util.missingProperty("integrationLogList", "integrationLogList", reader)
        )
    }

    /**
     * All six values are non-null in the model, so every delegate gets a concrete value and every
     * key is written; a null response object itself still throws below.
     */
    override fun toJson(writer: JsonWriter, value_: GetContentsPromotionResponse.AirsPassPaybackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickName")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("achievementTimeLimitHours")
        intAdapter.toJson(writer, value_.achievementTimeLimitHours)
        writer.name("requiredVolumeCount")
        intAdapter.toJson(writer, value_.requiredVolumeCount)
        writer.name("passCount")
        intAdapter.toJson(writer, value_.passCount)
        writer.name("integrationLogList")
        listOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
