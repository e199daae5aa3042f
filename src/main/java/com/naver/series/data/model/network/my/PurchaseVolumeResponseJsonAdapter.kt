/*
 * Maps PurchaseVolumeResponse to and from a three-key JSON object. fromJson needs
 * displayVolumeName and rightEndDate and throws if either is missing or null.
 * volumeRightDescription may be absent or null and then stays null, and unknown keys are skipped.
 * toJson writes all three keys in declaration order.
 */
package com.naver.series.data.model.network.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseVolumeResponseJsonAdapter : JsonAdapter<PurchaseVolumeResponse> {
  private val options: JsonReader.Options
  private val stringAdapter: JsonAdapter<String>
  private val longAdapter: JsonAdapter<Long>
  private val nullableStringAdapter: JsonAdapter<String?>
  constructor(moshi: Moshi) {
    // Positions 0, 1 and 2 are the branch numbers used in fromJson.
    options = JsonReader.Options.of("displayVolumeName", "rightEndDate",
                  "volumeRightDescription")
    stringAdapter = moshi.adapter<kotlin.String>(kotlin.String::class.java, kotlin.collections.emptySet(), "displayVolumeName")
    longAdapter = moshi.adapter<kotlin.Long>(kotlin.Long::class.java, kotlin.collections.emptySet(), "rightEndDate")
    // Looks up the same String type as stringAdapter; only fromJson treats the two differently,
    // keeping a null here while rejecting one for displayVolumeName.
    nullableStringAdapter = moshi.adapter<kotlin.String?>(kotlin.String::class.java, kotlin.collections.emptySet(), "volumeRightDescription")
  }
  

/**
 * 44 is the exact length: 21 for the prefix, 22 for the type name and one for the closing
 * parenthesis.
 */
override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PurchaseVolumeResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): PurchaseVolumeResponse {
    reader.beginObject()
    var displayVolumeName: String? = null
    var rightEndDate: Long? = null
    var volumeRightDescription: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 

          reader.skipName()
          reader.skipValue()
        }
        
        0 -> { 
          // A JSON null for either required key throws here, naming the key and reader path;
          // volumeRightDescription has no such check.
          displayVolumeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
        }
        
        1 -> { 
          rightEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightEndDate", "rightEndDate", reader)
        }
        
        2 -> { 
          volumeRightDescription = nullableStringAdapter.fromJson(reader)
        }
        
      }
    }
    reader.endObject()
    // Example: {"displayVolumeName":"A","rightEndDate":1000} gives a response with a null
    // description; without rightEndDate, missingProperty throws after endObject.
    return PurchaseVolumeResponse(
        displayVolumeName = displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName", reader), 
        rightEndDate = rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader), 
        volumeRightDescription = volumeRightDescription
        )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseVolumeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The description key is written even when its value is null, since the value goes to
    // nullableStringAdapter unchanged.
    writer.beginObject()
    writer.name("displayVolumeName")
     
        stringAdapter.toJson(writer, value_.displayVolumeName)
    writer.name("rightEndDate")
    longAdapter.toJson(writer, value_.rightEndDate)
    writer.name("volumeRightDescription")
    nullableStringAdapter.toJson(writer, value_.volumeRightDescription)
    writer.endObject()
  }
}
