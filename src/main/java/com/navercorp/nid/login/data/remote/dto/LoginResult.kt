/*
 * Holds the parsed reply of a login call: the login and user information are required, while the
 * OAuth result and the RSA key may be null or absent.
 */
package com.navercorp.nid.login.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginResult(
        @param:Json(name = "login_info")
        val loginInfo: LoginInfo,

        @param:Json(name = "additional_user_info")
        val userInfo: UserInfo,

        @param:Json(name = "oauth_v1_result")
        val oAuth: OAuth?,

        @param:Json(name = "rsakey")
        val rsaKey: RSAKey?
)
