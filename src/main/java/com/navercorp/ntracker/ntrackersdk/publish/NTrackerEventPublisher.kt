/*
 * Broadcasts event JSON objects to subscribers through a shared flow. Events pass only after
 * enable has been called; while disabled, publish drops them.
 */
package com.navercorp.ntracker.ntrackersdk.publish

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.json.JSONObject

internal object NTrackerEventPublisher {

    private var enabled = false

    /**
     * With no replay and 64 buffered slots that drop the oldest on overflow, tryEmit never
     * suspends, and a subscriber that joins late misses the events sent before it joined.
     */
    private val mutableEventFlow: MutableSharedFlow<JSONObject> =
        MutableSharedFlow(
            replay = 0,
            extraBufferCapacity = 64,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    val eventFlow: SharedFlow<JSONObject>
        get() = mutableEventFlow

    fun disable() {
        enabled = false
    }

    fun enable() {
        enabled = true
    }

    fun publish(jsonObject: JSONObject) {
        if (!enabled)
            return

        mutableEventFlow.tryEmit(jsonObject)
    }
}
