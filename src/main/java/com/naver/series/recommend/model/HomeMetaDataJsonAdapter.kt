/*
 * Reads and writes HomeMetaData as a JSON object with one nullable property, benefitChat. Its
 * parsing and writing are handed to whatever adapter the Moshi instance supplies for
 * BenefitChatData.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HomeMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<HomeMetaData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "benefitChat"
    )

    private val benefitChatAdapter: JsonAdapter<BenefitChatData?> =
        moshi.adapter(BenefitChatData::class.java, emptySet(), "benefitChat")

    override fun toString(): String = "GeneratedJsonAdapter(HomeMetaData)"

    override fun fromJson(reader: JsonReader): HomeMetaData {
        reader.beginObject()
        // Stays null when benefitChat is absent, explicitly null, or only unknown keys appear, so
        // an empty object yields HomeMetaData with a null benefitChat.
        var benefitChat: BenefitChatData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown property: skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    benefitChat = benefitChatAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return HomeMetaData(
            benefitChat = benefitChat
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeMetaData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The benefitChat name is always written; a null value is then emitted or dropped
        // according to the writer's serializeNulls setting.
        writer.name("benefitChat")
        benefitChatAdapter.toJson(writer, value.benefitChat)
        writer.endObject()
    }
}
