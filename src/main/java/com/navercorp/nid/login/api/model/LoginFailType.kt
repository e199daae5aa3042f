package com.navercorp.nid.login.api.model

/** Why the last login failed, kept so the next SSO attempt can tell. */
enum class LoginFailType {
    NONE,
    AUTHFAIL,
    CANCEL,
    INTERNAL,
}
