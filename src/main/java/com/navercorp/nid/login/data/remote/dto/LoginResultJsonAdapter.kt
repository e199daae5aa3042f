/*
 * Reads and writes a LoginResult by handing each of its four members to the adapter Moshi resolves
 * for that member's type, so nested objects are parsed by their own adapters. fromJson collects
 * the members by key position and builds the result only after the closing brace. It throws if
 * login_info or additional_user_info is null or missing. toJson always writes all four keys in a
 * fixed order.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResult>() {
    /**
     * Positions 0 to 3 here are the branch numbers in fromJson, so the two must be kept in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "login_info", "additional_user_info", "oauth_v1_result", "rsakey"
    )
    private val loginInfoAdapter: JsonAdapter<LoginInfo> = moshi.adapter(LoginInfo::class.java,
            emptySet(), "loginInfo")
    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
            emptySet(), "userInfo")
    private val oAuthAdapter: JsonAdapter<OAuth?> = moshi.adapter(OAuth::class.java,
            emptySet(), "oAuth")
    private val rsaKeyAdapter: JsonAdapter<RSAKey?> = moshi.adapter(RSAKey::class.java,
            emptySet(), "rsaKey")

    override fun fromJson(reader: JsonReader): LoginResult {
        var loginInfo: LoginInfo? = null
        var userInfo: UserInfo? = null
        var oAuth: OAuth? = null
        var rsaKey: RSAKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here at once, while an absent key is caught only
                    // after endObject by missingProperty.
                    loginInfo = loginInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("loginInfo", "login_info", reader)
                }
                1 -> {
                    userInfo = userInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userInfo", "additional_user_info", reader)
                }
                2 -> {
                    // oauth_v1_result and rsakey accept null as a valid value, so no check is made
                    // here and a missing key simply leaves the member null.
                    oAuth = oAuthAdapter.fromJson(reader)
                }
                3 -> {
                    rsaKey = rsaKeyAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return LoginResult(
                loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
                userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info", reader),
                oAuth = oAuth,
                rsaKey = rsaKey
        )
    }

    /**
     * A null result is refused here; wrapping the adapter with nullSafe() writes JSON null
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: LoginResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login_info")
        loginInfoAdapter.toJson(writer, value.loginInfo)
        writer.name("additional_user_info")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.name("oauth_v1_result")
        oAuthAdapter.toJson(writer, value.oAuth)
        writer.name("rsakey")
        rsaKeyAdapter.toJson(writer, value.rsaKey)
        writer.endObject()
    }

    /**
     * The capacity of 33 equals the length of the label.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(LoginResult)") }
}
