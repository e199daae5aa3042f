/*
 * Converts JSON objects to and from ContentsChurnRecommendInfoResponse.FirstVolumeResponse using
 * Moshi. fromJson matches each key against options and reads its value through a per-type adapter
 * taken from the Moshi instance at construction. It also records in a bit mask which defaulted
 * parameters appeared. If both appeared, it calls the normal constructor; otherwise it calls the
 * synthetic defaults constructor, found once by reflection and kept in constructorRef. toJson
 * writes the five keys in a fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ContentsChurnRecommendInfoResponse.FirstVolumeResponse].
 */
public class ContentsChurnRecommendInfoResponse_FirstVolumeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentsChurnRecommendInfoResponse.FirstVolumeResponse>() {
  /**
   * Key order matters: selectName returns the position in this list, so the when branches in
   * fromJson rely on index 0 being volumeNo through index 4 being availableRight; a name not
   * listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("volumeNo", "free",
      "mobileFileSize", "displayVolumeName", "availableRight")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "volumeNo")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "free")

  /**
   * This adapter is nullable, so an explicit JSON null for mobileFileSize is accepted, unlike the
   * non-null adapters, which throw on it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "mobileFileSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayVolumeName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "availableRight")

  /**
   * Holds the synthetic constructor once fromJson first needs it. Volatile lets other threads see
   * the stored reference; concurrent first calls may each do the lookup and store the same
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ContentsChurnRecommendInfoResponse.FirstVolumeResponse>?
      = null

  override fun toString(): String = buildString(76) {
      append("GeneratedJsonAdapter(").append("ContentsChurnRecommendInfoResponse.FirstVolumeResponse").append(')') }

  override fun fromJson(reader: JsonReader): ContentsChurnRecommendInfoResponse.FirstVolumeResponse {
    var volumeNo: Int? = null
    var free: Boolean? = null
    var mobileFileSize: Long? = null
    // One bit per constructor parameter, all set at the start; a set bit tells the defaults
    // constructor to use that parameter's default. Only bits 0x4 (mobileFileSize, parameter 2) and
    // 0x10 (availableRight, parameter 4) are ever cleared.
    var mask1 = -1
    var displayVolumeName: String? = null
    var availableRight: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> volumeNo = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
        1 -> free = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("free", "free", reader)
        2 -> {
          // The bit is cleared whenever the key is present, even with a null value, so an explicit
          // null replaces the default.
          mobileFileSize = nullableLongAdapter.fromJson(reader)
          // $mask and 0x4.inv()
          mask1 = mask1 and 0x4.inv()
        }
        3 -> displayVolumeName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayVolumeName", "displayVolumeName", reader)
        4 -> {
          availableRight = nullableBooleanAdapter.fromJson(reader)
          // $mask and 0x10.inv()
          mask1 = mask1 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffeb is -1 with bits 0x4 and 0x10 cleared, meaning both defaulted keys appeared.
    // Example: JSON holding only mobileFileSize leaves mask1 as 0xfffffffb, so this branch is
    // skipped and availableRight gets its default.
    if (mask1 == 0xffffffeb.toInt()) {
      // Every parameter with a default value was read, so call the constructor directly.
      return ContentsChurnRecommendInfoResponse.FirstVolumeResponse(
          volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
          free ?: throw Util.missingProperty("free", "free", reader),
          mobileFileSize,
          displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName",
              reader),
          availableRight
      )
    }
    // Some defaulted parameters are missing: use the synthetic defaults constructor,
    // cached in `constructorRef`.
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?:
        ContentsChurnRecommendInfoResponse.FirstVolumeResponse::class.java
            .getDeclaredConstructor(Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Long::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { constructorRef = it }
    // Required values are still checked here. mask1 and a null marker fill the two trailing
    // synthetic parameters, matching the Int and DefaultConstructorMarker types in the lookup.
    return localConstructor.newInstance(
        volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
        free ?: throw Util.missingProperty("free", "free", reader),
        mobileFileSize,
        displayVolumeName ?: throw Util.missingProperty("displayVolumeName", "displayVolumeName",
            reader),
        availableRight,
        mask1,
        null
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ContentsChurnRecommendInfoResponse.FirstVolumeResponse?) {
    // Null values must be handled by wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("volumeNo")
    intAdapter.toJson(writer, value_.volumeNo)
    writer.name("free")
    booleanAdapter.toJson(writer, value_.free)
    writer.name("mobileFileSize")
    nullableLongAdapter.toJson(writer, value_.mobileFileSize)
    writer.name("displayVolumeName")
    stringAdapter.toJson(writer, value_.displayVolumeName)
    writer.name("availableRight")
    nullableBooleanAdapter.toJson(writer, value_.availableRight)
    writer.endObject()
  }
}
