/*
 * Lists the xauth modes, each carrying its fixed string in value.
 */
package com.navercorp.nid.login.domain.usecase

internal enum class XAUTH_MODE(val value: String) {
    REQUEST_AUTH_CHECK_XAUTH("req_ac_xauth"),
    CHECK_AUTH_CHECK_XAUTH("check_ac_xauth"),
    REQUEST_XAUTH("req_xauth"),
    REQUEST_IDP_XAUTH("req_sns_xauth"),
    REQUEST_SCHEME_XAUTH("req_scheme_xauth"),
    REQUEST_PASSKEY_AUTH_CHECK_XAUTH("req_pk_ac_xauth")
}
