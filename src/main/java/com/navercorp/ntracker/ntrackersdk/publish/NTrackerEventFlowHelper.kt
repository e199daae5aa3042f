/*
 * Lets a listener receive core events: collect launches a coroutine in the given scope that hands
 * each emitted JSON object to onEvent, stopping when that scope is cancelled.
 */
package com.navercorp.ntracker.ntrackersdk.publish

import com.navercorp.ntracker.ntrackersdk.NTrackerCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

object NTrackerEventFlowHelper {

    @JvmStatic
    fun collect(
        scope: CoroutineScope,
        listener: NTrackerEventListener
    ) {
        scope.launch {
            NTrackerCore.eventFlow.collect {
                listener.onEvent(it)
            }
        }
    }
}
