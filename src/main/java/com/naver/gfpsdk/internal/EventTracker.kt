package com.naver.gfpsdk.internal

/**
 * A reporting target. When overrideUri is set, it replaces uri for the request.
 */
sealed class EventTracker {

    abstract val uri: String

    abstract val oneTime: Boolean

    abstract var fired: Boolean

    abstract var postfixPath: String

    /**
     * The path appended to the uri when reporting; null when there is none.
     */
    val pathSegment: String? get() = postfixPath.takeIf { it.isNotEmpty() }

    /**
     * A one-time tracker is disabled for repeats, and expired once it has fired; such a tracker is
     * not reported again.
     */
    val isDisabled: Boolean get() = oneTime

    val isExpired: Boolean get() = fired

    var overrideUri: String? = null

    fun fire() {
        fired = true
    }

    interface Event {
        val key: String
        val oneTime: Boolean
    }
}
