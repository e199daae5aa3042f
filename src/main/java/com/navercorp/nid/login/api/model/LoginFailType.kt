package com.navercorp.nid.login.api.model

/** Why the last login failed, kept so the next SSO attempt can tell. */
enum class LoginFailType {
    NONE,
    AUTHFAIL,
    CANCEL,
    INTERNAL;

    /** Auto login is tried again only after no failure or an internal (network, server) one. */
    val isAutoLoginAbled: Boolean
        get() = this == NONE || this == INTERNAL
}
