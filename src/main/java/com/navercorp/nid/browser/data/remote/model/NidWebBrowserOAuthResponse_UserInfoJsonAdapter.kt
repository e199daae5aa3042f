/*
 * Maps eleven user fields between a JSON object and UserInfo, renaming keys such as id_no or
 * realname to camel-case properties. Every field is a nullable String read through one shared
 * adapter. A missing or null key leaves its property null, names outside options are skipped, and
 * a repeated key keeps its last value. toJson writes all eleven keys in options order.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NidWebBrowserOAuthResponse_UserInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NidWebBrowserOAuthResponse.UserInfo>() {

  /**
   * selectName returns the position in this list, 0 through 10, and the when branches below depend
   * on exactly this order. For example, "birthday" is 6 and is stored in birthday.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "id_no", "id_type", "junior", "nbpterms", "private_sign",
          "birthday", "adult", "confidential_id", "realname", "isgroup")

  private val stringAdapter: JsonAdapter<String> =
      AdapterFactory.createAdapter(moshi, String::class.java, "id")

  override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse.UserInfo {
    reader.beginObject()
    var id: String? = null
        var idNo: String? = null
        var idType: String? = null
        var junior: String? = null
        var nbpterms: String? = null
        var privateSign: String? = null
        var birthday: String? = null
        var adult: String? = null
        var confidentialId: String? = null
        var realName: String? = null
        var isGroup: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next name, so extra
          // server fields do not stop parsing.
          reader.skipValue()
        }
        // Flag-like fields such as junior, adult and isGroup stay as raw strings; no conversion to
        // Boolean happens here.
        0 -> id = stringAdapter.fromJson(reader)
        1 -> idNo = stringAdapter.fromJson(reader)
        2 -> idType = stringAdapter.fromJson(reader)
        3 -> junior = stringAdapter.fromJson(reader)
        4 -> nbpterms = stringAdapter.fromJson(reader)
        5 -> privateSign = stringAdapter.fromJson(reader)
        6 -> birthday = stringAdapter.fromJson(reader)
        7 -> adult = stringAdapter.fromJson(reader)
        8 -> confidentialId = stringAdapter.fromJson(reader)
        9 -> realName = stringAdapter.fromJson(reader)
        10 -> isGroup = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return NidWebBrowserOAuthResponse.UserInfo(
        id = id,
        idNo = idNo,
        idType = idType,
        junior = junior,
        nbpterms = nbpterms,
        privateSign = privateSign,
        birthday = birthday,
        adult = adult,
        confidentialId = confidentialId,
        realName = realName,
        isGroup = isGroup
    )
  }

  /**
   * Keys are written in the same order as options, and a null property is still passed to
   * stringAdapter under its key.
   */
  override fun toJson(writer: JsonWriter, value: NidWebBrowserOAuthResponse.UserInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("id_no")
    stringAdapter.toJson(writer, value.idNo)
    writer.name("id_type")
    stringAdapter.toJson(writer, value.idType)
    writer.name("junior")
    stringAdapter.toJson(writer, value.junior)
    writer.name("nbpterms")
    stringAdapter.toJson(writer, value.nbpterms)
    writer.name("private_sign")
    stringAdapter.toJson(writer, value.privateSign)
    writer.name("birthday")
    stringAdapter.toJson(writer, value.birthday)
    writer.name("adult")
    stringAdapter.toJson(writer, value.adult)
    writer.name("confidential_id")
    stringAdapter.toJson(writer, value.confidentialId)
    writer.name("realname")
    stringAdapter.toJson(writer, value.realName)
    writer.name("isgroup")
    stringAdapter.toJson(writer, value.isGroup)
    writer.endObject()
  }

  /**
   * 57 is 21 characters for the prefix, 35 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("NidWebBrowserOAuthResponse.UserInfo").append(')')
    }
}
