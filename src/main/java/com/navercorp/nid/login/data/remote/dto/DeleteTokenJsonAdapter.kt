/*
 * Reads and writes DeleteToken JSON by handing each nested object to its own adapter, obtained
 * from the Moshi instance at construction. fromJson scans keys in any order, passes login_info and
 * additional_user_info to the matching adapter, and ignores all other keys. Both fields are
 * mandatory. A JSON null throws while scanning, and a missing key throws after the object is
 * closed. toJson always emits login_info before additional_user_info, whatever order the input
 * used.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeleteTokenJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteToken>() {
    /**
     * Index 0 maps to login_info and 1 to additional_user_info in the when below, so both must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("login_info", "additional_user_info")
    private val loginInfoAdapter: JsonAdapter<LoginInfo> = AdapterFactory.createAdapter(moshi, LoginInfo::class.java, "loginInfo", "adapter(...)")
    private val userInfoAdapter: JsonAdapter<UserInfo> = AdapterFactory.createAdapter(moshi, UserInfo::class.java, "userInfo", "adapter(...)")

    override fun fromJson(reader: JsonReader): DeleteToken {
        reader.beginObject()
        var loginInfo: LoginInfo? = null
        var userInfo: UserInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    loginInfo = loginInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("loginInfo", "login_info", reader)
                }
                1 -> {
                    // If the key appears twice, the last object read wins.
                    userInfo = userInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userInfo", "additional_user_info", reader)
                }
            }
        }
        reader.endObject()
        return DeleteToken(
            loginInfo = loginInfo ?: throw Util.missingProperty("loginInfo", "login_info", reader),
            userInfo = userInfo ?: throw Util.missingProperty("userInfo", "additional_user_info", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteToken?) {
        // A null DeleteToken is rejected up front instead of being written as a JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("login_info")
        loginInfoAdapter.toJson(writer, value_.loginInfo)
        writer.name("additional_user_info")
        userInfoAdapter.toJson(writer, value_.userInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return GeneratedAdapterNames.adapterName(33, "GeneratedJsonAdapter(DeleteToken)", "toString(...)")
    }
}
