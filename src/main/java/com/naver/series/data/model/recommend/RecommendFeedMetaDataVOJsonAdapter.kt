/*
 * Converts RecommendFeedMetaDataVO to and from a JSON object with two optional keys, benefitChat
 * and serviceType, each handled by its own adapter from the Moshi instance. fromJson tolerates any
 * subset of keys, unknown keys and nulls. toJson always writes both keys in the same order.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendFeedMetaDataVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendFeedMetaDataVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("benefitChat", "serviceType")

  private val benefitChatAdapter: JsonAdapter<BenefitChatDataVO> =
      moshi.adapter(BenefitChatDataVO::class.java, emptySet(), "benefitChat")

  private val serviceTypeAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "serviceType")

  override fun toJson(writer: JsonWriter, value: RecommendFeedMetaDataVO?) {
    writeRecommendFeedMetaDataVO(writer, value)
  }

  override fun fromJson(reader: JsonReader): RecommendFeedMetaDataVO {
    reader.beginObject()
    var benefitChat: BenefitChatDataVO? = null
    var serviceType: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Neither key has a null check, so an absent or null value leaves the field null. A
        // repeated key keeps the last value read.
        0 -> benefitChat = benefitChatAdapter.fromJson(reader)
        1 -> serviceType = serviceTypeAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendFeedMetaDataVO(
        benefitChat = benefitChat,
        serviceType = serviceType
    )
  }

  fun writeRecommendFeedMetaDataVO(writer: JsonWriter, value_: RecommendFeedMetaDataVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written even when a value is null, and the field adapter receives the null as
    // it is.
    writer.beginObject()
    writer.name("benefitChat")
    benefitChatAdapter.toJson(writer, value_.benefitChat)
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value_.serviceType)
    writer.endObject()
  }

  /**
   * 45 = 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("RecommendFeedMetaDataVO").append(')')
  }
}
