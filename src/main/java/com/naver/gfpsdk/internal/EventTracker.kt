package com.naver.gfpsdk.internal

/**
 * A reporting target. When overrideUri is set, it replaces uri for the request.
 */
internal sealed class EventTracker {

    abstract val uri: String

    abstract val pathSegment: String?

    abstract val isDisabled: Boolean

    abstract val isExpired: Boolean

    var overrideUri: String? = null

    abstract fun setFired(fired: Boolean)

    fun fire() = setFired(true)

    interface Event
}
