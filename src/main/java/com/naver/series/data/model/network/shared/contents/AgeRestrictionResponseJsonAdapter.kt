/*
 * Converts AgeRestrictionResponse to and from JSON for Moshi. Reading matches each name against a
 * fixed options table by index, decodes matched values with nullable adapters and skips any other
 * name. Writing emits both names in a fixed order.
 */
package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AgeRestrictionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AgeRestrictionResponse>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is restrictionType and 1 is
     * restrictionAge.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("restrictionType", "restrictionAge")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "restrictionType")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can be read as a null age.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
         "restrictionAge")

    override fun fromJson(reader: JsonReader): AgeRestrictionResponse {
        reader.beginObject()
        var restrictionType: String? = null
        // Both fields start as null, so a key that is absent from the object leaves that property
        // null instead of causing an error.
        var restrictionAge: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    restrictionType = nullableStringAdapter.fromJson(reader)
                    continue
                }
                1 -> {
                    restrictionAge = nullableIntAdapter.fromJson(reader)
                    continue
                }
                -1 -> {
                  // unknown name: skip both the name and its value
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a name appears twice, the later value wins, because each match overwrites the local
        // variable.
        return AgeRestrictionResponse(restrictionType, restrictionAge)
    }

    override fun toJson(writer: JsonWriter, value_: AgeRestrictionResponse?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("restrictionType")
        nullableStringAdapter.toJson(writer, value_.restrictionType)
        writer.name("restrictionAge")
        nullableIntAdapter.toJson(writer, value_.restrictionAge)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("AgeRestrictionResponse").append(')').toString()
    }
}
