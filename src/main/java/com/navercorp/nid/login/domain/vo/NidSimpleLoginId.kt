/*
 * Describes a saved id with its login state, whether it has a token, and the token's creation
 * time.
 */
package com.navercorp.nid.login.domain.vo

data class NidSimpleLoginId(
    val fullId: String,
    val isLoggedIn: Boolean,
    val hasSimpleLoginToken: Boolean,
    val tokenCreatedTimeStamp: Long
)
