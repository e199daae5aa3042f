/*
 * Converts a LogoutResult to and from JSON, handing login_info and additional_user_info to the
 * adapters Moshi resolves for their types and skipping every other key. Both members are required:
 * an explicit null throws as soon as it is read, and a missing key throws after the object is
 * closed. The write side always emits both keys, in the same order as the options table.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LogoutResultJsonAdapter(moshi: Moshi) : JsonAdapter<LogoutResult>() {
    /**
     * Index 0 is login_info and index 1 is additional_user_info, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login_info", "additional_user_info")
    private val loginInfoAdapter: JsonAdapter<LoginInfo> = moshi.adapter(LoginInfo::class.java,
            emptySet(), "loginInfo")
    private val userInfoAdapter: JsonAdapter<UserInfo> = moshi.adapter(UserInfo::class.java,
            emptySet(), "userInfo")

    /**
     * Example: {"additional_user_info":{...},"extra":[1,2]} reads the user info, skips extra, and
     * then throws for the missing login_info.
     */
    override fun fromJson(reader: JsonReader): LogoutResult {
        var loginInfo: LoginInfo? = null
        var userInfo: UserInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    loginInfo = loginInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("loginInfo", "login_info",
                                    reader)
                }
                1 -> {
                    userInfo = userInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("userInfo", "additional_user_info", reader)
                }
            }
        }
        reader.endObject()
        return LogoutResult(
                loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
                userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: LogoutResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("login_info")
        loginInfoAdapter.toJson(writer, value.loginInfo)
        writer.name("additional_user_info")
        userInfoAdapter.toJson(writer, value.userInfo)
        writer.endObject()
    }

    /**
     * The capacity of 34 equals the length of the label.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(LogoutResult)") }
}
