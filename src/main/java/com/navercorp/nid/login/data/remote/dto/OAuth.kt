/*
 * Holds the OAuth token pair from a login reply, where either value may be null, and passes both
 * unchanged into a NidOAuth value.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.login.domain.vo.NidOAuth
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OAuth(
        @param:Json(name = "token")
        val token: String?,

        @param:Json(name = "token_secret")
        val tokenSecret: String?

) {
    fun toNidOAuth(): NidOAuth = NidOAuth(
            token, tokenSecret
    )
}
