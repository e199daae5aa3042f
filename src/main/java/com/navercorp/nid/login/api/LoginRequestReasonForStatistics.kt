package com.navercorp.nid.login.api

/** Why a token login was requested; sent with the request for the server's statistics. */
@Suppress("EnumEntryName")
enum class LoginRequestReasonForStatistics {
    sso,
    sso_nocookie,
    limitedAccount,
    tokenAutoLogin,
    tokenIssuedLogin,
    tokenRelogin;

    /** The value sent as the "statistics" parameter. */
    val value: String get() = name
}
