/*
 * Converts BusinessInfo to and from JSON objects with Moshi. fromJson reads the object once,
 * matches each key against a fixed name table, decodes every value with one shared String adapter,
 * and records in a bit mask which of the eight properties appeared. If all eight were present it
 * calls the normal constructor; otherwise it calls Kotlin's default-arguments constructor through
 * reflection, so missing properties keep their declared defaults. toJson writes the same eight
 * keys in declaration order.
 */
package com.naver.series.footer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BusinessInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("companyName",
      "corporateRegistrationNumber", "onlineMarketingBusinessNumber", "representativeName",
      "companyAddress", "helpCenterNumber", "companyMailAddress", "copyrightNotice")

  /**
   * One adapter serves all eight properties because each one is a String?.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyName")

  /**
   * Looked up on the first decode that lacks a property, then reused; volatile so the cached
   * reference is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<BusinessInfo>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BusinessInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): BusinessInfo {
    var companyName: String? = null
    var corporateRegistrationNumber: String? = null
    var onlineMarketingBusinessNumber: String? = null
    var representativeName: String? = null
    var companyAddress: String? = null
    var helpCenterNumber: String? = null
    var companyMailAddress: String? = null
    var copyrightNotice: String? = null
    // Starts with all 32 bits set. Each decoded property clears its own bit, so a set bit among
    // the low eight marks a property that never appeared.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          companyName = stringAdapter.fromJson(reader)
          // If only companyName is read, the mask ends as 0xfffffffe. A repeated key overwrites
          // its value, and its bit is already clear.
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          corporateRegistrationNumber = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          onlineMarketingBusinessNumber = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          representativeName = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          companyAddress = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          helpCenterNumber = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          companyMailAddress = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
        7 -> {
          copyrightNotice = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped along with its value, so extra fields do not fail the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with bits 0 through 7 cleared, which happens only when all eight keys were
    // read.
    if (mask == 0xffffff00.toInt()) {
      return BusinessInfo(
        companyName = companyName,
        corporateRegistrationNumber = corporateRegistrationNumber,
        onlineMarketingBusinessNumber = onlineMarketingBusinessNumber,
        representativeName = representativeName,
        companyAddress = companyAddress,
        helpCenterNumber = helpCenterNumber,
        companyMailAddress = companyMailAddress,
        copyrightNotice = copyrightNotice
      )
    } else {
      // The signature is the eight String parameters, then the int mask and the marker type that
      // Kotlin adds to a default-arguments constructor.
      val localConstructor: Constructor<BusinessInfo> = this.constructorRef ?:
          BusinessInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits make the constructor use the declared default, here null, instead of the passed
      // argument. The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          companyName,
          corporateRegistrationNumber,
          onlineMarketingBusinessNumber,
          representativeName,
          companyAddress,
          helpCenterNumber,
          companyMailAddress,
          copyrightNotice,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BusinessInfo?) {
    // A null value is rejected here, so a nullable BusinessInfo needs the nullSafe wrapper named
    // in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyName")
    stringAdapter.toJson(writer, value.companyName)
    writer.name("corporateRegistrationNumber")
    stringAdapter.toJson(writer, value.corporateRegistrationNumber)
    writer.name("onlineMarketingBusinessNumber")
    stringAdapter.toJson(writer, value.onlineMarketingBusinessNumber)
    writer.name("representativeName")
    stringAdapter.toJson(writer, value.representativeName)
    writer.name("companyAddress")
    stringAdapter.toJson(writer, value.companyAddress)
    writer.name("helpCenterNumber")
    stringAdapter.toJson(writer, value.helpCenterNumber)
    writer.name("companyMailAddress")
    stringAdapter.toJson(writer, value.companyMailAddress)
    writer.name("copyrightNotice")
    stringAdapter.toJson(writer, value.copyrightNotice)
    writer.endObject()
  }
}
