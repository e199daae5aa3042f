/*
 * After suspending for the throttle's interval, sets throttleFlag to true on it.
 */
package com.navercorp.nid.utils

import kotlinx.coroutines.delay

class ThrottleResetTask(private val throttle: ThrottleUtil) {

    suspend fun reset() : Unit {
        delay(throttle.interval)
        throttle.throttleFlag = true
    }
}
