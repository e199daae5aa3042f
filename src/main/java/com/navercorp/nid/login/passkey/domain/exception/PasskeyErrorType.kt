package com.navercorp.nid.login.passkey.domain.exception

/**
 * Passkey failures. PasskeyException reports code + 1000, which the login screens map to their
 * messages (1002 login by passkey failed, 1003 invalid request, 1004 network error,
 * 1005 cancelled by the user).
 */
enum class PasskeyErrorType(val code: Int, val message: String) {
    PASSKEY_CREATION_FAILED(1, "Passkey creation failed"),
    PASSKEY_AUTHENTICATION_FAILED(2, "Passkey authentication failed"),
    PASSKEY_SESSION_EXPIRED(3, "Passkey session expired"),
    PASSKEY_NETWORK_ERROR_WHEN_AUTHENTICATION(4, "Network error during passkey authentication"),
    CANCELLATION(5, "Passkey request cancelled"),
}
