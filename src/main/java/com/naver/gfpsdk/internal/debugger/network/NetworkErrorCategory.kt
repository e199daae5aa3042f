/*
 * Categories a network failure is sorted into, with OTHER when nothing more specific matches.
 */
package com.naver.gfpsdk.internal.debugger.network

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY)
internal enum class NetworkErrorCategory {
    DNS,
    SSL_HANDSHAKE,
    SSL_INTERCEPT,
    TIMEOUT,
    CONNECT,
    OTHER,
}
