/*
 * Converts MultiRefundDetailResponse to and from a JSON object with Moshi. The constructor builds
 * a key table and a single Int adapter, and both read and write methods depend on them. fromJson
 * matches each incoming key against the table, stores its value in a nullable local, and then
 * builds the result only if all nine fields were seen. toJson writes all nine keys in a fixed
 * order.
 */
package com.naver.series.data.model.network.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiRefundDetailResponseJsonAdapter : JsonAdapter<MultiRefundDetailResponse> {
  /**
   * Key positions here set the index that selectName returns, so branches 0 to 8 in fromJson must
   * match this list in the same order.
   */
  private val options: JsonReader.Options
  private val intAdapter: JsonAdapter<Int>

  constructor(moshi: Moshi) {
    this.options = JsonReader.Options.of("invalidRefundPassCount",
        "invalidRefundTicketCount", "refundPassCount", "refundTicketCount", "usagePassCount",
        "usageTicketCount", "usageVolumeCount", "usePassCount", "useTicketCount")
    // One Int adapter is reused for every field because all nine properties are non-null Int.
    this.intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
        "invalidRefundPassCount")
  }

  /**
   * Keys may arrive in any order and unknown keys are ignored. If a key repeats, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): MultiRefundDetailResponse {
    // Each local starts null, so a null after the loop means its key never appeared.
    var invalidRefundPassCount: Int? = null
    var invalidRefundTicketCount: Int? = null
    var refundPassCount: Int? = null
    var refundTicketCount: Int? = null
    var usagePassCount: Int? = null
    var usageTicketCount: Int? = null
    var usageVolumeCount: Int? = null
    var usePassCount: Int? = null
    var useTicketCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not in the table. For
      // example, refundPassCount yields 2.
      when (reader.selectName(this.options)) {
        // An explicit JSON null throws unexpectedNull at once instead of leaving the field unset.
        // Every branch below follows the same rule.
        0 -> {
          // invalidRefundPassCount
          invalidRefundPassCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invalidRefundPassCount", "invalidRefundPassCount", reader)
        }
        1 -> {
          // invalidRefundTicketCount
          invalidRefundTicketCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("invalidRefundTicketCount", "invalidRefundTicketCount",
              reader)
        }
        2 -> {
          // refundPassCount
          refundPassCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("refundPassCount", "refundPassCount", reader)
        }
        3 -> {
          // refundTicketCount
          refundTicketCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("refundTicketCount", "refundTicketCount", reader)
        }
        4 -> {
          // usagePassCount
          usagePassCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("usagePassCount", "usagePassCount", reader)
        }
        5 -> {
          // usageTicketCount
          usageTicketCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("usageTicketCount", "usageTicketCount", reader)
        }
        6 -> {
          // usageVolumeCount
          usageVolumeCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("usageVolumeCount", "usageVolumeCount", reader)
        }
        7 -> {
          // usePassCount
          usePassCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("usePassCount", "usePassCount", reader)
        }
        8 -> {
          // useTicketCount
          useTicketCount = this.intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("useTicketCount", "useTicketCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array, so the next pass of the
          // loop starts at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is past this object before the result is built.
    reader.endObject()
    // Any local still null here means its key was absent, and missingProperty throws for it.
    // Arguments are checked in order, so an empty object {} fails first on invalidRefundPassCount.
    return MultiRefundDetailResponse(
        invalidRefundPassCount = invalidRefundPassCount ?: throw
            Util.missingProperty("invalidRefundPassCount", "invalidRefundPassCount", reader),
        invalidRefundTicketCount = invalidRefundTicketCount ?: throw
            Util.missingProperty("invalidRefundTicketCount", "invalidRefundTicketCount", reader),
        refundPassCount = refundPassCount ?: throw Util.missingProperty("refundPassCount",
            "refundPassCount", reader),
        refundTicketCount = refundTicketCount ?: throw
            Util.missingProperty("refundTicketCount", "refundTicketCount", reader),
        usagePassCount = usagePassCount ?: throw Util.missingProperty("usagePassCount",
            "usagePassCount", reader),
        usageTicketCount = usageTicketCount ?: throw
            Util.missingProperty("usageTicketCount", "usageTicketCount", reader),
        usageVolumeCount = usageVolumeCount ?: throw
            Util.missingProperty("usageVolumeCount", "usageVolumeCount", reader),
        usePassCount = usePassCount ?: throw Util.missingProperty("usePassCount", "usePassCount",
            reader),
        useTicketCount = useTicketCount ?: throw Util.missingProperty("useTicketCount",
            "useTicketCount", reader)
    )
  }

  /**
   * Writes keys in the same order as the options table. No per-field null checks are needed
   * because every property is a non-null Int.
   */
  override fun toJson(writer: JsonWriter, value_: MultiRefundDetailResponse?) {
    // A null value is refused here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invalidRefundPassCount")
    this.intAdapter.toJson(writer, value_.invalidRefundPassCount)
    writer.name("invalidRefundTicketCount")
    this.intAdapter.toJson(writer, value_.invalidRefundTicketCount)
    writer.name("refundPassCount")
    this.intAdapter.toJson(writer, value_.refundPassCount)
    writer.name("refundTicketCount")
    this.intAdapter.toJson(writer, value_.refundTicketCount)
    writer.name("usagePassCount")
    this.intAdapter.toJson(writer, value_.usagePassCount)
    writer.name("usageTicketCount")
    this.intAdapter.toJson(writer, value_.usageTicketCount)
    writer.name("usageVolumeCount")
    this.intAdapter.toJson(writer, value_.usageVolumeCount)
    writer.name("usePassCount")
    this.intAdapter.toJson(writer, value_.usePassCount)
    writer.name("useTicketCount")
    this.intAdapter.toJson(writer, value_.useTicketCount)
    writer.endObject()
  }

  /**
   * Returns the label GeneratedJsonAdapter(MultiRefundDetailResponse). The 47 only sets the
   * builder's starting capacity.
   */
  override fun toString(): String = StringBuilder(47)
      .append("GeneratedJsonAdapter(").append("MultiRefundDetailResponse").append(')').toString()
}
