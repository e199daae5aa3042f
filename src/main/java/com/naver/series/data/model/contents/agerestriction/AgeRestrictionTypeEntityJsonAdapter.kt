/*
 * Reads and writes AgeRestrictionTypeEntity as a JSON object with two required keys,
 * restrictionType and restrictionAge. fromJson matches each key by index against a fixed options
 * table and hands the value to a per-field adapter that Moshi supplies at construction. It skips
 * unknown keys and builds the entity after endObject, but only if both fields were seen. toJson
 * writes both keys in a fixed order and refuses a null value.
 */
package com.naver.series.data.model.contents.agerestriction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AgeRestrictionTypeEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AgeRestrictionTypeEntity>() {
  /**
   * Index order here must match the when branches in fromJson, where 0 is restrictionType and 1 is
   * restrictionAge.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restrictionType",
      "restrictionAge")

  private val restrictionTypeAdapter: JsonAdapter<AgeRestrictionRuleTypeEntity> =
      moshi.adapter(AgeRestrictionRuleTypeEntity::class.java, emptySet(), "restrictionType")

  private val restrictionAgeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "restrictionAge")

  override fun fromJson(reader: JsonReader): AgeRestrictionTypeEntity {
    reader.beginObject()
    var restrictionType: AgeRestrictionRuleTypeEntity? = null
    var restrictionAge: Int? = null
    // Keys may come in any order, and a repeated key overwrites the value read earlier.
    loop@ while(reader.hasNext()) {
      when(reader.selectName(options)) {
        // An explicit JSON null is rejected at once with unexpectedNull rather than being treated
        // as a missing key.
        0 -> restrictionType =
             restrictionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("restrictionType", "restrictionType", reader)
        1 -> restrictionAge =
             restrictionAgeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("restrictionAge", "restrictionAge", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object throws missingProperty here, so an object holding only
    // restrictionType fails on restrictionAge.
    return AgeRestrictionTypeEntity(
        restrictionType = restrictionType ?: throw
            Util.missingProperty("restrictionType", "restrictionType", reader),
        restrictionAge = restrictionAge ?: throw
            Util.missingProperty("restrictionAge", "restrictionAge", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AgeRestrictionTypeEntity?) {
    if (value_ == null) {
      // Callers needing null output must wrap this adapter with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restrictionType")
    restrictionTypeAdapter.toJson(writer, value_.restrictionType)
    writer.name("restrictionAge")
    restrictionAgeAdapter.toJson(writer, value_.restrictionAge)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AgeRestrictionTypeEntity").append(')')
  }
}
