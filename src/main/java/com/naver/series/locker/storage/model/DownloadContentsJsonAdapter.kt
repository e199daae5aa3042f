/*
 * Converts DownloadContents to and from a JSON object for Moshi. Reading matches each key by its
 * index in a fixed name list and keeps the values in nullable locals. Unknown keys are skipped,
 * and the object is built only once the whole JSON object has been read. Writing emits all six
 * fields in one fixed order.
 */
package com.naver.series.locker.storage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DownloadContentsJsonAdapter(moshi: Moshi) : JsonAdapter<DownloadContents>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of(
          "contentsNo",
          "title",
          "titleThumbnail",
          "volumeUnitName",
          "volumeCount",
          "diskSpace",
      )

  /**
   * This one Int adapter serves both contentsNo and volumeCount.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "diskSpace")

  /**
   * A key given with an explicit null fails at once with unexpectedNull, while a key that never
   * appears fails with missingProperty after the object ends. For example,
   * {"contentsNo":7,"title":null} fails on title, and {"contentsNo":7} fails for title only after
   * endObject.
   */
  override fun fromJson(reader: JsonReader): DownloadContents {
    var contentsNo: Int? = null
    var title: String? = null
    var titleThumbnail: String? = null
    var volumeUnitName: String? = null
    var volumeCount: Int? = null
    var diskSpace: Long? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key not listed there.
      when (reader.selectName(options)) {
        0 ->
            contentsNo =
                intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 ->
            titleThumbnail =
                stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("titleThumbnail", "titleThumbnail", reader)
        3 ->
            volumeUnitName =
                stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
        4 ->
            volumeCount =
                intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
        5 ->
            diskSpace =
                longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diskSpace", "diskSpace", reader)
        -1 -> {
          // Skipping both the name and its whole value, nested objects included, keeps the reader
          // aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is required: the first one still null here raises missingProperty, and its order
    // in this list decides which name the error reports.
    return DownloadContents(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        titleThumbnail = titleThumbnail ?: throw Util.missingProperty("titleThumbnail", "titleThumbnail", reader),
        volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader),
        volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
        diskSpace = diskSpace ?: throw Util.missingProperty("diskSpace", "diskSpace", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DownloadContents?) {
    // Null is refused here, so a nullable value must go through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value.contentsNo)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("titleThumbnail")
    stringAdapter.toJson(writer, value.titleThumbnail)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, value.volumeUnitName)
    writer.name("volumeCount")
    intAdapter.toJson(writer, value.volumeCount)
    writer.name("diskSpace")
    longAdapter.toJson(writer, value.diskSpace)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"DownloadContents"})"
}
