/*
 * Converts RecommendHomeItem.BenefitPanelResult to and from its JSON object using Moshi. Only
 * "data" is required, while "dataType" and "panelImageType" are taken as read and stay null when
 * their keys are absent. Unknown keys are skipped, and toJson writes all three keys in the order
 * of the options list.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_BenefitPanelResultJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.BenefitPanelResult>() {
  /**
   * Index 0 is "dataType", 1 is "panelImageType" and 2 is "data", matching the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dataType", "panelImageType", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "dataType")

  private val listOfBenefitPanelItemAdapter: JsonAdapter<List<BenefitPanelItem>> =
      moshi.adapter<List<BenefitPanelItem>>(Types.newParameterizedType(List::class.java,
      BenefitPanelItem::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): RecommendHomeItem.BenefitPanelResult {
    var dataType: String? = null
    var panelImageType: String? = null
    var data: List<BenefitPanelItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike data, neither string read has a null check after it, so an absent key leaves the
        // field null instead of raising an error.
        0 -> dataType = stringAdapter.fromJson(reader)
        1 -> panelImageType = stringAdapter.fromJson(reader)
        // A JSON null for "data" throws immediately, while an empty array is accepted and gives an
        // empty list.
        2 -> data = listOfBenefitPanelItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"dataType":"x"} throws missingProperty for "data", while {"data":[]} succeeds
    // with null dataType and panelImageType.
    return RecommendHomeItem.BenefitPanelResult(
        dataType = dataType,
        panelImageType = panelImageType,
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.BenefitPanelResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataType")
    stringAdapter.toJson(writer, value_.dataType)
    writer.name("panelImageType")
    stringAdapter.toJson(writer, value_.panelImageType)
    writer.name("data")
    listOfBenefitPanelItemAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(RecommendHomeItem.BenefitPanelResult)".length)
    sb.append("GeneratedJsonAdapter(").append("RecommendHomeItem.BenefitPanelResult").append(')')
    return sb.toString()
  }
}
