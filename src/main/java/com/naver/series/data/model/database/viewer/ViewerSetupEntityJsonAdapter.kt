/*
 * Converts ViewerSetupEntity to and from a JSON object for Moshi. fromJson matches each name to a
 * slot in options and reads it with a typed adapter. It records in a bit mask which defaulted
 * constructor arguments appeared. When both appeared it calls the primary constructor; otherwise
 * it calls the synthetic defaults constructor through reflection and caches that constructor.
 * toJson writes all ten properties in a fixed order.
 */
package com.naver.series.data.model.database.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewerSetupEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewerSetupEntity>() {
  /**
   * fromJson's when branches 0 to 9 rely on this name order, so a name must not be reordered or
   * added here without changing those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
      "volumeNo", "displayVolumeName", "subtitle", "scrollViewYn", "thumbnailUrl",
      "viewTypeFixedYn", "viewerType", "mobileFileSize", "volumeUnitName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "contentsNo")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayVolumeName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "scrollViewYn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "thumbnailUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "mobileFileSize")

  /**
   * Volatile makes a constructor looked up on one thread visible to others. If two threads race,
   * both just repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ViewerSetupEntity>? = null

  override fun fromJson(reader: JsonReader): ViewerSetupEntity {
    // These zeros stand in only until the mask decides; an absent key gets the class default
    // through the synthetic constructor.
    var contentsNo: Int? = 0
    var volumeNo: Int? = 0
    var displayVolumeName: String? = null
    var subtitle: String? = null
    var scrollViewYn: Boolean? = null
    var thumbnailUrl: String? = null
    var viewTypeFixedYn: Boolean? = null
    var viewerType: String? = null
    var mobileFileSize: Long? = null
    var volumeUnitName: String? = null
    // All bits start set. Reading contentsNo clears bit 0 and reading volumeNo clears bit 1, so a
    // set bit means the argument was absent.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed whole, so extra fields in the JSON are ignored instead of
          // failing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws here, even though leaving the key out would fall back to
          // the default.
          contentsNo = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("contentsNo",
                  "contentsNo", reader)
          mask = mask and 0xFFFFFFFE.toInt()
        }
        1 -> {
          volumeNo = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("volumeNo", "volumeNo",
                  reader)
          mask = mask and 0xFFFFFFFD.toInt()
        }
        // Nullable fields accept JSON null, and they stay null when absent.
        2 ->
            displayVolumeName = nullableStringAdapter.fromJson(reader)
        3 ->
            subtitle = nullableStringAdapter.fromJson(reader)
        4 ->
            scrollViewYn = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("scrollViewYn",
                    "scrollViewYn", reader)
        5 ->
            thumbnailUrl = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("thumbnailUrl",
                    "thumbnailUrl", reader)
        6 ->
            viewTypeFixedYn = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("viewTypeFixedYn",
                    "viewTypeFixedYn", reader)
        7 ->
            viewerType = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("viewerType", "viewerType", reader)
        8 ->
            mobileFileSize = nullableLongAdapter.fromJson(reader)
        9 ->
            volumeUnitName = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName",
                    reader)
      }
    }
    reader.endObject()
    // 0xFFFFFFFC means bits 0 and 1 are both cleared. If only contentsNo arrived, the mask is
    // 0xFFFFFFFE, which does not match, so the else branch runs.
    if (mask == 0xFFFFFFFC.toInt()) {
      // All parameters are present
      return ViewerSetupEntity(
          contentsNo = contentsNo!!,
          volumeNo = volumeNo!!,
          displayVolumeName = displayVolumeName,
          subtitle = subtitle,
          scrollViewYn = scrollViewYn ?: throw Util.missingProperty("scrollViewYn", "scrollViewYn",
              reader),
          thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl",
              reader),
          viewTypeFixedYn = viewTypeFixedYn ?: throw Util.missingProperty("viewTypeFixedYn","viewTypeFixedYn",reader),
          viewerType = viewerType ?: throw Util.missingProperty("viewerType", "viewerType",reader),
          mobileFileSize = mobileFileSize,
          volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName",reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ViewerSetupEntity> =
          this.constructorRef ?:
          @Suppress("DEPRECATION")
          ViewerSetupEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, String::class.java, String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the ten properties, then the mask, then null for the marker parameter.
      // The constructor substitutes the default for each argument whose mask bit is still set, so
      // an absent volumeNo becomes 0 even if contentsNo was given.
      return localConstructor.newInstance(
          contentsNo,
          volumeNo,
          displayVolumeName,
          subtitle,
          scrollViewYn ?: throw Util.missingProperty("scrollViewYn", "scrollViewYn", reader),
          thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
          viewTypeFixedYn ?: throw Util.missingProperty("viewTypeFixedYn", "viewTypeFixedYn", reader),
          viewerType ?: throw Util.missingProperty("viewerType", "viewerType", reader),
          mobileFileSize,
          volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader),
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected here; callers wrap the adapter with nullSafe to allow null.
   */
  override fun toJson(writer: JsonWriter, value_: ViewerSetupEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written on every call, nullable ones included, in the same order that
    // options lists them.
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("volumeNo")
    intAdapter.toJson(writer, value_.volumeNo)
    writer.name("displayVolumeName")
    nullableStringAdapter.toJson(writer, value_.displayVolumeName)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("scrollViewYn")
    booleanAdapter.toJson(writer, value_.scrollViewYn)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("viewTypeFixedYn")
    booleanAdapter.toJson(writer, value_.viewTypeFixedYn)
    writer.name("viewerType")
    stringAdapter.toJson(writer, value_.viewerType)
    writer.name("mobileFileSize")
    nullableLongAdapter.toJson(writer, value_.mobileFileSize)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, value_.volumeUnitName)
    writer.endObject()
  }

  override fun toString(): String {
    // 39 is exactly the length of "GeneratedJsonAdapter(ViewerSetupEntity)", so the builder never
    // has to grow.
    return StringBuilder(39)
        .append("GeneratedJsonAdapter(").append("ViewerSetupEntity").append(')')
        .toString()
  }
}
