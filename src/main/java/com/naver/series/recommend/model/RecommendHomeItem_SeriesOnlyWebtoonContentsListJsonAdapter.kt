/*
 * Converts RecommendHomeItem.SeriesOnlyWebtoonContentsList to and from a JSON object with a
 * required data list of ContentsVO and an optional moreInfo. Unknown keys are skipped, so extra
 * fields in the input do not stop parsing. Each known key is decoded by a delegate adapter that is
 * fetched from Moshi when this adapter is built.
 */
package com.naver.series.recommend.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_SeriesOnlyWebtoonContentsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendHomeItem.SeriesOnlyWebtoonContentsList>() {
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("data", "moreInfo")

  private val dataAdapter: JsonAdapter<List<ContentsVO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentsVO::class.java), emptySet(), "data")

  private val moreInfoAdapter: JsonAdapter<SeriesOnlyWebtoonMoreInfo> = moshi.adapter(SeriesOnlyWebtoonMoreInfo::class.java,
      emptySet(), "moreInfo")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("RecommendHomeItem.SeriesOnlyWebtoonContentsList").append(')') }

  override
      /**
       * Both locals start as null, so a null data_ after the loop means the data key never
       * appeared, and that is reported as a missing property.
       */
      fun fromJson(reader: JsonReader): RecommendHomeItem.SeriesOnlyWebtoonContentsList {
    var data_: List<ContentsVO>? = null
    var moreInfo: SeriesOnlyWebtoonMoreInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)

        // moreInfo has no null check, so an explicit null and an absent key both give a null
        // moreInfo.
        1 -> moreInfo = moreInfoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return RecommendHomeItem.SeriesOnlyWebtoonContentsList(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        moreInfo = moreInfo
    )
  }

  /**
   * Both keys are always emitted, data first, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.SeriesOnlyWebtoonContentsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)
    writer.endObject()
  }
}
