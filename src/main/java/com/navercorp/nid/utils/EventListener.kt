package com.navercorp.nid.utils

/** An action run by ThrottleUtil. */
interface EventListener {
    fun invoke()
}
