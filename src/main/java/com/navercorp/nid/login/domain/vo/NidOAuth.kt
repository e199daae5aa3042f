/*
 * Holds a token and its secret, either of which may be null.
 */
package com.navercorp.nid.login.domain.vo

data class NidOAuth(
    val token: String?,
    val tokenSecret: String?
)
