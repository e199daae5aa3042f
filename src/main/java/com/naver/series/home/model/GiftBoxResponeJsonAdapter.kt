/*
 * Converts GiftBoxRespone to and from a JSON object with three keys, using Moshi adapters for the
 * list, the int and the boolean. Reading collects the fields into locals and uses a bit mask to
 * track whether the defaulted parameter was seen. When hasMore was absent, it reflectively calls
 * the Kotlin defaults constructor so the declared default applies, and otherwise it calls the
 * constructor directly. Writing always emits all three keys.
 */
package com.naver.series.home.model

import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GiftBoxResponeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GiftBoxRespone>() {
  private val options: JsonReader.Options = JsonReader.Options.of("giftBoxItemList",
      "issuableFreeTicketCount", "hasMore")

  private val giftBoxItemListAdapter: JsonAdapter<List<GiftBox>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GiftBox::class.java),
      emptySet(), "giftBoxItemList")

  private val issuableFreeTicketCountAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "issuableFreeTicketCount")

  private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMore")

  /**
   * The defaults constructor is looked up once and cached. Volatile makes a stored value visible
   * to other threads, though threads racing on the first read may each look it up.
   */
  @Volatile
  private var constructorCache: Constructor<GiftBoxRespone>? = null

  override fun fromJson(reader: JsonReader): GiftBoxRespone {
    var hasMore = false
    var giftBoxItemList: List<GiftBox>? = null
    var issuableFreeTicketCount: Int? = null
    // Each set bit marks a defaulted parameter not yet read, and only bit 2 (value 4, for hasMore)
    // is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the list or the count fails here, while a missing key fails
        // later as a missing property.
        0 ->
            giftBoxItemList = giftBoxItemListAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("giftBoxItemList", "giftBoxItemList", reader)
        1 ->
            issuableFreeTicketCount = issuableFreeTicketCountAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("issuableFreeTicketCount",
                "issuableFreeTicketCount", reader)
        2 -> {
          hasMore = hasMoreAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
          // Third parameter was read, clear its default bit.
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, clearing bit value 4 from -1 gives -5, so this holds only when hasMore was
    // present in the JSON.
    if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      return GiftBoxRespone(
          giftBoxItemList = giftBoxItemList
              ?: throw Util.missingProperty("giftBoxItemList", "giftBoxItemList", reader),
          issuableFreeTicketCount = issuableFreeTicketCount
              ?: throw Util.missingProperty("issuableFreeTicketCount",
              "issuableFreeTicketCount", reader),
          hasMore = hasMore
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorCache ?: GiftBoxRespone::class.java.getDeclaredConstructor(
        List::class.java, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it
      }
    // The mask tells the synthetic constructor which parameters to replace with their defaults, so
    // the placeholder false for hasMore is ignored while its bit is still set.
    return localConstructor.newInstance(
        giftBoxItemList ?: throw Util.missingProperty("giftBoxItemList", "giftBoxItemList", reader),
        issuableFreeTicketCount ?: throw Util.missingProperty("issuableFreeTicketCount",
        "issuableFreeTicketCount", reader),
        hasMore,
        mask0,
        /*DefaultConstructorMarker*/null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GiftBoxRespone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and hasMore is written even when it is false.
    writer.beginObject()
    writer.name("giftBoxItemList")
    giftBoxItemListAdapter.toJson(writer, value_.giftBoxItemList)
    writer.name("issuableFreeTicketCount")
    issuableFreeTicketCountAdapter.toJson(writer, value_.issuableFreeTicketCount)
    writer.name("hasMore")
    hasMoreAdapter.toJson(writer, value_.hasMore)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("GiftBoxRespone").append(')')
  }
}
