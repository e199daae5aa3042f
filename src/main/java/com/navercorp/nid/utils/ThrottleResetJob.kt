/*
 * Waits the throttle's interval, then sets its throttleFlag back to true.
 */
package com.navercorp.nid.utils

import kotlinx.coroutines.delay

class ThrottleResetJob(private val throttle: ThrottleUtil) {

    suspend fun reset() {
        delay(throttle.interval)
        throttle.throttleFlag = true
    }
}
