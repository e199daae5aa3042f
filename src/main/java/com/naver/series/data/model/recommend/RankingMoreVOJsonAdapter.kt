/*
 * Converts RankingMoreVO to and from a JSON object with Moshi, passing the one deepLink field to a
 * String adapter. Reading skips unknown keys and rejects a null or absent deepLink. Writing emits
 * only that one key.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RankingMoreVOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RankingMoreVO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deepLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deepLink")

  override fun fromJson(reader: JsonReader): RankingMoreVO {
    var deepLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "deepLink" and -1 for any other key, so each key is either read
      // or skipped.
      when (reader.selectName(options)) {
        0 -> {
          deepLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deepLink",
              "deepLink", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If deepLink appears twice, the last value wins; if it is missing, this throws instead of
    // building an object with null.
    return RankingMoreVO(
        deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RankingMoreVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RankingMoreVO").append(')') }
}
