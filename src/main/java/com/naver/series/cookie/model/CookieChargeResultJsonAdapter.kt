/*
 * Decodes and encodes CookieChargeResult with Moshi, delegating each section to an adapter
 * resolved from the Moshi instance for that section's type when this adapter is built. fromJson
 * matches keys by their index in the options table and collects sections into nullable locals. It
 * builds the result after endObject, and only the general section is required. toJson always
 * writes all three names, handing possibly-null optional sections to their adapters.
 */
package com.naver.series.cookie.model

import com.naver.series.home.model.AutoPassBannerModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CookieChargeResultJsonAdapter(moshi: Moshi) : JsonAdapter<CookieChargeResult>() {
  /**
   * Indices 0 to 2 here must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("generalPassItemSection", 
      "specialPassItemSection", "promotionBannerSection")

  private val generalPassItemSectionAdapter: JsonAdapter<GeneralPassItemSection> =
      moshi.adapter(GeneralPassItemSection::class.java, emptySet(), "generalPassItemSection")

  /**
   * The nullable type only marks the declared value type. How a null value is handled rests on the
   * adapter Moshi returns for this class.
   */
  private val nullableCookieChargeSpecialResultAdapter:
      JsonAdapter<CookieChargeSpecialResult?> =
      moshi.adapter(CookieChargeSpecialResult::class.java, emptySet(), "specialPassItemSection")

  private val nullableAutoPassBannerModelAdapter: JsonAdapter<AutoPassBannerModel?> =
      moshi.adapter(AutoPassBannerModel::class.java, emptySet(), "promotionBannerSection")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CookieChargeResult").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CookieChargeResult {
    var generalPassItemSection: GeneralPassItemSection? = null
    var specialPassItemSection: CookieChargeSpecialResult? = null
    var promotionBannerSection: AutoPassBannerModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the general section throws immediately. An absent key is
        // caught later, when the result is built.
        0 -> generalPassItemSection = generalPassItemSectionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("generalPassItemSection", "generalPassItemSection", reader)
        // For both optional sections, an explicit null and an absent key leave the local null. The
        // resulting model cannot tell these two cases apart.
        1 -> specialPassItemSection = nullableCookieChargeSpecialResultAdapter.fromJson(reader)
        2 -> promotionBannerSection = nullableAutoPassBannerModelAdapter.fromJson(reader)
        -1 -> { reader.skipName()
          reader.skipValue() }
      }
    }
    reader.endObject()
    // For example, {"specialPassItemSection":null} reaches this point with no general section and
    // throws missingProperty for generalPassItemSection.
    return CookieChargeResult(
        generalPassItemSection = generalPassItemSection ?: throw
            Util.missingProperty("generalPassItemSection", "generalPassItemSection", reader),
        specialPassItemSection = specialPassItemSection,
        promotionBannerSection = promotionBannerSection
    )
  }

  override fun toJson(writer: JsonWriter, value: CookieChargeResult?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("generalPassItemSection")
    generalPassItemSectionAdapter.toJson(writer, value.generalPassItemSection)

    writer.name("specialPassItemSection")
    // The optional sections are written even when null, so their names always appear in the
    // output.
    nullableCookieChargeSpecialResultAdapter.toJson(writer, value.specialPassItemSection)

    writer.name("promotionBannerSection")
    nullableAutoPassBannerModelAdapter.toJson(writer, value.promotionBannerSection)

    writer.endObject()
  }
}
