/*
 * The logout reply, holding the login and user information, both required, under the same JSON
 * keys that LoginResult uses.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutResult(
        @param:Json(name = "login_info")
        val loginInfo: LoginInfo,

        @param:Json(name = "additional_user_info")
        val userInfo: UserInfo
)
