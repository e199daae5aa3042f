/*
 * Converts a ranking feed item to and from JSON. dataType, data and title go to the constructor,
 * while currentView and expanded are properties assigned after construction. fromJson tracks which
 * optional keys appeared, so a key that is absent leaves the property at the value the object
 * starts with. toJson writes all five keys in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_RankingContentsListVOJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendFeedItemVO.RankingContentsListVO>() {
  /**
   * Positions are the indices selectName returns and must match the when branches; for example
   * "currentView" yields 3.
   */
  private val options: Options = Options.of("dataType", "data", "title", "currentView", "expanded")

  /**
   * This String adapter serves both dataType and title, for reading and for writing.
   */
  private val dataTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataType")

  private val dataAdapter: JsonAdapter<RankingContentsByServiceTypeVO> =
      moshi.adapter(RankingContentsByServiceTypeVO::class.java, emptySet(), "data")

  private val currentViewAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currentView")

  /**
   * Created for the primitive boolean; a JSON null for expanded is rejected below instead of being
   * stored.
   */
  private val expandedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "expanded")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "RecommendFeedItemVO.RankingContentsListVO" + ")"

  override fun fromJson(reader: JsonReader): RecommendFeedItemVO.RankingContentsListVO {
    reader.beginObject()
    var dataType: String? = null
    var data_: RankingContentsByServiceTypeVO? = null
    var title: String? = null
    var currentView: String? = null
    // Tells an absent currentView apart from an explicit JSON null. Only when the key appears does
    // its value, null included, overwrite the property.
    var currentViewSet: Boolean = false
    var expanded: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dataType = dataTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("dataType", "dataType", reader)
        1 -> data_ = dataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        // title is read with the same String adapter as dataType.
        2 -> title = dataTypeAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> {
          currentView = currentViewAdapter.fromJson(reader)
          currentViewSet = true
        }
        4 -> expanded = expandedAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("expanded", "expanded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys throw here, after the whole object has been read.
    return RecommendFeedItemVO.RankingContentsListVO(
        dataType ?: throw Util.missingProperty("dataType", "dataType", reader),
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        title ?: throw Util.missingProperty("title", "title", reader)
    ).apply {
      if (currentViewSet) {
           // For example, {"currentView":null} sets currentView to null, while leaving the key out
           // keeps the value the object starts with.
           this.currentView = currentView
      }
      // expanded cannot be null once read, so a null local means the key was absent and the
      // existing value is kept.
      this.expanded = expanded ?: this.expanded
    }
  }

  override fun toJson(writer: JsonWriter, value_: RecommendFeedItemVO.RankingContentsListVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataType")
    dataTypeAdapter.toJson(writer, value_.dataType)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("title")
    dataTypeAdapter.toJson(writer, value_.title)
    writer.name("currentView")
    // currentView may be written as null, while expanded is always written as a boolean.
    currentViewAdapter.toJson(writer, value_.currentView)
    writer.name("expanded")
    expandedAdapter.toJson(writer, value_.expanded)
    writer.endObject()
  }
}
