/*
 * Converts AutoPassStatusModel to and from a JSON object with Moshi. The field adapters are looked
 * up once from the Moshi instance at construction and reused on every call. fromJson reads the
 * object's names in one pass, matches each against the options table by index, hands the value to
 * that field's adapter and keeps the result in a local nullable. stateType is the only required
 * field, so it fails when its value is null or when it is never seen, while the other three stay
 * null when absent. toJson writes the four names in a fixed order.
 */
package com.naver.series.my.model

import com.naver.series.my.model.AutoPassPaymentType
import com.naver.series.my.model.AutoPassStateType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoPassStatusModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoPassStatusModel>() {
  /**
   * selectName returns the position of a name in this list, so the cases 0 to 3 in fromJson depend
   * on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stateType", "autoPassPaymentType",
      "criterion", "autoPass")

  private val stateTypeAdapter: JsonAdapter<AutoPassStateType> =
      moshi.adapter<AutoPassStateType>(AutoPassStateType::class.java, emptySet(), "stateType")

  private val autoPassPaymentTypeAdapter: JsonAdapter<AutoPassPaymentType?> =
      moshi.adapter<AutoPassPaymentType?>(AutoPassPaymentType::class.java, emptySet(),
      "autoPassPaymentType")

  /**
   * Looking up the boxed Integer class gives an Int? adapter, so criterion may be null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "criterion")

  private val autoPassAdapter: JsonAdapter<AutoPass?> =
      moshi.adapter<AutoPass?>(AutoPass::class.java, emptySet(), "autoPass")

  override fun fromJson(reader: JsonReader): AutoPassStatusModel {
    var stateType: AutoPassStateType? = null
    var autoPassPaymentType: AutoPassPaymentType? = null
    var criterion: Int? = null
    var autoPass: AutoPass? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A stateType that is present but null fails here, at the value; a stateType that never
        // appears fails only after the loop.
        0 -> stateType = stateTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("stateType", "stateType", reader)
        // The optional fields accept an explicit null, and if a name repeats, the last value read
        // wins.
        1 -> autoPassPaymentType = autoPassPaymentTypeAdapter.fromJson(reader)
        2 -> criterion = intAdapter.fromJson(reader)
        3 -> autoPass = autoPassAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value must both be consumed so the reader stops at the next name;
          // skipping only the name would leave the value to be read as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // stateType is still null here only if its name never appeared, because an explicit null
    // already threw inside the loop.
    return AutoPassStatusModel(
        stateType = stateType ?: throw Util.missingProperty("stateType", "stateType", reader),
        autoPassPaymentType = autoPassPaymentType,
        criterion = criterion,
        autoPass = autoPass
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoPassStatusModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stateType")
    stateTypeAdapter.toJson(writer, value_.stateType)
    writer.name("autoPassPaymentType")
    autoPassPaymentTypeAdapter.toJson(writer, value_.autoPassPaymentType)
    writer.name("criterion")
    intAdapter.toJson(writer, value_.criterion)
    writer.name("autoPass")
    autoPassAdapter.toJson(writer, value_.autoPass)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AutoPassStatusModel").append(')')
  }
}
