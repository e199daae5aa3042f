package com.navercorp.nid.login.network.repository

import java.net.URLEncoder
import java.security.SecureRandom

/**
 * Helpers for the query parameters of the signed (OAuth 1.0) login requests. Parameter values are
 * put as they are to be sent: values that need it are encoded by the caller.
 */

/** Puts the value only when it is not null. */
fun MutableMap<String, String?>.putIfNotNull(key: String, value: String?) {
    if (value != null) {
        this[key] = value
    }
}

/** "k1=v1&k2=v2" in insertion order; entries with a null value are left out. */
fun Map<String, String?>.buildQueryString(): String =
    entries.filter { it.value != null }.joinToString("&") { "${it.key}=${it.value}" }

/** The signature base string of OAuth 1.0: the parameters sorted by name, as a query string. */
fun Map<String, String?>.toSignatureBase(): String =
    toSortedMap().buildQueryString()

/** Percent-encoding of a signing key or token as OAuth 1.0 asks (RFC 3986: space as %20, "~" kept). */
fun String.encodeSignatureKey(): String =
    URLEncoder.encode(this, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~")

/** An OAuth token put into a query string. */
fun String.encodeToken(): String = encodeSignatureKey()

private val nonceRandom = SecureRandom()
private const val NONCE_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

/** A random alphanumeric oauth_nonce of the given length. */
fun generateNonce(length: Int): String =
    String(CharArray(length) { NONCE_CHARS[nonceRandom.nextInt(NONCE_CHARS.length)] })
