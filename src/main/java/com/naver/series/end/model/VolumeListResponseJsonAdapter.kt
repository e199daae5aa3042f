/*
 * Converts VolumeListResponse to and from JSON with Moshi, handing each field to a per-type
 * adapter built once in the constructor. Reading matches names through a fixed options table and
 * records in a bit mask whether the defaulted field arrived. When publishVolumeCount is present
 * the data class constructor is called directly; otherwise the synthetic defaults constructor is
 * looked up by reflection and cached for later calls.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VolumeListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VolumeListResponse>() {
  /**
   * The order of these names gives the indexes 0, 1 and 2 that the when branches in fromJson rely
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("publishVolumeCount",
      "volumes",
      "hasMore")

  private val publishVolumeCountAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "publishVolumeCount")

  private val volumesAdapter: JsonAdapter<List<VolumeModelVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VolumeModelVO::class.java),
      emptySet(), "volumes")

  private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasMore")

  /**
   * Volatile so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<VolumeListResponse>? = null

  override fun toJson(writer: JsonWriter, value_: VolumeListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publishVolumeCount")
    publishVolumeCountAdapter.toJson(writer, value_.publishVolumeCount)
    writer.name("volumes")
    volumesAdapter.toJson(writer, value_.volumes)
    writer.name("hasMore")
    hasMoreAdapter.toJson(writer, value_.hasMore)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): VolumeListResponse {
    var publishVolumeCount: Int? = 0
    var volumes: List<VolumeModelVO>? = null
    var hasMore: Boolean? = null
    // Each bit left set marks a defaulted parameter still missing; bit 0 is publishVolumeCount, so
    // reading that key clears it.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          publishVolumeCount = publishVolumeCountAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("publishVolumeCount", "publishVolumeCount", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        // A JSON null for volumes or hasMore throws here, while an absent key is caught later by
        // missingProperty.
        1 -> volumes = volumesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumes",
            "volumes", reader)
        2 -> hasMore = hasMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
            "hasMore", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With publishVolumeCount present, mask0 goes from -1 to -2, which equals 0xfffffffe, so this
    // branch runs; if the key is absent it stays -1.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VolumeListResponse(
          publishVolumeCount = publishVolumeCount!!,
          volumes = volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
          hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VolumeListResponse> = this.constructorRef ?:
          VolumeListResponse::class.java.getDeclaredConstructor(Int::class.java,
          List::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Bit 0 still set in mask0 makes the constructor use the declared default of 0 instead of
      // the placeholder value, and the trailing null fills the marker parameter.
      return localConstructor.newInstance(
          publishVolumeCount,
          volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
          hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
          mask0,
          null
      )
    }
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VolumeListResponse").append(')') }
}
