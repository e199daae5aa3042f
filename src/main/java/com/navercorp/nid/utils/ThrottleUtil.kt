package com.navercorp.nid.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Lets the listener run at most once per interval (ms): run() calls it only while throttleFlag is
 * set, then clears the flag until ThrottleResetJob sets it again after the interval.
 */
class ThrottleUtil(val interval: Long, private val listener: EventListener) {

    @Volatile
    var throttleFlag: Boolean = true

    fun run() {
        if (!throttleFlag) return
        throttleFlag = false
        listener.invoke()
        CoroutineScope(Dispatchers.Main).launch { ThrottleResetJob(this@ThrottleUtil).reset() }
    }
}
