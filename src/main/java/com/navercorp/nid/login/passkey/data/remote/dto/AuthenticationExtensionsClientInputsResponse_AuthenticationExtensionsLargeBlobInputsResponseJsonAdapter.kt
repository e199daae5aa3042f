/*
 * Converts the large-blob extension inputs between a JSON object and
 * AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse,
 * whose three fields are all nullable. The constructor resolves the child adapters once from the
 * given Moshi. fromJson matches each key against the options table and dispatches on the returned
 * index. toJson writes the three names back in the same fixed order.
 */
package com.navercorp.nid.login.passkey.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationExtensionsClientInputsResponse_AuthenticationExtensionsLargeBlobInputsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is support, 1 is read and 2
   * is write.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("support", "read", "write")

  /**
   * Shared by support and write, because both are String?.
   */
  private val supportAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "support")

  private val readAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "read")

  /**
   * The capacity 114 is the exact length: 21 for the prefix, 92 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(114) {
      append("GeneratedJsonAdapter(").append("AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse {
    var support: String? = null
    var read: Boolean? = null
    var write: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> support = supportAdapter.fromJson(reader)
        1 -> read = readAdapter.fromJson(reader)
        2 -> write = supportAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its field null, and a repeated key keeps the last value
    // read.
    return AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse(
        support,
        read,
        write
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationExtensionsClientInputsResponse.AuthenticationExtensionsLargeBlobInputsResponse?) {
    // Nullable values must go through nullSafe(), which handles null before this method is
    // reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("support")
    supportAdapter.toJson(writer, value_.support)
    writer.name("read")
    readAdapter.toJson(writer, value_.read)
    writer.name("write")
    supportAdapter.toJson(writer, value_.write)
    writer.endObject()
  }
}
