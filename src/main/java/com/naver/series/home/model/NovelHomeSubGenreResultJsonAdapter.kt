/*
 * Reads and writes NovelHomeSubGenreResult with Moshi as a JSON object that has one key,
 * novelGenreTypeList. fromJson walks the object's names and matches each against options. It hands
 * a matching value to listAdapter and skips any other name together with its value. toJson writes
 * that one key back through the same listAdapter, so both directions share one list-of-Genre
 * adapter taken from the Moshi instance.
 */
package com.naver.series.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class NovelHomeSubGenreResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NovelHomeSubGenreResult>() {
  /**
   * selectName returns the index of a name in this list, so 0 means novelGenreTypeList and -1
   * means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("novelGenreTypeList")

  private val listAdapter: JsonAdapter<List<Genre>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Genre::class.java),
      emptySet(), "novelGenreTypeList")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NovelHomeSubGenreResult").append(')')
  }

  public override fun fromJson(reader: JsonReader): NovelHomeSubGenreResult {
    var novelGenreTypeList: List<Genre>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for the key throws at once, while reading.
        0 -> novelGenreTypeList = listAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("novelGenreTypeList", "novelGenreTypeList", reader)
      }
    }
    reader.endObject()
    // An object with no novelGenreTypeList key still reads to the end, then throws here before
    // anything is constructed.
    return NovelHomeSubGenreResult(
      novelGenreTypeList = novelGenreTypeList ?:
          throw Util.missingProperty("novelGenreTypeList", "novelGenreTypeList",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NovelHomeSubGenreResult?) {
    // A null value is rejected; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("novelGenreTypeList")
    listAdapter.toJson(writer, value_.novelGenreTypeList)
    writer.endObject()
  }
}
