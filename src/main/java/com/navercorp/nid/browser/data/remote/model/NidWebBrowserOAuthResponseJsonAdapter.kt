/*
 * Converts the login response to and from JSON, handing each of the four sections to an adapter
 * taken from the supplied Moshi instance at construction. Reading matches keys by index against a
 * prebuilt options table, skips unknown keys and checks the required sections only after the
 * object closes. Writing emits all four keys in a fixed order.
 */
package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NidWebBrowserOAuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NidWebBrowserOAuthResponse>() {
    /**
     * The key order here defines the indexes 0 to 3 matched in fromJson, so any reordering must be
     * mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login_info", "additional_user_info",
  "oauth_v1_result", "rsakey")
  private val loginInfoAdapter: JsonAdapter<NidWebBrowserOAuthResponse.LoginInfo> =
      moshi.adapter<NidWebBrowserOAuthResponse.LoginInfo>(NidWebBrowserOAuthResponse.LoginInfo::class.java,
      emptySet(), "loginInfo")

  private val userInfoAdapter: JsonAdapter<NidWebBrowserOAuthResponse.UserInfo> =
      moshi.adapter<NidWebBrowserOAuthResponse.UserInfo>(NidWebBrowserOAuthResponse.UserInfo::class.java,
      emptySet(), "userInfo")

  private val oauthAdapter: JsonAdapter<NidWebBrowserOAuthResponse.OAuth?> =
      moshi.adapter<NidWebBrowserOAuthResponse.OAuth?>(NidWebBrowserOAuthResponse.OAuth::class.java,
      emptySet(), "oauth")

  private val rsaKeyAdapter: JsonAdapter<NidWebBrowserOAuthResponse.RSAKey?> =
      moshi.adapter<NidWebBrowserOAuthResponse.RSAKey?>(NidWebBrowserOAuthResponse.RSAKey::class.java,
      emptySet(), "rsaKey")

    override fun fromJson(reader: JsonReader): NidWebBrowserOAuthResponse {
        var loginInfo: NidWebBrowserOAuthResponse.LoginInfo? = null
        var userInfo: NidWebBrowserOAuthResponse.UserInfo? = null
        var oauth: NidWebBrowserOAuthResponse.OAuth? = null
        var rsaKey: NidWebBrowserOAuthResponse.RSAKey? = null
        reader.beginObject()
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A login_info that is present but null fails immediately, while an absent one is
            // caught later by missingProperty.
            0 -> loginInfo = loginInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginInfo", "login_info", reader)
            1 -> userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "additional_user_info", reader)
            2 -> oauth = oauthAdapter.fromJson(reader)
            3 -> rsaKey = rsaKeyAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // selectName leaves an unmatched name unread, so skipName consumes it and skipValue
              // then consumes its whole value, nested content included.
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // Absent required sections are detected here, after the whole object has been read; for
        // example, an object holding only login_info throws for userInfo.
        return NidWebBrowserOAuthResponse(
            loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
            userInfo = userInfo ?: throw Util.missingProperty("userInfo",
            "additional_user_info", reader),
            oauth = oauth,
            rsaKey = rsaKey
        )
    }

    /**
     * Null is rejected outright, so nullable use needs nullSafe. Names are written
     * unconditionally, and a null oauth or rsaKey is passed to its adapter as is.
     */
    override fun toJson(writer: JsonWriter, value: NidWebBrowserOAuthResponse?) {
        if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login_info")
        loginInfoAdapter.toJson(writer, value.loginInfo)
        writer.name("additional_user_info")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.name("oauth_v1_result")
        oauthAdapter.toJson(writer, value.oauth)
        writer.name("rsakey")
        rsaKeyAdapter.toJson(writer, value.rsaKey)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(NidWebBrowserOAuthResponse)"
}
