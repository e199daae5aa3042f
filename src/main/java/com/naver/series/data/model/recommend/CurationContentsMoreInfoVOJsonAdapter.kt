/*
 * Converts CurationContentsMoreInfoVO to and from JSON for Moshi. It reads the object key by key
 * through fixed name options and hands each value to a Boolean or String adapter taken from the
 * Moshi instance. Reading needs hasBridgePage to be present and non-null, while deeplink may be
 * missing or null.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CurationContentsMoreInfoVOJsonAdapter(moshi: Moshi) : JsonAdapter<CurationContentsMoreInfoVO>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is hasBridgePage and 1 is
   * deeplink.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasBridgePage", "deeplink")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasBridgePage")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "deeplink")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CurationContentsMoreInfoVO").append(')') }

  override fun fromJson(reader: JsonReader): CurationContentsMoreInfoVO {
    var hasBridgePage: Boolean? = null
    var deeplink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the last value wins, because the locals are simply reassigned.
      when (reader.selectName(options)) {
        0 -> hasBridgePage = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hasBridgePage", "hasBridgePage", reader)
        1 -> deeplink = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing hasBridgePage key throws here, while an explicit null already threw above as
    // unexpectedNull.
    return CurationContentsMoreInfoVO(
        hasBridgePage = hasBridgePage ?: throw Util.missingProperty("hasBridgePage", "hasBridgePage", reader),
        deeplink = deeplink,
        )
  }

  override fun toJson(writer: JsonWriter, value_: CurationContentsMoreInfoVO?) {
    // Null input is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasBridgePage")
    booleanAdapter.toJson(writer, value_.hasBridgePage)
    writer.name("deeplink")
    stringAdapter.toJson(writer, value_.deeplink)
    writer.endObject()
  }
}
