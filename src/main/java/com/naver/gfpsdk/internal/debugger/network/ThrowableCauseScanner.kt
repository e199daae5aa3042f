package com.naver.gfpsdk.internal.debugger.network

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Utility for inspecting a [Throwable]'s cause chain.
 */
internal object ThrowableCauseScanner {

    /**
     * Caps every chain walk at 10 throwables, so deeper causes are never seen.
     */
    private const val MAX_DEPTH = 10

    /**
     * Walks the cause chain (depth-limited, cycle-safe) and returns a flat list of
     * `(className, message)` pairs for each throwable encountered.
     */
    fun describeCauseChain(throwable: Throwable?): List<Pair<String, String?>> {
        if (throwable == null) return emptyList()

        val result = mutableListOf<Pair<String, String?>>()
        val visited = mutableSetOf<Throwable>()
        var current: Throwable? = throwable
        var depth = 0
        // visited.add returns false on a throwable already seen, which ends the walk when a cause
        // chain loops back on itself.
        while (current != null && depth < MAX_DEPTH && visited.add(current)) {
            result += current.javaClass.name to current.message
            current = current.cause
            depth++
        }
        return result
    }

    /**
     * Classifies a [Throwable] by scanning the cause chain for known network error types.
     */
    fun categorize(throwable: Throwable?): NetworkErrorCategory {
        // A null throwable has no chain to scan.
        if (throwable == null) return NetworkErrorCategory.OTHER

        val visited = mutableSetOf<Throwable>()
        var current: Throwable? = throwable
        var depth = 0
        while (current != null && depth < MAX_DEPTH && visited.add(current)) {
            // Checked from the outermost throwable inward; the first known type met decides the
            // category, even if a deeper cause matches another one.
            when (current) {
                is UnknownHostException -> return NetworkErrorCategory.DNS
                is SSLPeerUnverifiedException -> return NetworkErrorCategory.SSL_INTERCEPT
                is SSLHandshakeException -> return NetworkErrorCategory.SSL_HANDSHAKE
                is SocketTimeoutException -> return NetworkErrorCategory.TIMEOUT
                is ConnectException -> return NetworkErrorCategory.CONNECT
            }
            current = current.cause
            depth++
        }
        // Also reached when the depth cap or a repeated throwable ends the walk before any match.
        return NetworkErrorCategory.OTHER
    }
}
