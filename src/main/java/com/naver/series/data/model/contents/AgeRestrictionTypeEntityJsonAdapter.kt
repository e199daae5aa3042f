/*
 * Converts AgeRestrictionTypeEntity to and from a JSON object keyed restrictionType and
 * restrictionAge, handing each value to the adapter Moshi supplies for its type. fromJson scans
 * keys into two nullable locals, skips unknown keys, and builds the entity only after the object
 * closes. toJson writes both keys in a fixed order.
 */
package com.naver.series.data.model.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class AgeRestrictionTypeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AgeRestrictionTypeEntity>() {
  /**
   * The index of each name here is the branch number in fromJson: 0 is restrictionType and 1 is
   * restrictionAge.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("restrictionType", "restrictionAge")

  private val restrictionTypeAdapter: JsonAdapter<AgeRestrictionRuleTypeEntity> =
      moshi.adapter(AgeRestrictionRuleTypeEntity::class.java, emptySet(), "restrictionType")

  private val restrictionAgeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "restrictionAge")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AgeRestrictionTypeEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): AgeRestrictionTypeEntity {
    var restrictionType: AgeRestrictionRuleTypeEntity? = null
    var restrictionAge: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once rather than being stored, and a key seen twice
        // keeps its last value.
        0 -> restrictionType = restrictionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restrictionType", "restrictionType", reader)
        1 -> restrictionAge = restrictionAgeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restrictionAge", "restrictionAge", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null, so it throws here; for example {"restrictionAge":12}
    // fails on restrictionType.
    return AgeRestrictionTypeEntity(
        restrictionType = restrictionType ?: throw Util.missingProperty("restrictionType", "restrictionType", reader),
        restrictionAge = restrictionAge ?: throw Util.missingProperty("restrictionAge", "restrictionAge", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AgeRestrictionTypeEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restrictionType")
    restrictionTypeAdapter.toJson(writer, value_.restrictionType)
    writer.name("restrictionAge")
    restrictionAgeAdapter.toJson(writer, value_.restrictionAge)
    writer.endObject()
  }
}
