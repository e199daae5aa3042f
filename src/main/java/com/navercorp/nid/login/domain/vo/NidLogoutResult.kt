/*
 * Pairs nullable login info and user info as a logout result.
 */
package com.navercorp.nid.login.domain.vo

data class NidLogoutResult(
    val loginInfo: NidLoginInfo?,
    val userInfo: NidUserInfo?
)
